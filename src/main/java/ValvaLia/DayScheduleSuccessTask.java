package ValvaLia;

/**
 * Logs that a single day schedule was written, naming the port it went through.
 */
final class DayScheduleSuccessTask implements Runnable {

	private WriteSettingsDialog frame;
	private int id;

	DayScheduleSuccessTask(WriteSettingsDialog frame, int id) {
		this.frame = frame;
		this.id = id;
	}

	public final void run() {

		// A negative deviceIndex has no programs entry, so the generic USB/serial text is
		// logged instead.
		if (frame.deviceIndex < 0) {
			frame.logWindow.appendLine("Day Schedule #" + frame.device.currentSchedule + " transferred SUCCESSFULLY for ID="
					+ frame.gateway.toHex2(id) + " @ USB/Serial Port");
		} else {
			// update log window
			frame.logWindow.appendLine("Day Schedule #" + frame.device.currentSchedule + " transferred SUCCESSFULLY for ID="
					+ frame.gateway.toHex2(id) + "@" + frame.device.programs[frame.deviceIndex].gatewayName);
		}
	}
}
