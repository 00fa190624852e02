package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to resetAction. The event source is not checked here.
 */
final class ResetActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	ResetActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.resetAction(e);
	}
}
