package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.setClockButtonActionPerformed.
	 */
	final class SetClockActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		SetClockActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.setClockButtonActionPerformed(target, e);
		}
	}
