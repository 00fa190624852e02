/*
 * Mouse click handler that makes the main window visible again and restores it from iconified to
 * normal state.
 */
package ValvaLia;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RestoreWindowListener extends MouseAdapter {
	private Main window;

	RestoreWindowListener(DevicePanel _panel, Main _window) {
		this.window = _window;
	}


	@Override
	public final void mouseClicked(MouseEvent _event) {
		window.setVisible(true);
		window.setState(Frame.NORMAL);
	}
}
