/*
 * Runs validateAndSend on the calling thread, then queues the matching success or error status
 * update on the AWT event thread.
 */
package ValvaLia;

import java.awt.EventQueue;

final class RtcWriteCheckTask implements Runnable {
	final DateTimeDialog mainFrame;

	RtcWriteCheckTask(DateTimeDialog mainFrame) {
		this.mainFrame = mainFrame;
	}

	public final void run() {
		if (mainFrame.validateAndSend()) {
			EventQueue.invokeLater(new RtcSuccessTask(this));
		} else {
			EventQueue.invokeLater(new RtcErrorTask(this));
		}
	}
}
