/*
 * Dispatches action events from the logon dialog by their source. Enter in a field moves focus on
 * from server to user, password and then Connect. Enter in the ID field validates it, and the
 * buttons trigger connect, the status check, unlocking or cancel.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LogonActionListener implements ActionListener {
	private LogonDialog dialog;

	LogonActionListener(LogonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Object source;
		if ((source = event.getSource()) == this.dialog.cancelButton) {
			// In guest mode, Cancel fills in fixed credentials and keeps the dialog open;
			// otherwise it closes the dialog.
			if (this.dialog.guestMode) {
				this.dialog.userNameField.setText("samples");
				this.dialog.passwordField.setText("samples");
			} else {
				this.dialog.onCancel();
			}
		} else if (source == this.dialog.userNameField)
			this.dialog.focusPassword();
		else if (source == this.dialog.passwordField)
			this.dialog.focusConnect();
		else if (source == this.dialog.idField)
			this.dialog.validateInput();
		else if (source == this.dialog.connectButton)
			this.dialog.connect();
		else if (source == this.dialog.statusButton)
			this.dialog.checkLogonStatus();
		else if (source == this.dialog.resetButton)
			this.dialog.enableEditing();
		else if (source == this.dialog.serverField)
			this.dialog.focusUserField();
	}
}
