/*
 * Exits the JVM when the window it listens to starts closing. The constructor argument is not
 * kept.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitOnCloseListener extends WindowAdapter
{

	ExitOnCloseListener(TimePickerLauncher timePickerLauncher) {
	}

	public final void windowClosing(WindowEvent windowEvent) 
    {
        System.exit(0);
    }
}
