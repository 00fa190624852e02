/*
 * Shows a modal message dialog over the owner panel's frame, telling the user the basic settings
 * were saved and that the Programmable Scheduler can override some of them. The dialog is sized
 * from UiConstants.scale, and setVisible blocks until the user closes it.
 */
package ValvaLia;

final class BasicSettingsSavedDialogTask implements Runnable {
    private BasicConfigPanel owner;
    
    BasicSettingsSavedDialogTask(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void run() {
        MessageDialog messageDialog;
        (messageDialog = new MessageDialog(owner.owner, "Basic Settings Saved!", 
                "  You may fine-tune other settings using the \"Advanced Config.\" tab", 
                "Note that the <strong>Programmable Scheduler</strong> may override the \"Occ. ON\" option,<br>the " +
                "\"Vacancy Time-out\", and the \"Push Switch Time-out\" settings,<br>except on days that are defined " +
                "to use \"S21-Default schedule\".", 
                "   ")).setModal(true);
        // Sizes are percentages of the base layout, so a scale of 150 gives a 675 by 270 dialog.
        messageDialog.setSize(
                450 * UiConstants.scale / 100,
                180 * UiConstants.scale / 100);
        messageDialog.setVisible(true);
    }
}
