package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends each key press to AboutPanel.websiteKeyPressed, passing the panel it was built for.
 */
final class ForwardingKeyListener extends KeyAdapter {
	private AboutPanel owner;

	ForwardingKeyListener(final AboutPanel aboutPanel) {
		owner = aboutPanel;
	}

	@Override
	public final void keyPressed(final KeyEvent e) {
		AboutPanel.websiteKeyPressed(owner, e);
	}
}
