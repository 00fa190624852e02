/*
 * Selects the time picker's timeButton; it is queued on the event thread by
 * TimePickerFocusListener.
 */
package ValvaLia;

final class RadioSelectRunnable implements Runnable
{
	private TimePickerFocusListener focusListener;

	RadioSelectRunnable(TimePickerFocusListener timePickerFocusListener)
	{
		focusListener = timePickerFocusListener;
	}


	public final void run() 
	{
		focusListener.dialog.timeButton.setSelected(true);
	}
}
