/*
 * Shows the date/time dialog's status label in blue with a success message; RtcWriteCheckTask
 * queues it when validateAndSend succeeds.
 */
package ValvaLia;

import java.awt.Color;

final class RtcSuccessTask implements Runnable {

	private RtcWriteCheckTask rtcTask;

	RtcSuccessTask(RtcWriteCheckTask rtcTask) {
		this.rtcTask = rtcTask;
	}

	public final void run() {
		rtcTask.mainFrame.statusLabel.setVisible(true);
		rtcTask.mainFrame.statusLabel.setForeground(Color.blue);
		rtcTask.mainFrame.statusLabel.setText(" Device RTC Write Successful ");
	}
}
