package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards press and click to the submit handlers; the press arrives before the click.
 */
final class PartialOffMouseListener extends MouseAdapter {
	private BasicConfigPanel owner;

	PartialOffMouseListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		owner.partialOffLabelMouseClicked(e);
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		owner.partialOffLabelMouseEntered(e);
	}
	
}
