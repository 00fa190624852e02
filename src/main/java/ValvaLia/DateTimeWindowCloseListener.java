/*
 * Hides the date/time dialog when its own window is closing; closing events from any other source
 * are ignored.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DateTimeWindowCloseListener extends WindowAdapter {
	private DateTimeDialog frame;

	DateTimeWindowCloseListener(DateTimeDialog frame) {
		this.frame = frame;
	}

	public final void windowClosing(WindowEvent e) {
		Object eventSource = e.getSource();

		if (eventSource == frame) {
			frame.hideDialog();
		}
	}
}
