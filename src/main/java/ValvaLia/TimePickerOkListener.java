package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerOkListener implements ActionListener 
{
	private TimePickerDialog dialog;

	TimePickerOkListener(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent) 
	{
		// Passes the event unchanged to TimePickerDialog.onOkAction.
		TimePickerDialog.onOkAction(dialog, actionEvent);
	}
}
