package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.sunriseCheckAction. The event source is not checked here.
 */
final class ResetActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	ResetActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.sunriseCheckAction(panel, e);
	}
}
