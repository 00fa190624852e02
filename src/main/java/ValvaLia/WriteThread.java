package ValvaLia;

/**
 * Writes the settings to every checked row in turn, off the event thread. Column 1 holds the
 * device ID in hex. A failed device does not stop the others.
 */
final class WriteThread extends Thread {

	private WriteSettingsDialog frame;

	WriteThread(WriteSettingsDialog frame) {
		super();
		this.frame = frame;
	}

	public final void run() {
		frame.busyState.setRunFlag(true);
		try {
			for (int i = 0; i < frame.scheduleTable.getRowCount(); i++) {
				if (Boolean.TRUE.equals(frame.scheduleTable.getValueAt(i, 0))) {
					try {
						final int id = Integer.parseInt(String.valueOf(frame.scheduleTable.getValueAt(i, 1)), 16);
						frame.readStatus = 1;
						frame.writeSettings(id);
						frame.resetProgress(id);
					} catch (Exception e) {
						System.out.println(e);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		frame.busyState.setRunFlag(false);
	}
}
