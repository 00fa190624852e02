/*
 * Reloads the dialog's date and time fields whenever the UTC checkbox is clicked: in UTC if the
 * box is now selected, otherwise in local time.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClockModeListener implements ActionListener {
	private DateTimeDialog dialog;

	ClockModeListener(DateTimeDialog dateTimeDialog) {
		dialog = dateTimeDialog;
	}

	public final void actionPerformed(ActionEvent actionEvent) {
		if (dialog.utcCheckBox.isSelected())
			dialog.loadUtcTime();
		else
			dialog.loadLocalTime();
	}
}
