/*
 * On focus gained, calls ZoneControlFrame.access$8900 with the owning frame and the event; losing
 * focus does nothing.
 */
package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ScheduleEditorFocusRelay8900 extends FocusAdapter {

    private ZoneControlFrame owner;

    ScheduleEditorFocusRelay8900(ZoneControlFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ZoneControlFrame.
                access$8900(this.owner, e);
    }
}
