package ValvaLia;

/** Shows a modal error dialog for a connection failure on the Swing event thread. */
final class ErrorDialogTask implements Runnable {

    private DeviceLink owner;
    private String     errorText;

    ErrorDialogTask(DeviceLink owner, String errorText) {
        this.owner     = owner;
        this.errorText = errorText;
    }

    @Override
    public final void run() {
        MessageDialog dialog = new MessageDialog(owner.frame,
            UiConstants.connectionFailedPrefix + errorText,
            UiConstants.connectionFailedTitle, "", 0);
        dialog.setModal(true);
        dialog.setVisible(true);
        owner.loggedIn = false;
    }
}
