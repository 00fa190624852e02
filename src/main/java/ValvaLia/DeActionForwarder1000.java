package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.saveButtonActionPerformed.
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
			EthernetConfigDialog.saveButtonActionPerformed(target, e);
		}
	}
