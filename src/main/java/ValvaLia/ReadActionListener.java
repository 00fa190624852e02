package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to readAction. The event source is not checked here.
 */
final class ReadActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	ReadActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.readAction(e);
	}
}
