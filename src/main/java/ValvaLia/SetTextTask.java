package ValvaLia;

/**
 * Runnable that sets the LCD display text on its owner's gateway dialog.
 */
final class SetTextTask implements Runnable 
{
    private GatewayStatusPoller owner;
    private String text;
    
    SetTextTask(GatewayStatusPoller frame, String str)
    {
        owner = frame;
        text = str; 
    }
    
    public final void run()
    {
        owner.gateway.lcdDisplay.setText(text); 
    }
}
