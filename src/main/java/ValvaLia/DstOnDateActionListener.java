package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.dstOnDateButtonActionPerformed.
	 */
	final class DstOnDateActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		DstOnDateActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.dstOnDateButtonActionPerformed(target, e);
		}
	}
