/*
 * Runs on the event thread to show a normal status message, turning the label non-opaque so an
 * earlier red error background no longer paints.
 */
package ValvaLia;


final class EnergyChartStatusTask implements Runnable {

	private String text;
	private EnergyChartPanel panel;


	EnergyChartStatusTask(EnergyChartPanel _panel, String _text) {
		this.panel = _panel;
		this.text = _text;
	}


	@Override
	public final void run() {
		this.panel.statusLabel.setOpaque(false);
		this.panel.statusLabel.setText(this.text);
	}
}
