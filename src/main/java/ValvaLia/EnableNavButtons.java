/*
 * Runs on the event thread to enable the previous and next buttons after any non-yearly view
 * loads.
 */
package ValvaLia;


final class EnableNavButtons implements Runnable {

	private DataLoaderThread loaderThread;

	EnableNavButtons(DataLoaderThread _loaderThread) {
		this.loaderThread = _loaderThread;
	}


	@Override
	public final void run() {
		this.loaderThread.panel.nextButton.setEnabled(true);
		this.loaderThread.panel.previousButton.setEnabled(true);
	}
}
