package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.locateButtonAction. The event source is not checked here.
 */
final class LocateActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	LocateActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.locateButtonAction(panel, e);
	}
}
