/*
 * Opens a standalone modal time picker on a new frame and ends the JVM when it is closed.
 */
package ValvaLia;

import javax.swing.JFrame;

final class TimePickerLauncher implements Runnable
{
	public final void run()
	{
		TimePickerDialog dialog;
		dialog = new TimePickerDialog(new JFrame(), true, false, 9900, 0);
		// Without this listener, closing the only window would leave the process running with the
		// hidden frame.
		dialog.addWindowListener(new ExitOnCloseListener(this));
		dialog.setVisible(true);
	}
}
