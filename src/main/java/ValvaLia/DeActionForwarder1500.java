package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.autoUpdateCheckBoxActionPerformed.
	 */
	final class DeActionForwarder1500 implements ActionListener
	{
		private EthernetConfigDialog target;

		DeActionForwarder1500(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.autoUpdateCheckBoxActionPerformed(target, e);
		}
	}
