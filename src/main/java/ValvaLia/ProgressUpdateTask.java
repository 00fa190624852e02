/*
 * Sets the setup dialog's progress bar to the value captured when the task was built.
 */
package ValvaLia;

final class ProgressUpdateTask implements Runnable {
	private int value;
	private DeviceSetupDialog panel;

	ProgressUpdateTask(DeviceSetupDialog panel, int value) {
		this.panel = panel;
		this.value = value;
	}

	public final void run() {
		panel.progressBar.setValue(value);
	}
}
