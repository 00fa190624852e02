/*
 * Runs on the event thread, clearing the device panel's run flag after monthly loading.
 */
package ValvaLia;


final class LoadingEndTask implements Runnable {
	private EnergyChartPanel panel;

	LoadingEndTask(EnergyChartPanel _panel) {
		this.panel = _panel;
	}


	@Override
	public final void run() {
		this.panel.owner.devicePanel.setRunFlag(false);
	}
}
