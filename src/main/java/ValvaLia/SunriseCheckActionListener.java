package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.sunriseCheckAction. The event source is not checked here.
 */
final class SunriseCheckActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	SunriseCheckActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.sunriseCheckAction(panel, e);
	}
}
