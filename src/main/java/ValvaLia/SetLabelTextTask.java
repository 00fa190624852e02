/*
 * Runnable holding a frame and a string; running it sets that ZoneControlFrame's status label to
 * the string.
 */
package ValvaLia;

final class SetLabelTextTask implements Runnable
{
    private ZoneControlFrame owner;
    private String text;
    
    SetLabelTextTask(ZoneControlFrame frame, String str)
    {
        owner = frame;
        text = str; 
    }
    
    public final void run(){ owner.statusLabel.setText(text); }
}
