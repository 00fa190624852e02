package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to StatusDialog.handleAction2.
	 */
	final class DeActionForwarder900 implements ActionListener
	{
		private EthernetConfigDialog target;

		DeActionForwarder900(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			target.handleAction2(e);
		}
	}
