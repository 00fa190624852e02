/*
 * Copies the dialog's three password fields back into the shared GatewayManager, marks the program
 * state as loaded and hides the dialog.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangeButtonListener implements ActionListener
{
	private PasswordChangeDialog dialog;

	ChangeButtonListener(PasswordChangeDialog passwordChangeDialog)
	{
		dialog = passwordChangeDialog;
	}


	public final void actionPerformed(ActionEvent event) 
	{
		// Uses the same field-to-setting mapping that PasswordChangeDialog uses to fill the
		// fields, so an unedited dialog writes back the values it showed.
		dialog.settings.adminUser = dialog.adminPasswordField.getText();
		dialog.settings.adminPassword = dialog.userPasswordField.getText();
		dialog.settings.customerName = dialog.guestPasswordField.getText();
		Main.loaded = true;
		dialog.setVisible(false);
	}
}
