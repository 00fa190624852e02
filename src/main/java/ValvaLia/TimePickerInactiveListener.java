package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerInactiveListener implements ActionListener
{
	private TimePickerDialog dialog;

	TimePickerInactiveListener(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent)
	{
		// Passes the event unchanged to TimePickerDialog.onInactiveAction.
		TimePickerDialog.onInactiveAction(dialog, actionEvent);
	}
}
