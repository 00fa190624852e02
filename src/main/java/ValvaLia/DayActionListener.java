package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to dayAction. The event source is not checked here.
 */
final class DayActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	DayActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.dayAction(e);
	}
}
