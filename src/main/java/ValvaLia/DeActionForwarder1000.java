package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to StatusDialog.handleAction3.
	 */
	final class DeActionForwarder1000 implements ActionListener
	{
		private EthernetConfigDialog target;

		DeActionForwarder1000(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			target.handleAction3(e);
		}
	}
