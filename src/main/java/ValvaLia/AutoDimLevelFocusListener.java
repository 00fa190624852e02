package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards both focus gained and focus lost to the panel's handlers.
 */
final class AutoDimLevelFocusListener extends FocusAdapter {
	private BasicConfigPanel owner;

	AutoDimLevelFocusListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		owner.autoDimLevelFieldFocusGained(evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		owner.autoDimLevelFieldFocusLost(evt);
	}
}
