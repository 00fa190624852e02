package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.latitudeFieldAction. The event source is not checked here.
 */
final class LatitudeActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	LatitudeActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.latitudeFieldAction(panel, e);
	}
}
