/*
 * Shows and enables the write dialog's progress bar at 0 with percentage text; writeSettings
 * queues it before any writing.
 */
package ValvaLia;

final class ShowProgressTask implements Runnable {

	private WriteSettingsDialog frame;

	ShowProgressTask(WriteSettingsDialog frame) {
		this.frame = frame;
	}

	public final void run() {
		// Setup Progress bar
		frame.progressBar.setVisible(true);
		frame.progressBar.setEnabled(true);
		frame.progressBar.setValue(0);
		frame.progressBar.setStringPainted(true);
	}
}
