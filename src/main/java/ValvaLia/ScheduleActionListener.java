package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.retrieveButtonAction. The event source is not checked here.
 */
final class ScheduleActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	ScheduleActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.retrieveButtonAction(panel, e);
	}
}
