package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to StatusDialog.handleAction0.
	 */
	final class DeActionForwarder000 implements ActionListener
	{
		private EthernetConfigDialog target;

		DeActionForwarder000(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			target.handleAction0(e);
		}
	}
