/*
 * Runs on the event thread to grey out the previous and next buttons after the yearly view loads.
 */
package ValvaLia;


final class DisableNavButtons implements Runnable {

	private DataLoaderThread loaderThread;

	DisableNavButtons(DataLoaderThread _loaderThread) {
		this.loaderThread = _loaderThread;
	}


	@Override
	public final void run() {
		this.loaderThread.panel.nextButton.setEnabled(false);
		this.loaderThread.panel.previousButton.setEnabled(false);
	}
}
