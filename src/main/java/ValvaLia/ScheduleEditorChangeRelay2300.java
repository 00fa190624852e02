/*
 * On each change event, calls ZoneControlFrame.access$2300 with the frame kept from construction
 * and the event; it holds no other state.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ScheduleEditorChangeRelay2300 implements ChangeListener {

    private ZoneControlFrame owner;

    ScheduleEditorChangeRelay2300(ZoneControlFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        ZoneControlFrame.
                access$2300(this.owner, e);
    }
}
