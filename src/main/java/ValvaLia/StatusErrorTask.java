/*
 * Shows text as an error: opaque red background, black bold Tahoma sized 12 scaled by
 * UiConstants.scale percent, so 100 gives 12 point and 150 gives 18.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Font;

final class StatusErrorTask implements Runnable {
	private String text;
	private DeviceSetupDialog panel;

	StatusErrorTask(DeviceSetupDialog panel, String text) {
		this.panel = panel;
		this.text = text;
	}

	public final void run() {
		panel.statusLabel.setBackground(Color.red);
		panel.statusLabel.setForeground(Color.black);
		panel.statusLabel.setOpaque(true);
		panel.statusLabel.setFont(new Font("Tahoma", Font.BOLD, 12 * UiConstants.scale / 100));
		panel.statusLabel.setText(text);
	}
}
