package ValvaLia;

import javax.swing.SwingUtilities;

/**
 * Runs off the event thread, as the device read may block; the label update is handed back via
 * invokeLater.
 */
final class DeviceReadTask implements Runnable {
		
	final BasicConfigPanel owner;
			
	/**
	 * DeviceReadTask constructor.
	 * @param basicPanel the panel whose device settings are read
	 */
	DeviceReadTask(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	/**
	 * Reads the device settings. On failure an error is shown, otherwise the
	 * status message is updated on the event dispatch thread.
	 */
	@Override
	public final void run() {
		DeviceLink deviceLink = owner.deviceLink;
		// Read device properties
		boolean ok = owner.readDeviceSettings();
		// On failure the status message task is never queued.
		if (!ok) {
			owner.showError("Error reading from device ID=" + owner.deviceId);
			DeviceLink deviceLink2 = owner.deviceLink;
			return;	
		}
		// Label and focus changes must run on the event dispatch thread.
		SwingUtilities.invokeLater(new StatusMessageTask(this));
		DeviceLink deviceLink2 = owner.deviceLink;
	}
}
