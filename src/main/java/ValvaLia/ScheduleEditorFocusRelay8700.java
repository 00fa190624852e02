/*
 * Only focus gains are relayed, to ZoneControlFrame.access$8700 with the stored frame; focus loss
 * keeps FocusAdapter's empty handler.
 */
package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ScheduleEditorFocusRelay8700 extends FocusAdapter {

    private ZoneControlFrame owner;

    ScheduleEditorFocusRelay8700(ZoneControlFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ZoneControlFrame.
                access$8700(this.owner, e);
    }
}
