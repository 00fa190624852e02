/*
 * Makes the paste-location button visible and focuses the latitude field with all its text
 * selected, so typing replaces it.
 */
package ValvaLia;

final class ShowPortPromptTask implements Runnable {
	private DeviceSetupDialog frame;

	ShowPortPromptTask(DeviceSetupDialog frame) {
		this.frame = frame;
	}

	public final void run() {
		// Show paste text
		frame.pasteLocationButton.setVisible(true);

		frame.latitudeField.requestFocus();
		frame.latitudeField.selectAll();
	}
}
