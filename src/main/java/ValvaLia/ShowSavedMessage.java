package ValvaLia;

/**
 * Task to show a message box after changes have been committed
 * successfully.
 */
final class ShowSavedMessage implements Runnable {
    
    private QuickSetupPanel owner;
    
    ShowSavedMessage(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void run() {
        MessageDialog md;
        
        // The message appears only after writeConfiguration succeeds.
        if (!owner.writeConfiguration()) {
            return;
        }
        md = new MessageDialog(owner.ownerFrame, "Quick Settings Saved!", "You may fine-tune the settings using the \"Basic Configuration\"<br>or \"Advanced Configuration\" command in the \"Setup\" menu", "Note that the <strong>Programmable Scheduler</strong> may override some of"+"these default <br>settings unless the days have been setup to use the"+"\"Default Schedule\"");
        md.setModal(true);
        // The size scales with the UI. At scale 150 the box is 675 by 225.
        md.setSize(450*UiConstants.scale/100, 150*UiConstants.scale/100);
        md.setVisible(true);
    }
}
