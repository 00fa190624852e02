/*
 * Shows or hides the confirm-password controls when "Show passwords" is toggled. Clearing the box
 * also masks all three password fields again.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPasswordListener implements ActionListener
{
	private PasswordChangeDialog dialog;

	ShowPasswordListener(PasswordChangeDialog passwordChangeDialog)
	{
		dialog = passwordChangeDialog;
	}


	public final void actionPerformed(ActionEvent event) 
	{
		if (dialog.showPasswordsBox.isSelected()) 
		{
			// Ticking only reveals the confirm field; the fields stay masked until the correct
			// value is entered there.
			dialog.confirmLabel.setVisible(true);
			dialog.confirmPasswordField.setVisible(true);
		} 
		else 
		{
			// Masking on clear means passwords revealed earlier do not stay visible once the box
			// is unticked.
			dialog.adminPasswordField.setEchoChar('*');
			dialog.userPasswordField.setEchoChar('*');
			dialog.guestPasswordField.setEchoChar('*');
			dialog.confirmLabel.setVisible(false);
			dialog.confirmPasswordField.setVisible(false);
		}
	}
}
