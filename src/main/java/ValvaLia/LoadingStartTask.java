/*
 * Runs on the event thread, setting the device panel's run flag before monthly loading.
 */
package ValvaLia;


final class LoadingStartTask implements Runnable {

	private EnergyChartPanel panel;

	LoadingStartTask(EnergyChartPanel _panel) {
		this.panel = _panel;
	}


	@Override
	public final void run() {
		this.panel.owner.devicePanel.setRunFlag(true);
	}
}
