package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.closeButtonAction. The event source is not checked here.
 */
final class ProfileActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	ProfileActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.closeButtonAction(panel, e);
	}
}
