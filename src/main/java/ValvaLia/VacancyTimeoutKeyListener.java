package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key releases are forwarded, so the panel sees the field text after the key has changed it.
 */
final class VacancyTimeoutKeyListener extends KeyAdapter {
	private BasicConfigPanel owner;
	
	VacancyTimeoutKeyListener(BasicConfigPanel basicPanel) {

		this.owner = basicPanel;
	}
	
	@Override
	public final void keyReleased(KeyEvent e) {
		owner.vacancyTimeoutFieldKeyReleased(e);
	}
}
