package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.deviceNameFieldAction. The event source is not checked here.
 */
final class DeviceNameActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	DeviceNameActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.deviceNameFieldAction(panel, e);
	}
}
