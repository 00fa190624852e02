package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	/**
	 * Passes every mouse click to EthernetConfigDialog.helpButtonMouseClicked.
	 */
	final class EthernetConfigHelpMouseListener extends MouseAdapter
	{
		private EthernetConfigDialog target;

		EthernetConfigHelpMouseListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void mouseClicked(MouseEvent e)
		{
			EthernetConfigDialog.helpButtonMouseClicked(target, e);
		}
	}
