/*
 * Loads device settings; on success starts a fresh BackgroundWorker, otherwise shows a read error
 * and, if a worker exists, sets pendingClose.
 */
package ValvaLia;

final class ConnectCheckTask implements Runnable {

	private DeviceSetupDialog panel;

	ConnectCheckTask(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void run() {
		if (panel.loadSettings()) {
			panel.worker = new BackgroundWorker(panel);
			panel.worker.start();
		} else {
			panel.showError("Error reading from device ID=" + panel.deviceId);
			if (panel.worker != null) {
				panel.pendingClose = true;
			}
		}
	}
}
