package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards press and click; the press handler runs before the click handler.
 */
final class VacancyTimerMouseListener extends MouseAdapter {
	private BasicConfigPanel owner;
	

	VacancyTimerMouseListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		owner.vacancyTimerLabelMouseClicked(e);
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		owner.vacancyTimerLabelMouseEntered(e);
	}


}
