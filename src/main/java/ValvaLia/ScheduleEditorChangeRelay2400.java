/*
 * Relays every change event it receives, along with the stored owning frame, to
 * ZoneControlFrame.access$2400 and does nothing else.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ScheduleEditorChangeRelay2400 implements ChangeListener {

    private ZoneControlFrame owner;

    ScheduleEditorChangeRelay2400(ZoneControlFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        ZoneControlFrame.
                access$2400(this.owner, e);
    }
}
