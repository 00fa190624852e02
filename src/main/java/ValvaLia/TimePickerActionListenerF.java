package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimePickerActionListenerF implements ActionListener
{
	private TimePickerDialog dialog;

	TimePickerActionListenerF(TimePickerDialog timePickerDialog)
	{
		dialog = timePickerDialog;
	}


	public final void actionPerformed(ActionEvent actionEvent)
	{
		// Passes the event unchanged to TimePickerDialog.onInactiveAction.
		TimePickerDialog.onInactiveAction(dialog, actionEvent);
	}
}
