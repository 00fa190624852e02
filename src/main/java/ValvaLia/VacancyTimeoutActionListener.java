package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the panel's vacancyTimeoutFieldActionPerformed; holds no state itself.
 */
final class VacancyTimeoutActionListener implements ActionListener {
	private BasicConfigPanel owner;
	
	VacancyTimeoutActionListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.vacancyTimeoutFieldActionPerformed(e);
	}
}
