package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.updateClockButtonActionPerformed.
	 */
	final class UpdateClockActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		UpdateClockActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.updateClockButtonActionPerformed(target, e);
		}
	}
