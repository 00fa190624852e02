package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.usernameYesRadioActionPerformed.
	 */
	final class DeActionForwarder800 implements ActionListener
	{
		private EthernetConfigDialog target;

		DeActionForwarder800(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.usernameYesRadioActionPerformed(target, e);
		}
	}
