/*
 * Handles key presses on the logon dialog's fields and buttons. Enter activates Connect or Cancel,
 * Escape cancels, and other keys in locked fields show the status message.
 */
package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogKeyAdapter extends KeyAdapter {
	private LogonDialog dialog;

	DialogKeyAdapter(LogonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void keyPressed(KeyEvent event) {
		Object source = event.getSource();
		// Key code 10 is VK_ENTER. Enter on any other source does nothing here, so AWT text fields
		// are left to their action listener.
		if (event.getKeyCode() == 10) {
			if (source == this.dialog.connectButton) {
				this.dialog.connect();
			} else if (source == this.dialog.cancelButton) {
				if (event.getKeyCode() == 10)
					if (this.dialog.guestMode) {
						this.dialog.userNameField.setText("guest");
						this.dialog.passwordField.setText("guest");
						this.dialog.resetLabels(false);
					} else {
						this.dialog.onCancel();
					}
			}
			return;
		}
		// Key char 27 is Escape. It closes the dialog through onCancel, while keyTyped below also
		// marks the dialog cancelled.
		if (event.getKeyChar() == 27) {
			this.dialog.onCancel();
			return;
		}
		if (source == this.dialog.serverField) {
			// Typing in an editable server field selects the server choice, so getServerAddress
			// uses the typed text.
			if (!this.dialog.serverField.isEditable())
				this.dialog.showStatusMessage();
			else
				this.dialog.serverRadio.setSelected(true);
		} else if (source == this.dialog.userNameField) {
			if (!this.dialog.userNameField.isEditable())
				this.dialog.showStatusMessage();
		} else if (source == this.dialog.passwordField)
			if (!this.dialog.passwordField.isEditable())
				this.dialog.showStatusMessage();
	}

	@Override
	public final void keyTyped(KeyEvent event) {
		if (event.getKeyChar() == 27) {
			this.dialog.cancelled = true;
			this.dialog.setVisible(false);
		}
	}
}
