package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MainWindowCloseListener2 extends WindowAdapter {
	private DateTimeDialog frame;

	MainWindowCloseListener2(DateTimeDialog frame) {
		this.frame = frame;
	}

	public final void windowClosing(WindowEvent e) {
		Object eventSource = e.getSource();

		// Closing the window hides the dialog instead of disposing it.
		if (eventSource == frame) {
			frame.hideDialog();
		}
	}
}
