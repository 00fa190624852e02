package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.setTimeButtonAction. The event source is not checked here.
 */
final class WriteActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	WriteActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.setTimeButtonAction(panel, e);
	}
}
