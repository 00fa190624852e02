package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.helpButtonActionPerformed.
	 */
	final class EthernetConfigHelpActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		EthernetConfigHelpActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.helpButtonActionPerformed(target, e);
		}
	}
