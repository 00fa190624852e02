/*
 * Runs on the Swing event thread, building a chart for the current level from the panel's dataset
 * and installing it in the chart panel.
 */
package ValvaLia;


final class ChartUpdater implements Runnable {
	private DataLoaderThread loaderThread;

	ChartUpdater(DataLoaderThread _loaderThread) {
		this.loaderThread = _loaderThread;
	}


	@Override
	public final void run() {
		this.loaderThread.panel.chartPanel.setChart(this.loaderThread.panel.createChart(this.loaderThread.panel.dataset));
	}
}
