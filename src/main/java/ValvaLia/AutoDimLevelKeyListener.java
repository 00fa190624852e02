package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key releases are forwarded, after the key has changed the field.
 */
final class AutoDimLevelKeyListener extends KeyAdapter {
	private BasicConfigPanel owner;
	
	AutoDimLevelKeyListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}
	@Override
	public final void keyReleased(KeyEvent e) {
		owner.autoDimLevelFieldKeyReleased(e);
	}
}
