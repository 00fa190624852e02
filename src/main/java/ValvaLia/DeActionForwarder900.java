package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.retrieveButtonActionPerformed.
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
			EthernetConfigDialog.retrieveButtonActionPerformed(target, e);
		}
	}
