/*
 * Handles the CONNECT/DISCONNECT button according to the combo selection. Index 0, the prompt,
 * only beeps. Index 1 points the link at a serial server on the local machine and hands discovery
 * to DeviceIdUpdater. Higher indices use saved program entry index - 2, and the button toggles: it
 * drops an open link, or opens one and refreshes the checked table rows. The link is created on
 * first use and stored in both the dialog and the device panel, so they share one instance.
 */
package ValvaLia;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class ScheduleReaderConnectListener implements ActionListener {
    private ScheduleReaderDialog d;

    ScheduleReaderConnectListener(ScheduleReaderDialog parent) {
        d = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int index;
        if (d.portCombo.getSelectedIndex() == 0) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        if (d.portCombo.getSelectedIndex() == 1) {
            if (d.gateway == null) {
                d.gateway = d.device.device.serialLink = new DeviceLink(d.parentFrame);
            }
            d.gateway.settings.setServerAddress("127.0.0.1:9080");
            d.gateway.settings.setUserName("samples");
            d.gateway.settings.setPassword("");
            d.statusLabel.setText("Connecting to Serial Server");
            // The table is cleared before discovery because DeviceIdUpdater writes only row 0.
            d.clearTable();
            // The updater runs after this handler returns, and the USB path ends here.
            SwingUtilities.invokeLater(new DeviceIdUpdater(d));
            return;
        }
        // For example, combo item 3 uses programs[1].
        index = d.portCombo.getSelectedIndex() - 2;
        if (d.gateway == null) {
            d.gateway = d.device.device.serialLink = new DeviceLink(d.parentFrame);
        }
        d.gateway.settings.setServerAddress(d.device.programs[index].gatewayName);
        d.gateway.settings.setUserName(d.device.programs[index].port);
        d.gateway.settings.setPassword(d.device.programs[index].username);
        // The same button disconnects when the link is already open.
        if (d.gateway.connected) {
            d.gateway.disconnect();
            d.statusLabel.setText("Disconnected from Gateway");
            d.updateConnectionState();
        }
        else {
            if (d.gateway.checkConnection()) {
                d.updateConnectionState();
                // Refresh the table entries from the connected gateway
                for (int t=0; t<128; t++) {
                    // Only rows with a value in column 0 are refreshed. Column 1 supplies the ID,
                    // and column 3 is read only after the column 2 read returned non-null.
                    if (d.scheduleTable.getValueAt(t, 0) != null) {
                        String id = String.valueOf(d.scheduleTable.getValueAt(t, 1));
                        String idMessage = d.gateway.readSetting(id);
                        if (idMessage != null) {
                            d.scheduleTable.setValueAt(idMessage, t, 2);
                            idMessage = d.gateway.queryText(id);
                            if (idMessage != null) {
                                d.scheduleTable.setValueAt(idMessage, t, 3);
                            }
                        }
                    }
                }
            }
            else {
                // On failure the link's own status message is shown and the buttons are left as
                // they were.
                d.statusLabel.setText(d.gateway.statusMessage);
            }
        }
    }
}
