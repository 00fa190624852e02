package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.usernameYesRadioActionPerformed.
	 */
	final class UsernameYesActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		UsernameYesActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.usernameYesRadioActionPerformed(target, e);
		}
	}
