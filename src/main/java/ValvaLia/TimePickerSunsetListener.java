package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerSunsetListener implements ActionListener 
{
	private TimePickerDialog dialog;

	TimePickerSunsetListener(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent) 
	{
		// Passes the event unchanged to TimePickerDialog.onSunsetAction.
		TimePickerDialog.onSunsetAction(dialog, actionEvent);
	}
}
