/*
 * Toggles the gateway connection from one button. When disconnected, it starts a DevicePollThread
 * to connect; otherwise it flags the poll threads to stop, then disconnects and marks the panel
 * disconnected. The stop flags (monitorDone, closePending) are only requests, so the listener
 * waits for the monitor thread before closing the serial link.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


final class ConnectButtonListener implements ActionListener {

	private DevicePanel connectionPanel;

	ConnectButtonListener(DevicePanel _pannel) {
		this.connectionPanel = _pannel;
	}

	@Override
	public final void actionPerformed(ActionEvent _event) {
		if (!this.connectionPanel.serialLink.connected) {
			this.connectionPanel.statusLabel.setText("Connecting to Gateway..");
			this.connectionPanel.monitorThread = new DevicePollThread(this.connectionPanel);
			this.connectionPanel.monitorThread.start();
		} else {
			if (this.connectionPanel.monitorThread != null && this.connectionPanel.monitorThread.isAlive()) {
				this.connectionPanel.monitorDone = true;
			}

			if (this.connectionPanel.quickSetupPanel != null && this.connectionPanel.quickSetupPanel.pollThread != null) {
				this.connectionPanel.quickSetupPanel.closePending = true;
			}

			if (this.connectionPanel.usbOpen) {
				this.connectionPanel.clearRow(0);
			}

			// Wait up to about 3 seconds for the polling thread to finish
			for (int i = 0; i < 30; ++i) {
				// This wait runs on the event thread, so the window stays unresponsive for up to
				// 30 × 100 ms. A null monitorThread makes each check throw into the empty catch,
				// so the loop finishes at once without waiting.
				try {
					if (!this.connectionPanel.monitorThread.isAlive()) {
						break;
					}
					Thread.sleep(100L);
				} catch (Exception e) {
				}
			}

			this.connectionPanel.serialLink.disconnect();
			this.connectionPanel.setConnected(false);
		}

	}
}
