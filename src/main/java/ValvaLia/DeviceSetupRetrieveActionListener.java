package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to DeviceSetupDialog.retrieveButtonAction. The event source is not checked here.
 */
final class DeviceSetupRetrieveActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	DeviceSetupRetrieveActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		DeviceSetupDialog.retrieveButtonAction(panel, e);
	}
}
