/*
 * Background thread that writes an EthernetConfigDialog's fields back to the gateway's registers
 * in a fixed order. It sends the enabling command, then writes four addresses, username, password
 * and the flags register, then calls writeSettings and optionally reboots. Each address field is
 * parsed just before its registers are written. A bad field therefore stops the run after earlier
 * fields were already written, and leaves that field selected and focused. Text fields take one
 * register per character, padded with zeros to 16.
 */
package ValvaLia;

final class GatewayWriteThread extends Thread
{
    private EthernetConfigDialog gateway;
    private int[] ipNumbers = new int[4];
    private String textValue;
    private int textLength;
    
    GatewayWriteThread(EthernetConfigDialog parent)
    {
        super();
        gateway = parent;
    }
    
    public final void run()
    {
        gateway.statusLabel.setText("");
        String response;
        try {         
            // An empty reply or "Quit" to the MENABLE command ends the run before any register is
            // written.
            if ((response = gateway.gateway.sendCommand("MENABLE", 255)).equals("") ||
            response.equals("Quit")) {
                return;
            }
            if (!gateway.parseIpAddress(gateway.ipAddressField.getText(), ipNumbers)) {
                gateway.ipAddressField.selectAll();
                gateway.ipAddressField.requestFocus();
                return;
            }
            for (int i = 0; i < 4; i++) {
                gateway.writeRegister(524 + i, ipNumbers[i]);
            }
            if (!gateway.parseIpAddress(gateway.subnetMaskField.getText(), ipNumbers)) {
                gateway.subnetMaskField.selectAll();
                gateway.subnetMaskField.requestFocus();
                return;
            }
            for (int i = 0; i < 4; i++) {
                gateway.writeRegister(528 + i, ipNumbers[i]);
            }
            if (!gateway.parseIpAddress(gateway.routerIpField.getText(), ipNumbers)) {
                gateway.routerIpField.selectAll();
                gateway.routerIpField.requestFocus();
                return;
            }
            for (int i = 0; i < 4; i++) {
                gateway.writeRegister(532 + i, ipNumbers[i]);
            }
            if (!gateway.parseIpAddress(gateway.dnsServerField.getText(), ipNumbers)) {
                gateway.dnsServerField.selectAll();
                gateway.dnsServerField.requestFocus();
                return;
            }
            for (int i = 0; i < 4; i++) {
                gateway.writeRegister(536 + i, ipNumbers[i]);
            }
            // Registers 540–543 receive the same four numbers just parsed from the DNS field.
            for (int i = 0; i < 4; i++) {
                gateway.writeRegister(540 + i, ipNumbers[i]);
            }
            textValue = gateway.usernameField.getText();
            textLength = textValue.length(); 
            // Characters past the sixteenth are not written; "admin" becomes codes 97, 100, 109,
            // 105, 110 followed by eleven zeros.
            for (int i = 0; i < 16; i++) {
                if (i < textLength) {
                    gateway.writeRegister(634 + i, (int)textValue.charAt(i));
                } else {
                    gateway.writeRegister(634 + i, 0);
                }
            }
            textValue = gateway.passwordField.getText();
            textLength = textValue.length(); 
            for (int i = 0; i < 16; i++) {
                if (i < textLength) {
                    gateway.writeRegister(650 + i, (int)textValue.charAt(i));
                } else {
                    gateway.writeRegister(650 + i, 0);
                }
            }
            // Only bit value 2 changes: flags 5 becomes 7 with Yes selected, and 7 becomes 5 with
            // No.
            if (gateway.usernameYesRadio.isSelected()) {
                gateway.flags |= 2;
            } else {
                gateway.flags &= ~2;
            }
            gateway.writeRegister(566, (int)gateway.flags);
            gateway.writeSettings();
            // With reboot ticked, a fixed command string is sent after writeSettings, and the
            // status ends with " Rebooting Gateway..Done!" instead of " Done!".
            if (gateway.rebootCheckBox.isSelected()) {
                EthernetConfigDialog.showStatus(gateway, gateway.statusLabel.getText() + " Rebooting Gateway");
                gateway.gateway.sendCommand("Mw4011000080", 255);
                EthernetConfigDialog.showStatus(gateway, gateway.statusLabel.getText() + "..Done!");
                return;
            }
            EthernetConfigDialog.showStatus(gateway, gateway.statusLabel.getText() + " Done!");
        } catch (Exception e) {
            // Any failure is printed and shown in the status label.
            System.out.println(e.toString());
            gateway.statusLabel.setText(gateway.statusLabel.getText() + " Error: " + e.toString());
        }
    }
}
