package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.setTimeButtonAction. The event source is not checked here.
 */
final class SetTimeActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	SetTimeActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.setTimeButtonAction(panel, e);
	}
}
