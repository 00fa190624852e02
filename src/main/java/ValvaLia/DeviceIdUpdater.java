/*
 * Runs on the event dispatch thread once the connect listener posts it for the USB entry. It asks
 * the link for a reply through requestAccessLevel and shows a logon failure or silence in the
 * status label. Any other reply refreshes the dialog's connection state, and an IR reply becomes a
 * device ID whose setting and text are fetched into table row 0.
 */
package ValvaLia;

final class DeviceIdUpdater implements Runnable {
    private ScheduleReaderDialog d;

    DeviceIdUpdater(ScheduleReaderDialog parent) {
        d = parent;
    }

    @Override
    public final void run() {
        String programId;
        String portsString;
        int id;

        // LogOnFailure is matched ignoring case and means the serial server was not reached, so
        // the link is not disconnected here.
        if ((portsString = d.gateway.requestAccessLevel()).equalsIgnoreCase("LogOnFailure")) {
            d.statusLabel.setText("Can't connect to Serial Server");
            return;
        }
        // An empty reply means the server answered but the device did not, so the link is dropped.
        if (portsString.equals("")) {
            d.statusLabel.setText("No response from device");
            d.gateway.disconnect();
            return;
        }
        d.updateConnectionState();
        // An "IR" reply carries the device ID as two hex digits at positions 2-3 and must be
        // at least 5 characters long. The result always goes into table row 0.
        if (portsString.length() >= 5 && portsString.substring(0, 2).equals("IR")) {
            try {
                // For example, a reply starting IR1A gives id 26, which toHex2 reformats as the ID
                // that is shown and stored.
                id = Integer.parseInt(portsString.substring(2, 4), 16);
                programId = d.gateway.toHex2(id);
                d.statusLabel.setText("Found Device ID = " + programId);
                d.scheduleTable.setValueAt(new Boolean(true), 0, 0);
                d.scheduleTable.setValueAt(programId, 0, 1);
                // Column 3 is queried only after the setting read for column 2 returned non-null.
                if ((portsString = d.gateway.readSetting(programId)) != null) {
                    d.scheduleTable.setValueAt(portsString, 0, 2);
                    if ((portsString = d.gateway.queryText(programId)) != null) {
                        d.scheduleTable.setValueAt(portsString, 0, 3);
                    }
                }
            }
            catch (Exception e) {
                System.out.println(e);
                d.statusLabel.setText("Error retrieving Device ID");
            }
        }
    }
}
