package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.closeButtonAction. The event source is not checked here.
 */
final class DeviceSetupCloseActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	DeviceSetupCloseActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.closeButtonAction(panel, e);
	}
}
