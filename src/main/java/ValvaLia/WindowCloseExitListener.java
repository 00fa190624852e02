/*
 * Ends the whole JVM with status 0 as soon as the window starts closing. The launcher passed to
 * the constructor is ignored.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseExitListener extends WindowAdapter
{
    WindowCloseExitListener(LogWindowLauncher launcher)
    {
    }
    
    @Override
    public final void windowClosing(WindowEvent event)
    {
        System.exit(0);
    }
}
