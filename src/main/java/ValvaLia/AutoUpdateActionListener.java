package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.autoUpdateCheckBoxActionPerformed.
	 */
	final class AutoUpdateActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		AutoUpdateActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.autoUpdateCheckBoxActionPerformed(target, e);
		}
	}
