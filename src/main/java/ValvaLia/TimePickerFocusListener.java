/*
 * When the watched component gains focus, selects the time picker's timeButton on a later pass of
 * the event thread.
 */
package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

final class TimePickerFocusListener extends FocusAdapter
{
	final TimePickerDialog dialog;

	TimePickerFocusListener(TimePickerDialog timePickerDialog)
	{
		super();
		dialog = timePickerDialog;
	}


	public final void focusGained(FocusEvent event) 
	{
		// Deferring the selection lets the current focus event finish before the button state
		// changes.
		SwingUtilities.invokeLater( new RadioSelectRunnable(this));
	}
}
