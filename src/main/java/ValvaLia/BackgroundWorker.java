package ValvaLia;

/**
 * Keeps the setup dialog's device clock running: reads the device time about once a second while
 * the dialog is shown, until the dialog is closed (pendingClose).
 */
final class BackgroundWorker extends Thread {
	private DeviceSetupDialog dialog;

	BackgroundWorker(DeviceSetupDialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		while (dialog.isVisible() && !dialog.pendingClose) {
			try {
				// A failed or short reply keeps the last time shown and is only counted.
				if (!dialog.readDeviceTime()) {
					dialog.retryCount++;
				}
			} catch (Exception e) {
				dialog.retryCount++;
			}
			try {
				sleep(1000);
			} catch (Exception e) {}
		}
		if (dialog.worker == this) {
			dialog.worker = null;
		}
		dialog.pendingClose = false;
	}
}
