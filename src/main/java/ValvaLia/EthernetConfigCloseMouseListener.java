package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	/**
	 * Passes every mouse click to EthernetConfigDialog.closeButtonMouseClicked.
	 */
	final class EthernetConfigCloseMouseListener extends MouseAdapter
	{
		private EthernetConfigDialog target;

		EthernetConfigCloseMouseListener(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void mouseClicked(MouseEvent e)
		{
			EthernetConfigDialog.closeButtonMouseClicked(target, e);
		}
	}
