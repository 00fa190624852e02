/*
 * Sets the dialog's shared modified flag from the auto-update checkbox; when the box is selected
 * it also starts an AutoUpdateThread, which keeps refreshing while that flag stays true.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AutoUpdateListener implements ActionListener {
	final DateTimeDialog dialog;

	AutoUpdateListener(DateTimeDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		if (dialog.autoUpdateCheckBox.isSelected()) {
			dialog.modified = true;
			(new AutoUpdateThread(this)).start();
			return;
		}
		dialog.modified = false;
	}
}
