package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.autoAdjustButtonActionPerformed.
	 */
	final class AutoAdjustActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		AutoAdjustActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.autoAdjustButtonActionPerformed(target, e);
		}
	}
