/*
 * Shows the date/time dialog's status label in red with a retry message; RtcWriteCheckTask queues
 * it when validateAndSend fails.
 */
package ValvaLia;

import java.awt.Color;

final class RtcErrorTask implements Runnable {
	private RtcWriteCheckTask rtcTask;

	RtcErrorTask(RtcWriteCheckTask rtcTask) {
		this.rtcTask = rtcTask;
	}

	public final void run() {
		rtcTask.mainFrame.statusLabel.setVisible(true);
		rtcTask.mainFrame.statusLabel.setForeground(Color.red);
		rtcTask.mainFrame.statusLabel.setText(" Error. Please check and retry ");
	}
}
