/*
 * Forwards the time picker's window-closing event to the static TimePickerDialog.onWindowClosing,
 * passing the dialog it was created for.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TimePickerWindowListener extends WindowAdapter
{
	private TimePickerDialog dialog;

	TimePickerWindowListener(TimePickerDialog timePickerDialog)
	{
		super();
		dialog = timePickerDialog;
	}


	public final void windowClosing(WindowEvent windowEvent) 
	{
		// The handler is static, so the dialog is passed explicitly along with the event.
		TimePickerDialog.onWindowClosing(dialog, windowEvent);
	}
}
