/*
 * A background loop that reloads the dialog's clock fields about once a second, in UTC or local
 * time as the UTC checkbox says, until the dialog's modified flag is false when checked at the top
 * of the loop.
 */
package ValvaLia;

final class AutoUpdateThread extends Thread {
	private AutoUpdateListener listener;

	AutoUpdateThread(AutoUpdateListener autoUpdateListener) {
		listener = autoUpdateListener;
	}

	public final void run() {
		while (listener.dialog.modified) {
			if (listener.dialog.utcCheckBox.isSelected())
				listener.dialog.loadUtcTime();
			else
				listener.dialog.loadLocalTime();
			try {
				Thread.sleep(1000L);
			} catch (Exception ex) {
				System.out.println(ex);
			}
		}
	}
}
