package ValvaLia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;

/**
 * listener to the port combo box - takes over the open link of the
 * selected port, if any, and fills the table for the new selection
 */
final class ProgramSelectionListener implements ItemListener {

    final ScheduleReaderDialog panel;

    ProgramSelectionListener(ScheduleReaderDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        // disconnect the existing link if it belongs to the selected port
        int index;
        // The port index is the combo index minus 2, so the first two entries give -2 and -1.
        if ((index = this.panel.portCombo.getSelectedIndex() - 2) == this.panel.device.device.selectedIndex) {
            this.panel.gateway = this.panel.device.device.serialLink;
        } else {
            this.panel.gateway = null;
        }
        // A link is disconnected only when its index matches the newly selected port.
        if (this.panel.gateway != null) {
            this.panel.gateway.disconnect();
        }

        int n = this.panel.portCombo.getSelectedIndex() - 2;
        // Negative indices skip filling the table.
        if (n >= 0) {
            this.panel.fillTable(n);
        }
        // The connection state and repaint are queued to run after this event has been handled.
        SwingUtilities.invokeLater(new RefreshAfterSelectionTask(this));
    }
}
