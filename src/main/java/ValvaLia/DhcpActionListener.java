package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.dhcpCheckBoxActionPerformed.
	 */
	final class DhcpActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		DhcpActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.dhcpCheckBoxActionPerformed(target, e);
		}
	}
