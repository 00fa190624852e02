package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards both focus gained and focus lost to the panel's ad field handlers.
 */
final class VacancyTimeoutFocusListener extends FocusAdapter {
	private BasicConfigPanel owner;

	/**
	 * Focus adaptor forwarding focus events to the Basic Configuration panel
	 * @param basicPanel
	 */
	VacancyTimeoutFocusListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		owner.vacancyTimeoutFieldFocusGained(evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		owner.vacancyTimeoutFieldFocusLost(evt);
	}
}
