package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reacts to Enter in the confirm field by unmasking or re-masking the three password fields. The
 * typed text must equal settings.adminUser, which is the value loaded into the administrator
 * field. The "Show passwords" box must also be ticked.
 */
final class AdminPasswordListener implements ActionListener
{
	private PasswordChangeDialog dialog;

	AdminPasswordListener(PasswordChangeDialog dialog)
	{
		this.dialog = dialog;
	}


	public final void actionPerformed(ActionEvent actionEvent) 
	{
		if (dialog.confirmPasswordField.getText().equals(dialog.settings.adminUser)) 
		{
			if (dialog.showPasswordsBox.isSelected())
			{
				// An echo char of zero makes JPasswordField show its text as typed.
				dialog.adminPasswordField.setEchoChar('\0');
				dialog.userPasswordField.setEchoChar('\0');
				dialog.guestPasswordField.setEchoChar('\0');
			}
		} 
		else
		{
			// A wrong confirm entry always masks all three fields, whatever the checkbox state.
			dialog.adminPasswordField.setEchoChar('*');
			dialog.userPasswordField.setEchoChar('*');
			dialog.guestPasswordField.setEchoChar('*');
		}
	}
}
