/*
 * Passes each action event, together with the ZoneControlFrame given at construction, to
 * ZoneControlFrame.access$2200 and keeps no other state.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScheduleEditorActionRelay2200 implements ActionListener {
    private ZoneControlFrame owner;

    ScheduleEditorActionRelay2200(ZoneControlFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ZoneControlFrame.access$2200(this.owner, e);
    }
}
