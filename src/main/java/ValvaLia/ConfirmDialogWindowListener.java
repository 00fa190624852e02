/*
 * Treats closing the confirm dialog's window as a cancel: it sets the cancelled flag before
 * hiding, and ignores close events from other windows.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ConfirmDialogWindowListener extends WindowAdapter {

    private ConfirmDialog dialogBox;

    ConfirmDialogWindowListener(ConfirmDialog obj)
    {
	this.dialogBox = obj;
    }

    @Override
    public final void windowClosing(WindowEvent e)
    {
	Object source = e.getSource();

	/* Only handles events for the main dialog */
	if (source == dialogBox) {
	    dialogBox.cancelled = true;
	    dialogBox.hideDialog();
	    return;
	}
    }
}
