/*
 * Relays focus-gained events with the frame stored at construction to
 * ZoneControlFrame.access$9200; focus-lost events are ignored.
 */
package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ScheduleEditorFocusRelay9200 extends FocusAdapter {

    private ZoneControlFrame owner;

    ScheduleEditorFocusRelay9200(ZoneControlFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ZoneControlFrame.
                access$9200(this.owner, e);
    }
}
