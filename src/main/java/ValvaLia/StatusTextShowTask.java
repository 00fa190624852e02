package ValvaLia;

import java.awt.Color;
import java.awt.Font;

final class StatusTextShowTask implements Runnable {
	private String text;
	private DeviceSetupDialog panel;

	StatusTextShowTask(DeviceSetupDialog panel, String text) {
		this.panel = panel;
		this.text = text;
	}

	public final void run() {
		// Waits 200 ms on the running thread before showing plain status text. The font scales
		// with UiConstants.scale, e.g. 150 gives 18 point.
		try {
			Thread.sleep(200);
		} catch (Exception e) {
			System.out.println(e);
		}
		panel.statusLabel.setBackground(Color.white);
		panel.statusLabel.setForeground(Color.black);
		panel.statusLabel.setFont(new Font("Tahoma", Font.BOLD, 12 * UiConstants.scale / 100));
		panel.statusLabel.setOpaque(false);
		panel.statusLabel.setText(text);
	}
}
