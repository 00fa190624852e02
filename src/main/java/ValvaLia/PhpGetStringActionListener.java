package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.getStringFieldActionPerformed.
	 */
	final class PhpGetStringActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		PhpGetStringActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.getStringFieldActionPerformed(target, e);
		}
	}
