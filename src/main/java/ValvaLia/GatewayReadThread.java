/*
 * Background thread that fills an EthernetConfigDialog from the gateway's registers: four
 * addresses, username, password, a flags register and, through readClockSettings, the clock.
 * dialogOpened is true for the whole read and is cleared on success, on clock failure and on any
 * exception. Polling starts only after every read succeeds; any failure leaves "Comm Error with
 * Gateway" in the status.
 */
package ValvaLia;

final class GatewayReadThread extends Thread
{
    private EthernetConfigDialog gateway;
    private String textBuffer;
    private char currentChar;
    private int settingValue;
    
    GatewayReadThread(EthernetConfigDialog parent)
    {
        super();
        gateway = parent;
    }
    
    public final void run()
    {
        gateway.dialogOpened = true; 
        gateway.statusLabel.setText("Retrieving Settings ");
        try {
            gateway.ipAddress = gateway.readIpAddress(524);
            gateway.ipAddressField.setText(gateway.ipAddress);
            if (gateway.ipAddress.equalsIgnoreCase("0.0.0.0")) {
                gateway.dhcpCheckBox.setSelected(true);
                gateway.updateIpFields(); 
            }
            gateway.subnetMask = gateway.readIpAddress(528); 
            gateway.subnetMaskField.setText(gateway.subnetMask);
            gateway.routerIp = gateway.readIpAddress(532); 
            gateway.routerIpField.setText(gateway.routerIp);
            gateway.dnsServerField.setText(gateway.readIpAddress(536)); 
            textBuffer = "";
            // Each of the 16 registers holds one character code. trim removes every char at or
            // below a space, including the zeros GatewayWriteThread writes after short text, so
            // 'a','d','m','i','n' followed by eleven zeros gives "admin".
            for (int i = 0; i < 16; i++) {
                currentChar = (char)gateway.readRegisterValue(634 + i); 
                textBuffer += currentChar;
            } 
            gateway.usernameField.setText(textBuffer.trim());
            textBuffer = "";
            for (int i = 0; i < 16; i++) {
                currentChar = (char)gateway.readRegisterValue(650 + i); 
                textBuffer += currentChar;
            } 
            gateway.passwordField.setText(textBuffer.trim());
            textBuffer = "";
            for (int i = 0; i < 16; i++) {
                currentChar = (char)gateway.readRegisterValue(666 + i); 
                textBuffer += currentChar;
            } 
            // Register 566 holds option bits, and bit value 2 selects the username Yes radio,
            // otherwise No. The whole value is kept in flags so GatewayWriteThread can change that
            // bit and write the other bits back.
            settingValue = gateway.readRegisterValue(566);
            gateway.flags = (short)settingValue; 
            if ((settingValue & 2) != 0) 
                gateway.usernameYesRadio.setSelected(true); 
            else 
                gateway.usernameNoRadio.setSelected(true);             
            if (gateway.readClockSettings()) {
                EthernetConfigDialog.showStatus(gateway, gateway.statusLabel.getText() + " Done!");
                gateway.startPolling();
            } else {
                EthernetConfigDialog.showStatus(gateway, "Comm Error with Gateway");
            }
            gateway.dialogOpened = false; 
        } catch (Exception e) {
            System.out.println(e.toString());
            EthernetConfigDialog.showStatus(gateway, "Comm Error with Gateway");
            gateway.dialogOpened = false;
        }
    }
}
