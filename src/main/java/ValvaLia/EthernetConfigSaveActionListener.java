package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Passes every action event to EthernetConfigDialog.saveButtonActionPerformed.
	 */
	final class EthernetConfigSaveActionListener implements ActionListener
	{
		private EthernetConfigDialog target;

		EthernetConfigSaveActionListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			EthernetConfigDialog.saveButtonActionPerformed(target, e);
		}
	}
