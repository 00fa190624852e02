/*
 * Closes the password dialog without writing any field back to the settings.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasswordChangeCancelListener implements ActionListener
{
	private PasswordChangeDialog dialog;

	PasswordChangeCancelListener(PasswordChangeDialog passwordChangeDialog)
	{
		dialog = passwordChangeDialog;
	}


	public final void actionPerformed(ActionEvent event) 
	{
		// Hiding leaves the GatewayManager values untouched; only ChangeButtonListener copies
		// fields into it.
		dialog.setVisible(false);
	}
}
