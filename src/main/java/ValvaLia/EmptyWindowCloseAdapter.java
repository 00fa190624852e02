package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * window adapter that does nothing when the window is closing
 */
final class EmptyWindowCloseAdapter extends WindowAdapter {

    /**
     * The frame argument is not kept; windowClosing takes no action.
     */
    EmptyWindowCloseAdapter(ScheduleFrame frame) {
    }

    @Override
    public final void windowClosing(WindowEvent e) {
    }
}
