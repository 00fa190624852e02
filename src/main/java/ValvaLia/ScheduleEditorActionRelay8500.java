/*
 * Each action event it receives goes to ZoneControlFrame.access$8500 along with the frame stored
 * at construction; nothing else happens here.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScheduleEditorActionRelay8500 implements ActionListener {

    private ZoneControlFrame owner;

    ScheduleEditorActionRelay8500(ZoneControlFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ZoneControlFrame.
                access$8500(this.owner, e);
    }
}
