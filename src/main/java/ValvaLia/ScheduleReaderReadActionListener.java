package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScheduleReaderReadActionListener implements ActionListener {

    private ScheduleReaderDialog panel;

    ScheduleReaderReadActionListener(ScheduleReaderDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Any action on the source starts a refresh of the reader dialog.
        this.panel.startRefresh();
    }
}
