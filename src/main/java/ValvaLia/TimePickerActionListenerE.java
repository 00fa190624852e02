package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerActionListenerE implements ActionListener 
{
	private TimePickerDialog dialog;

	TimePickerActionListenerE(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent) 
	{
		// Passes the event unchanged to TimePickerDialog.onOkAction.
		TimePickerDialog.onOkAction(dialog, actionEvent);
	}
}
