package ValvaLia;

import javax.swing.JFrame;

final class LogWindowLauncher implements Runnable {

    @Override
    public final void run() {
        // create dummy parent frame and display the dialog
        LogWindow dialog = new LogWindow( new JFrame(), true );
        // The parent is a fresh frame; closing the dialog is left to WindowCloseExitListener.
        dialog.addWindowListener( new WindowCloseExitListener( this ) );
        dialog.setVisible( true );
    }
}
