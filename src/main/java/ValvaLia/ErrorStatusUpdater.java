/*
 * Runs on the event thread to show an error message on red; opacity is set because a JLabel paints
 * its background only when opaque.
 */
package ValvaLia;

import java.awt.Color;

final class ErrorStatusUpdater implements Runnable {
	private String text;
	private EnergyChartPanel panel;

	ErrorStatusUpdater(EnergyChartPanel _panel, String _text) {
		this.panel = _panel;
		this.text = _text;
	}

	@Override
	public final void run() {
		this.panel.statusLabel.setOpaque(true);
		this.panel.statusLabel.setBackground(Color.RED);
		this.panel.statusLabel.setText(this.text);
	}
}
