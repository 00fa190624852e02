package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.dstOffTimeButtonActionPerformed.
	 */
	final class DstOffTimeActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		DstOffTimeActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.dstOffTimeButtonActionPerformed(target, e);
		}
	}
