/*
 * Routes actions of the date/time dialog: Cancel closes it, Set shows the contacting state, and
 * the weekday field refreshes its label. Each match returns, so one event does one thing.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionListener implements ActionListener {
	private DateTimeDialog frame;

	MainActionListener(DateTimeDialog frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent e) {
		Object eventSource = e.getSource();

		if (eventSource == frame.cancelButton) {
			frame.closeDialog();
			return;
		}

		if (eventSource == frame.setButton) {
			frame.showContacting();
			return;
		}

		if (eventSource == frame.weekdayField) {
			frame.updateWeekdayLabel();
		}
	}
}
