package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.dstOnTimeButtonActionPerformed.
	 */
	final class DstOnTimeActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		DstOnTimeActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.dstOnTimeButtonActionPerformed(target, e);
		}
	}
