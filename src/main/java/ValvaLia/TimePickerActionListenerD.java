package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerActionListenerD implements ActionListener 
{
	private TimePickerDialog dialog;

	TimePickerActionListenerD(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent) 
	{
		// Passes the event unchanged to TimePickerDialog.onTimeAction.
		TimePickerDialog.onTimeAction(dialog, actionEvent);
	}
}
