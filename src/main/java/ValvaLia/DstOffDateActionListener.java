package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.dstOffDateButtonActionPerformed.
	 */
	final class DstOffDateActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		DstOffDateActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.dstOffDateButtonActionPerformed(target, e);
		}
	}
