package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.longitudeFieldAction. The event source is not checked here.
 */
final class LongitudeActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	LongitudeActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.longitudeFieldAction(panel, e);
	}
}
