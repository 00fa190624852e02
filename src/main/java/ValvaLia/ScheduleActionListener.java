package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to scheduleAction. The event source is not checked here.
 */
final class ScheduleActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	ScheduleActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.scheduleAction(e);
	}
}
