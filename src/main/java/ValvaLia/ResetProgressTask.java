package ValvaLia;

/**
 * Resets the write progress bar after one device. A failed write (readStatus below 0 when the
 * task is made) is logged.
 */
final class ResetProgressTask implements Runnable {

	private WriteSettingsDialog frame;
	private int id;
	private boolean failed;

	ResetProgressTask(WriteSettingsDialog frame, int id) {
		this.frame = frame;
		this.id = id;
		this.failed = frame.readStatus < 0;
	}

	public final void run() {
		frame.progressBar.setValue(0);
		if (failed) {
			frame.logWindow.appendLine(frame.device.fileName + " transfer FAILED for ID=" + frame.gateway.toHex2(id) + ": "
					+ frame.statusLabel.getText());
		}
	}
}
