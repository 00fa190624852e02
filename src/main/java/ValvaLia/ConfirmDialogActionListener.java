/*
 * Routes clicks from the confirm dialog's two buttons, matched by object identity, to confirm or
 * cancel, and ignores events from any other source.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmDialogActionListener implements ActionListener {

    private ConfirmDialog dialogBox;

    ConfirmDialogActionListener(ConfirmDialog obj)
    {
	this.dialogBox = obj;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
	Object source = e.getSource();

	/* Yes button */
	if (source == dialogBox.yesButton) {
	    dialogBox.confirm();
	    return;
	}

	/* No button */
	if (source == dialogBox.noButton) {
	    dialogBox.cancel();
	    return;
	}
    }
}
