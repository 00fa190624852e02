package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to StatusDialog.handleAction8.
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
			target.handleAction8(e);
		}
	}
