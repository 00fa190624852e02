package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelRefreshActionListener implements ActionListener {

    private ScheduleReaderDialog panel;

    PanelRefreshActionListener(ScheduleReaderDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Any action on the source starts a refresh of the reader dialog.
        this.panel.startRefresh();
    }
}
