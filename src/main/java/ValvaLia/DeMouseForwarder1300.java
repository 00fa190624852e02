package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	/**
	 * Passes every mouse click to EthernetConfigDialog.helpButtonMouseClicked.
	 */
	final class DeMouseForwarder1300 extends MouseAdapter
	{
		private EthernetConfigDialog target;

		DeMouseForwarder1300(EthernetConfigDialog t)
		{
			target = t;
		}

		@Override
		public final void mouseClicked(MouseEvent e)
		{
			EthernetConfigDialog.helpButtonMouseClicked(target, e);
		}
	}
