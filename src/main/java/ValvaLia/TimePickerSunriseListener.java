package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerSunriseListener implements ActionListener 
{
	private TimePickerDialog dialog;

	TimePickerSunriseListener(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent) 
	{
		// Passes the event unchanged to TimePickerDialog.onSunriseAction.
		TimePickerDialog.onSunriseAction(dialog, actionEvent);
	}
}
