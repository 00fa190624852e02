package ValvaLia;

/**
 * Logs a full program write under the program name.
 */
final class AllSchedulesSuccessTask implements Runnable {

	private WriteSettingsDialog frame;
	private int id;

	AllSchedulesSuccessTask(WriteSettingsDialog frame, int id) {
		this.frame = frame;
		this.id = id;
	}

	public final void run() {

		// A negative deviceIndex must not be used to index programs, so generic port text is
		// logged.
		if (frame.deviceIndex < 0) {
			frame.logWindow.appendLine(frame.device.fileName + " transferred SUCCESSFULLY for ID=" + frame.gateway.toHex2(id)
					+ " @ USB/Serial Port");
		} else {
			// update log window
			frame.logWindow.appendLine(frame.device.fileName + " transferred SUCCESSFULLY for ID=" + frame.gateway.toHex2(id) + "@"
					+ frame.device.programs[frame.deviceIndex].gatewayName);
		}
	}
}
