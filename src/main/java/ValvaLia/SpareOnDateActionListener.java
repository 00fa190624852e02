package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.spareOnDateButtonActionPerformed.
	 */
	final class SpareOnDateActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		SpareOnDateActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.spareOnDateButtonActionPerformed(target, e);
		}
	}
