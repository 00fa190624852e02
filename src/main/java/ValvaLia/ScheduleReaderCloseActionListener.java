package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event unchanged to the reader dialog's close button handler.
 */
final class ScheduleReaderCloseActionListener implements ActionListener {

    private ScheduleReaderDialog panel;

    ScheduleReaderCloseActionListener(ScheduleReaderDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ScheduleReaderDialog.
                closeButtonAction(this.panel, e);
    }
}
