package ValvaLia;

import java.awt.Color;

final class StatusMessageTask implements Runnable {
	private DeviceReadTask task;
	
	/**
	 * EventQueue.invokeLater repainter for status text after the device has been read.
	 * <p>
	 * @param task the read task whose panel is updated
	 */
	StatusMessageTask(DeviceReadTask task) {
		this.task = task;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			// Runs on the event thread, so this pause holds up UI events for 500 ms; an interrupt
			// only shortens it.
			Thread.sleep(500);
		} catch (Exception ex) {
		}
		task.owner.messageLabel.setForeground(Color.RED);
		task.owner.messageLabel.setBackground(Color.white);
		task.owner.messageLabel.setText("Please Edit Settings and Click Update.");
		// Focus moves to the vacancy timeout field, ready for editing.
		task.owner.vacancyTimeoutField.requestFocus();
	}						
}
