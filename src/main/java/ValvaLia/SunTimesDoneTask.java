/*
 * Shows the setup dialog's progress area and enables its bar with percentage text;
 * SunTimesTransferThread queues it before writing sunrise and sunset times.
 */
package ValvaLia;

final class SunTimesDoneTask implements Runnable {
	private SunTimesTransferThread sunTimesTransferThread;

	SunTimesDoneTask(SunTimesTransferThread sunTimesTransferThread) {
		this.sunTimesTransferThread = sunTimesTransferThread;
	}

	public final void run() {
		sunTimesTransferThread.panel.setProgressVisible(true);
		sunTimesTransferThread.panel.progressBar.setEnabled(true);
		sunTimesTransferThread.panel.progressBar.setStringPainted(true);
	}
}
