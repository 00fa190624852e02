package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerTimeListener implements ActionListener 
{
	private TimePickerDialog dialog;

	TimePickerTimeListener(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent) 
	{
		// Passes the event unchanged to TimePickerDialog.onTimeAction.
		TimePickerDialog.onTimeAction(dialog, actionEvent);
	}
}
