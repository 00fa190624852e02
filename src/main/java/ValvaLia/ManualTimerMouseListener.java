package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards press and click; Swing delivers a click after its press, so the press handler runs
 * first.
 */
final class ManualTimerMouseListener extends MouseAdapter
	{
		private BasicConfigPanel owner;
		
		ManualTimerMouseListener(BasicConfigPanel basicPanel) {
			this.owner = basicPanel;
		}
		
		@Override
		public final void mouseClicked(MouseEvent e) {
			owner.manualTimerLabelMouseClicked(e);
		}

		@Override
		public final void mousePressed(MouseEvent e) {
			owner.manualTimerLabelMouseEntered(e);
		}
	}
