package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards press and click; the press handler runs before the click handler.
 */
final class DelayBeforeOffMouseListener extends MouseAdapter {
	private BasicConfigPanel owner;
	
	DelayBeforeOffMouseListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) {
		owner.delayBeforeOffLabelMouseClicked(e);
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		owner.delayBeforeOffLabelMouseEntered(e);
	}


}
