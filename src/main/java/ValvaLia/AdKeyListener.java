package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key releases are forwarded, so the panel sees the field text after the key has changed it.
 */
final class AdKeyListener extends KeyAdapter {
	private BasicConfigPanel owner;
	
	AdKeyListener(BasicConfigPanel basicPanel) {

		this.owner = basicPanel;
	}
	
	@Override
	public final void keyReleased(KeyEvent e) {
		owner.vacancyTimeoutFieldKeyReleased(e);
	}
}
