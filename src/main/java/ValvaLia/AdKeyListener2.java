package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key releases are forwarded, after the key has changed the field.
 */
final class AdKeyListener2 extends KeyAdapter {
	private BasicConfigPanel owner;
	
	AdKeyListener2(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}
	@Override
	public final void keyReleased(KeyEvent e) {
		owner.autoDimLevelFieldKeyReleased(e);
	}
}
