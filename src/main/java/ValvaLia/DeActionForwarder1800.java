package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to StatusDialog.handleAction11.
	 */
	final class DeActionForwarder1800 implements ActionListener
	{
		private EthernetConfigDialog target;

		DeActionForwarder1800(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			target.handleAction11(e);
		}
	}
