/*
 * Any key press with a defined character other than Escape clears the date/time dialog's modified
 * flag and unticks auto-update; pure modifier keys have no character and are ignored.
 */
package ValvaLia;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class DateTimeEscapeKeyListener implements KeyListener {
	private DateTimeDialog frame;

	DateTimeEscapeKeyListener(DateTimeDialog frame) {
		this.frame = frame;
	}

	public final void keyPressed(KeyEvent event) {
		if ((event.getKeyChar() != KeyEvent.VK_ESCAPE) && (event.getKeyChar() != KeyEvent.CHAR_UNDEFINED)) {
			frame.modified = false;
			frame.autoUpdateCheckBox.setSelected(false);
		}
	}

	public final void keyReleased(KeyEvent e) {
		// Blank
	}

	public final void keyTyped(KeyEvent e) {
		// Blank
	}
}
