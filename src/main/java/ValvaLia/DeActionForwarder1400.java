package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.helpButtonActionPerformed.
	 */
	final class DeActionForwarder1400 implements ActionListener
	{
		private EthernetConfigDialog target;

		DeActionForwarder1400(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.helpButtonActionPerformed(target, e);
		}
	}
