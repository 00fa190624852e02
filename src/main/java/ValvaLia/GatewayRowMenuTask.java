/*
 * Runnable carrying a row name from a DevicePollThread; when run it works on that thread's owner
 * frame, changing its device table, view and popup menu.
 */
package ValvaLia;

final class GatewayRowMenuTask implements Runnable
{
    private DevicePollThread gatewayTab;
    private String rowName;
    
    GatewayRowMenuTask(DevicePollThread g, String str)
    {
        gatewayTab = g;
        rowName = str;
    }

    // Inserts a new device row at the top, selects it and opens its popup menu
    public final void run()
    {
        // Row fields: the name, two empty strings, and the fixed values "1780" and "450".
        String[] deviceDataRow = new String[5];
        deviceDataRow[0] = rowName;
        deviceDataRow[1] = "";
        deviceDataRow[2] = "";
        deviceDataRow[3] = "1780";
        deviceDataRow[4] = "450";
        gatewayTab.owner.addDevice(0, deviceDataRow);
        gatewayTab.owner.deviceTable.setValueAt(new Boolean(true), 0, 0);
        gatewayTab.owner.deviceTable.setRowSelectionInterval(0, 0);
        int deviceIndex; 
        gatewayTab.owner.fitToView();
        // getSelectedRow returns -1 when nothing is selected, and then no menu appears. Otherwise
        // deviceIcons must follow table row order, and the menu opens 20 pixels right of and below
        // that icon.
        if ((deviceIndex = gatewayTab.owner.deviceTable.getSelectedRow()) >= 0) {
            gatewayTab.owner.menu.show(gatewayTab.owner.canvas,
                gatewayTab.owner.deviceIcons[deviceIndex].getLocation().x+20,
                gatewayTab.owner.deviceIcons[deviceIndex].getLocation().y+20);        
        }
    }
}
