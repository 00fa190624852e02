package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.updateButtonAction. The event source is not checked here.
 */
final class DeviceSetupUpdateActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	DeviceSetupUpdateActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.updateButtonAction(panel, e);
	}
}
