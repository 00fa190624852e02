/*
 * Lets the user view and edit a gateway's network addresses, login options and clock settings in a
 * modal Swing dialog that exchanges text commands with the gateway through a DeviceLink.
 * initComponents builds an absolutely positioned panel, and saveComponentBounds records those
 * original bounds. Every showing rescales the panel from that record, may start a status poller,
 * and every hiding disconnects. Retrieve and save each ask for confirmation and then run a
 * separate reader or writer thread, while the dialog offers register, address and clock helpers
 * for reading and writing gateway data. The event handlers are static methods that take the dialog
 * as their first argument.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Modal dialog for the gateway's network and clock settings. Its absolute layout is rescaled by
 * UiConstants.scale each time it is shown, and hiding it disconnects the gateway.
 */
public final class EthernetConfigDialog extends JDialog {
   
    /**
     * Parent frame. The child dialogs opened from here use it as their owner, and setVisible adds
     * its insets to size this window.
     */
    JFrame owner; 
    // Variables for Dynamic Layout
    private ComponentBounds[] componentBounds; 
    
    // Internal Variables
    boolean closed = false;
    /**
     * Link used for every command. It must be non-null before setVisible is called in either
     * direction, because both branches dereference it.
     */
    DeviceLink gateway;
    /**
     * Counts successful register replies, not errors. On reaching 5 it resets and a '*' is
     * appended to the status text, so the marker grows by one for every fifth reply.
     */
    private int commandErrorCount;
    boolean dialogOpened;
    String ipAddress;
    /**
     * Last address typed while DHCP was off. It is put back into the IP field when DHCP is turned
     * off again.
     */
    private String staticIpAddress;
    /**
     * Created on first use by pickFromDialog and then reused, so it stays where it was first
     * placed.
     */
    private SlotEditorDialog valuePicker;
    private TimePickerDialog timePicker;
    /**
     * Last time picked in any TimePickerDialog. It is handed to the next picker and stays 0 until
     * a pick completes.
     */
    private int timePickerValue = 0;
    /**
     * Assigned only by startPolling, which checks it so that a second poller is not started while
     * this one is alive.
     */
    private Thread pollingThread;
    
    /**
     * initComponents must run first because every component field is null before it. The
     * UiConstants texts then replace the defaults it sets.
     */
    public EthernetConfigDialog(JFrame parent) {

        // The true argument makes the dialog modal, so super.setVisible(true) in setVisible blocks
        // its caller until the dialog is hidden.
        super(parent, true);
            
        // Initialization code
        initComponents();
        
        // Set Titles
        setTitle(UiConstants.ethernetConfigTitle);
        // Only these labels and buttons get UiConstants texts. The time server, time zone, DST,
        // auto-adjust and display labels keep the English defaults from initComponents.
        ipAddressLabel.setText(UiConstants.ipAddressText);
        subnetMaskLabel.setText(UiConstants.subnetMaskText);
        routerIpLabel.setText(UiConstants.routerIpText);
        dnsServerLabel.setText(UiConstants.dnsServerText);
        usernameLabel.setText(UiConstants.usernameText);
        passwordLabel.setText(UiConstants.passwordText);
        usernameUseLabel.setText(UiConstants.useUsernamePasswordText);
        retrieveButton.setText(UiConstants.retrieveSettingsText);
        saveButton.setText(UiConstants.saveSettingsText);
        closeButton.setText(UiConstants.closeText);
        helpButton.setText(UiConstants.helpText);
        rebootCheckBox.setText(UiConstants.rebootAfterSaveText);
        usernameYesRadio.setText(UiConstants.yesText);
        usernameNoRadio.setText(UiConstants.noText);
        
        // Assigned after initComponents, which never reads it. setVisible, the pickers and the
        // handlers all need it.
        owner = parent;
            
        // Add Esc key Listener 
        EscapeKeyListener escListener = new EscapeKeyListener(this);
        // The key listener is added to these four buttons only, so Escape is handled only while
        // one of them has focus.
        saveButton.addKeyListener(escListener);
        retrieveButton.addKeyListener(escListener);
        closeButton.addKeyListener(escListener);
        helpButton.addKeyListener(escListener);
        
        // The combo's contents become UiConstants.timeZoneIds. writeSettings reads the selection
        // back through parseTime, which accepts only entries whose colon is at index 5 or 6, such
        // as 'UTC+5:30' or 'UTC-10:00', and yields 0 for any other entry.
        timeZoneCombo.setModel(
            new DefaultComboBoxModel<String>(UiConstants.timeZoneIds));  

        helpButton.setVisible(true);
        // Must run after initComponents has placed every child at its unscaled bounds and before
        // any showing rescales them, because setVisible always scales from these saved values.
        saveComponentBounds();
    }

    /**
     * Snapshots each panel child's position and size into componentBounds, indexed by the child's
     * position in mainPanel.getComponents(). A slot for a child that is not a JComponent would
     * stay null, but every child added in initComponents is a Swing component, so each slot is
     * filled.
     */
    private void saveComponentBounds(){        

        ArrayList<Component> componentList = new ArrayList<Component> (); 
        int componentCount = 0;
        
        // Sized from the current child count, so a child added to the panel later has no saved
        // bounds.
        componentBounds = new ComponentBounds[mainPanel.getComponents().length]; 

        for (Component component : mainPanel.getComponents()) {

            if (component instanceof JComponent){

                componentBounds[componentCount] = new ComponentBounds();
                componentBounds[componentCount].x = component.getX();
                componentBounds[componentCount].y = component.getY();
                componentBounds[componentCount].width = component.getWidth();
                componentBounds[componentCount].height = component.getHeight();
            }

            componentCount++;
        } 
    }

    /**
     * Showing recomputes the window size and every child's bounds and font, then may start
     * polling. Hiding marks the dialog closed and disconnects. Both happen before
     * super.setVisible, which for this modal dialog blocks until it is hidden.
     */
    @Override
    public final void setVisible(boolean isVisible){
        
           if (isVisible){ // when visible scale the dialog and its components
               // The point size scales with the layout: scale 125 gives 11*125/100 = 13 after
               // integer division. This font replaces every per-component font set in
               // initComponents.
               Font font = new Font("Tahoma", Font.PLAIN, 11*UiConstants.scale/100);
                // The owner frame's insets, not this dialog's own, are added around the panel size
                // to get the window size.
                Insets dialogInsets = owner.getInsets();
               int dlgWidth =460*UiConstants.scale/100
                ;
               // At scale 100 the panel is 460 by 480, taller than the 460 by 460 set in
               // initComponents.
               int dlgHeight = 480*UiConstants.scale/100;
               mainPanel.setSize(new Dimension(dlgWidth, dlgHeight));
                setSize(new Dimension((dialogInsets.left + dialogInsets.right + dlgWidth), (dialogInsets.top + dialogInsets.bottom + dlgHeight))); 
                
                ArrayList<Component> componentList = new ArrayList<Component> (); 
                
            int componentCount = 0;
               
            // Each child is scaled from the snapshot rather than its current bounds, so showing
            // the dialog again does not compound the scaling. With scale 125, the IP field at
            // (130,30,120,20) becomes (162,37,150,25), with fractions truncated by integer
            // division.
            for (Component component : mainPanel.getComponents()) {

                if (component instanceof JComponent){
                    
                    component.setBounds(
                    componentBounds[componentCount].x *UiConstants.scale/100, 
                    componentBounds[componentCount].y*UiConstants.scale/100, 
                    componentBounds[componentCount].width*UiConstants.scale/100, 
                    componentBounds[componentCount].height*UiConstants.scale/100);
                   
                   component.setFont (font); 

                   // Advances only for JComponents. This lines up with saveComponentBounds because
                   // every panel child is one.
                   componentCount++;
               }

            }
            DeviceLink gatewayDevice = gateway;
            // Polling starts only when the link reports connected. It is queued with invokeLater
            // because super.setVisible(true) below blocks for this modal dialog; the queued task
            // then runs from the modal event loop once the dialog is up.
            if (gatewayDevice.connected) SwingUtilities.invokeLater(new StartWorkerTask(this)); // start polling the gateway
            } else { 
               // mark this dialog closed.
               closed = true;
               // Disconnect from controller
               gateway.disconnect();                
               setStatus ("Connection Closed");
           } // end if else
           // Runs last in both branches, so sizing is done before the window appears and the
           // disconnect is done before it disappears.
           super.setVisible (isVisible);
       }// end setVisible method
    
    
    //Error
    private void setErrorStatus (String message) {
        // Red marks errors and setStatus switches back to black, so the colour always follows the
        // most recent call.
        statusLabel.setForeground (Color.red);
        statusLabel.setText (message); 
    }

    //Status
    private void setStatus (String message) {
        statusLabel.setForeground (Color.black);
        statusLabel.setText (message); 
    }

    /**
     * Reads one register by sending 'MR' followed by toHex4 of the register number. It returns the
     * value parsed from reply characters 2 and 3, or -1 when the reply is empty, equals 'Quit' or
     * cannot be parsed; a reply under four characters counts as unparseable. Because it is
     * synchronized on the dialog, it never overlaps writeRegister.
     */
    public final synchronized int readRegisterValue (int iregisterNumber) {

        String returnString;
        String portIdHexString;

        // First send the Read Single Holding Register Command
        if((returnString = gateway.sendCommand("MR"+DeviceLink.toHex4(iregisterNumber),0xFF)).equals("") ||
                returnString.equals("Quit")) return (-1);


        // OK... we got a reply; every 5th reply appends a marker to the status
        commandErrorCount ++; 
        if(commandErrorCount == 5) { setStatus(statusLabel.getText()+"*"); commandErrorCount = 0;}

        try{
            // Only characters 2 and 3 are parsed; anything after them is ignored.
            portIdHexString = returnString.substring(2,4);
            return(DeviceLink.parseHex(portIdHexString));
        } catch(Exception e) { return (-1); }
    }

    /**
     * Sends 'MW' with the register and value, and returns true for any non-empty reply other than
     * 'Quit' without checking the reply's content. On an empty or 'Quit' reply it throws a checked
     * Exception('Comm Error') through sneakyThrow. It never returns false, so callers must catch
     * Exception to see a failure.
     */
    public final synchronized boolean writeRegister(int iregisterNumber, int ivalue) {

        String returnString;        

        try
        {
            // First send the Write Single Holding Register Command
            if((returnString = gateway.sendCommand("MW"+DeviceLink.toHex4(
                iregisterNumber)+DeviceLink.toHex2(ivalue),0xFF)).equals("")  || returnString.equals("Quit"))
               
                throw new Exception("Comm Error");

                // OK... we got a reply; every 5th reply appends a marker to the status
            
            commandErrorCount ++; 
            if(commandErrorCount == 5) { setStatus(statusLabel.getText()+"*");commandErrorCount = 0;}
                return (true);

        }
        catch(Throwable e)
        {
            // sneakyThrow rethrows the same Throwable unchanged, including any unchecked exception
            // from sendCommand.
            throw sneakyThrow(e);
        }
    }

    // Read IP Address from 4 registers and returns its string equivalent
    public final String readIpAddress (int iregisterNumber) {               

        try {
            String IPString = "";

            for(int i=0; i<4; i++) {    
                int value = 0;
                if((value = readRegisterValue(iregisterNumber+i)) < 0) throw new Exception("Comm Error");
                    IPString += String.valueOf(value);

                if (i<3) IPString += ".";
            }
            return (IPString);            
        }
        catch(Throwable e) { 
            throw sneakyThrow(e);
        }
    }


    //To read the clock configuration of the gateway.
    public final boolean readClockSettings() {

        // Makes three requests in order: two text records, then one block of eight fields. A text
        // reply must be longer than 4 characters, and its field receives the reply without the
        // first three characters and the last one. The first reply that fails its check returns
        // false; controls already filled keep their new values and later ones are left unchanged.
        // Returns true only when all three replies pass.
        String returnString = "";
        int temp = 0;

        // First send the Read Single Holding Register Command
        if((returnString = gateway.sendCommand("RX$"+DeviceLink.toHex4(1), 0xFF )).length() > 4) {
            // parse Time Server Sub-String 
            phpTimeServerField.setText(returnString.substring(3,returnString.length()-1));            
        }            
        else return (false);


        // First send the Read Single Holding Register Command
        if((returnString = gateway.sendCommand("RX$"+DeviceLink.toHex4(2), 0xFF )).length() > 4) {
            // parse GET String Sub-String 
            phpGetStringField.setText(returnString.substring(3,returnString.length()-1));
        }            
        else return (false);           


        // Read the Time Zone, DST and auto adjust settings
        if((returnString = gateway.sendCommand("RXI"+DeviceLink.toHex4(1)+DeviceLink.toHex2(8), 0xFF )).length() == 36) {
            
            // Parse Time Zone & set Combo box
            int offset =  DeviceLink.parseSigned16(returnString.substring(3,7));
            // Convert the 16 bit value to a signed offset.
            if(offset > 32767) offset -= 65536;

            // The block reply must be exactly 36 characters: a 3-character prefix, eight
            // 4-character fields at 3 to 35, and one trailing character. The time zone is a signed
            // HHMM value; -530 gives offset/100 = -5 and |offset| % 100 = 30, producing 'UTC-5:'
            // followed by toDecimal2 of 30. Only the combo selection is queued on the event
            // thread; the other controls here are set directly on the calling thread.
            String displayString = "UTC";
            if(offset >= 0) displayString += "+";
            
            // Display the offset as HH:MM
            displayString += (offset/100) + ":";
            displayString += DeviceLink.toDecimal2(Math.abs(offset) % 100);
            
            // Auto Update the Combo box.
            SwingUtilities.invokeLater( new SelectedItemTask(this,displayString));
            
            // Parse DST                
            if((temp =  DeviceLink.parseSigned16(returnString.substring(7,11))) == 0) dstCheckBox.setSelected(false);
            else dstCheckBox.setSelected(true);
            
            // Parse DST On date
            dstOnDate = DeviceLink.parseSigned16(returnString.substring(11,15));
            // Update the Button
            dstOnDateButton.setText(ScheduleFrame.formatTimeCode(dstOnDate));
            
            // Parse DST On time in HHMM format
            dstOnTime = DeviceLink.parseSigned16(returnString.substring(15,19));
            // Update the button
            dstOnTimeButton.setText(DeviceLink.toDecimal2(dstOnTime/100)+":"+
                DeviceLink.toDecimal2(dstOnTime%100));
            
            // Parse DST OFF date
            dstOffDate = DeviceLink.parseSigned16(returnString.substring(19,23)); 
            // Dates use ScheduleFrame.formatTimeCode, the same formatting the date handlers apply
            // after a pick. Times are HHMM integers, so 630 is split into 6 and 30 by /100 and
            // %100.
            dstOffDateButton.setText(ScheduleFrame.formatTimeCode(dstOffDate));
            
            // Parse DST OFF time in HHMM format
            dstOffTime = DeviceLink.parseSigned16(returnString.substring(23,27)); 
            dstOffTimeButton.setText(DeviceLink.toDecimal2(dstOffTime/100)+":"+DeviceLink.toDecimal2(dstOffTime%100));             
            
            // Parse Auto Adjust time
            autoAdjustTime = DeviceLink.parseSigned16(returnString.substring(27,31)); 
            autoAdjustButton.setText(DeviceLink.toDecimal2(autoAdjustTime/100)+":"+DeviceLink.toDecimal2(autoAdjustTime%100));
            
            // Parse Auto Update
            if((temp =  DeviceLink.parseSigned16(returnString.substring(31,35))) == 0) autoUpdateCheckBox.setSelected(false);           
            else  autoUpdateCheckBox.setSelected(true);
            
            
        }            
        else return (false);                        

        return (true); // return success  
    }

    
    /**
     * Sends the two text records, then one block command carrying eight fields in the same order
     * readClockSettings parses them: time zone, DST flag, DST on date and time, DST off date and
     * time, auto-adjust time and auto-update flag. Replies are not inspected, and the method
     * returns true in every case. The DST and auto-adjust values come from the int fields, not
     * from the button texts.
     */
    public final boolean writeSettings() {
        String command;
                                
        command = "WX$"+DeviceLink.toHex4(1)+phpTimeServerField.getText();
        gateway.sendCommand(command,0xFF);

        command = "WX$"+DeviceLink.toHex4(2)+phpGetStringField.getText();
        gateway.sendCommand(command,0xFF);       
        
        command = "WXI"+DeviceLink.toHex4(1)+DeviceLink.toHex2(8);
        // Read the time zone offset in HHMM
        int offset = parseTime(String.valueOf(timeZoneCombo.getSelectedItem()));
        command += DeviceLink.toHex4(offset);
        // DST On / Off
        if (dstCheckBox.isSelected()) command+="0001"; else command+="0000";
        // DST ON Date
        command += DeviceLink.toHex4(dstOnDate);
        // DST ON Time in HHMM
        command += DeviceLink.toHex4(dstOnTime);
        // DST OFF Date
        command += DeviceLink.toHex4(dstOffDate);
        // DST OFF Time in HHMM
        command += DeviceLink.toHex4(dstOffTime);
        // Auto Adjust Time in HHMM
        command += DeviceLink.toHex4(autoAdjustTime);
        // Auto Update Clock
        if (autoUpdateCheckBox.isSelected()) command+="0001"; else command+="0000";        
        gateway.sendCommand(command,0xFF);
        
        return(true);
    }

    
    /**
     * Converts 'UTC±H:MM' or 'UTC±HH:MM' into signed HHMM. For 'UTC+5:30' the colon is at 5 and
     * '+5' parses to 5, giving 500; the minutes 30 are then added for 530. 'UTC-10:00' gives
     * -1000. A colon outside positions 5 and 6, or no colon, gives 0. Any exception, including one
     * from a null argument, returns what was accumulated so far, such as hours*100 when only the
     * minutes fail.
     */
    private static int parseTime(String currentSelected) {

        int position = 0;
        int result = 0;

        try {

            if((position = currentSelected.indexOf(":")) < 5 || position >6) return(0);
                result = Integer.parseInt(currentSelected.substring(3,position))*100;
                int minutes = Integer.parseInt(currentSelected.substring(position+1,position+3));
                // minutes carry the sign of the hour part
                result += currentSelected.charAt(3) == '-' ? -minutes : minutes;
        }

        catch(Exception e) 
        {
        }

        return (result);
    }

    
    /**
     * Loads value into the shared SlotEditorDialog, shows it modally, and returns its dateCode
     * once it closes. What dateCode holds after a cancel is up to that dialog.
     */
    private int pickFromDialog(int value){
        
        if (valuePicker == null){ 
            
            valuePicker = new SlotEditorDialog(owner, true);
            // Positioned only when it is created, relative to where this dialog was at that
            // moment.
            valuePicker.setLocation(getX() + 100, getY() + 100);
        }
        
        valuePicker.setDateCode(value);
        valuePicker.setVisible(true);
        
        return valuePicker.dateCode;
    }

    
    /**
     * Builds a fresh TimePickerDialog for every pick and lays it out before showing it. On cancel,
     * value is returned unchanged and timePickerValue is left alone. Otherwise the parsed time is
     * stored in timePickerValue, handed to the next picker, and returned.
     */
    private int pickTime(int value) {

        
        timePicker = new TimePickerDialog(owner, true,false, value,timePickerValue);// new dialog every time
        timePicker.layoutComponents(); // initialize
        timePicker.setLocation(getX() + 30, getY() + 30);
        timePicker.setVisible(true);
        if(timePicker.cancelled) return value; // cancelled
        timePickerValue = timePicker.parseTime();
        return timePickerValue;        
    }

    final boolean parseIpAddress(String ipString, int ValuePlace[]) {

        try {
            for(int i=0; i<4; i++) {

                String portString;

                if(i<3)
                    portString = ipString.substring(0,ipString.indexOf("."));
                else
                    portString = ipString;

                ValuePlace[i] = Integer.parseInt(portString);

                if(ValuePlace[i] > 255 || ValuePlace[i] < 0) {
                    setErrorStatus(UiConstants.ipRangeError);
                    return (false);
                }

                if (i<3)
                    ipString = ipString.substring(ipString.indexOf(".")+1);
            }
            
            setStatus ("");
            return(true);
        }
        catch(Exception e) {
            setErrorStatus (UiConstants.ipFormatError);

            return (false);
        }
    }

    // Visual Logic to aid the user in its entry...

    private void validateIpAddress(String ipString) {

        // The parsed octets are thrown away, so the only effect is the status message.
        int ValuePlace[] = new int [4];

        parseIpAddress(ipString, ValuePlace);
    }

    final void updateIpFields() {

        if(dhcpCheckBox.isSelected()) {
            // Saving only while the field is still enabled keeps a repeated call with DHCP on from
            // overwriting the stored static address with 0.0.0.0.
            if(ipAddressField.isEnabled()) staticIpAddress = ipAddressField.getText();
            ipAddressField.setText("0.0.0.0");
            ipAddressField.setEnabled(false);
            subnetMaskField.setText(subnetMask);
            subnetMaskField.setEnabled(false);
            routerIpField.setText(routerIp);
            routerIpField.setEnabled(false);

        }
        else {
            // The static address is restored only when leaving the disabled state with an address
            // saved; otherwise the field keeps its current text.
            if(!ipAddressField.isEnabled() && staticIpAddress != null) ipAddressField.setText(staticIpAddress);
            ipAddressField.setEnabled(true);
            subnetMaskField.setText(subnetMask);
            subnetMaskField.setEnabled(true);
            routerIpField.setText(routerIp);
            routerIpField.setEnabled(true);
        }
    }

    
    /**
     * Starts a new GatewayStatusPoller unless the previous one is still alive. A finished thread
     * is replaced rather than restarted, because a Thread can be started only once.
     */
    public final void startPolling () {
            // If the thread is not alive, start it
        if (!(pollingThread != null && pollingThread.isAlive())) {
            pollingThread = new GatewayStatusPoller(this);
            pollingThread.start();
        }
    }

    static void spareOnDateButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {}

    static void spareOffDateButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {}

    /**
     * Pressing Enter in an address field validates its text and reports the result in the status
     * label; the text itself is not changed.
     */
    static void ipAddressFieldActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.validateIpAddress(dialog.ipAddressField.getText());
    }

    static void routerIpFieldActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.validateIpAddress(dialog.routerIpField.getText());
    }

    static void subnetMaskFieldActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.validateIpAddress(dialog.subnetMaskField.getText());
    }

    static void timeServerFieldActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {}

    static void dnsServerFieldActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.validateIpAddress(dialog.dnsServerField.getText());
    }

    static void usernameFieldActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {}

    static void usernameYesRadioActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {}

    /**
     * The confirmation is modal, so confirmed is read only after the user closes it. The read then
     * runs on its own GatewayReadThread, so the event thread is not held while it works.
     */
    static void retrieveButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        ConfirmDialog confirmDialog = new ConfirmDialog(dialog.owner);
        confirmDialog.setModal(true);
        confirmDialog.messageLabel.setText(UiConstants.retrieveConfirmText);
        confirmDialog.setLocationRelativeTo(dialog.owner);
        confirmDialog.setVisible(true);
        if (confirmDialog.confirmed) {
            confirmDialog.setVisible(false);
            GatewayReadThread retrieveThread = new GatewayReadThread(dialog);
            retrieveThread.start();
        }
    }

    static void saveButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        ConfirmDialog confirmDialog = new ConfirmDialog(dialog.owner);
        confirmDialog.setModal(true);
        confirmDialog.messageLabel.setText(UiConstants.saveConfirmText);
        confirmDialog.setLocationRelativeTo(dialog.owner);
        confirmDialog.setVisible(true);
        if (confirmDialog.confirmed) {
            confirmDialog.setVisible(false);
            // Saving is not available in this connection mode
            if (dialog.connectionMode > 1) {
                MessageDialog messageDialog = new MessageDialog(dialog.owner, true, UiConstants.notAvailableTitle,
                        UiConstants.notAvailableLine1, UiConstants.notAvailableLine2, "");
                messageDialog.setVisible(true);
                return;
            }
            GatewayWriteThread saveThread = new GatewayWriteThread(dialog);
            saveThread.start();
        }
    }

    /**
     * sendMode is set to 255 before the modal clock dialog opens, and the status is cleared once
     * that dialog closes.
     */
    static void setClockButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        DateTimeDialog clockDialog = new DateTimeDialog(dialog.owner, dialog.gateway, true);
        clockDialog.sendMode = 255;
        clockDialog.setVisible(true);
        dialog.setStatus("");
    }

    /**
     * Hiding goes through the overridden setVisible, so closing also disconnects the gateway.
     */
    static void closeButtonMouseClicked(EthernetConfigDialog dialog, MouseEvent event) {
        dialog.setVisible(false);
    }

    static void helpButtonMouseClicked(EthernetConfigDialog dialog, MouseEvent event) {}

    static void helpButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        ComponentBounds.showHelp("connectGW.htm");
    }

    static void autoUpdateCheckBoxActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {}

    static void getStringFieldActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {}

    /**
     * The picked code is stored in the field that writeSettings sends, and shown with the same
     * formatting readClockSettings uses.
     */
    static void dstOnDateButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.dstOnDate = dialog.pickFromDialog(dialog.dstOnDate);
        dialog.dstOnDateButton.setText(ScheduleFrame.formatTimeCode(dialog.dstOnDate));
    }

    static void dstOffDateButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.dstOffDate = dialog.pickFromDialog(dialog.dstOffDate);
        dialog.dstOffDateButton.setText(ScheduleFrame.formatTimeCode(dialog.dstOffDate));
    }

    /**
     * Same pattern for times: the HHMM result, such as 1745, is shown as hours 17 and minutes 45
     * through /100 and %100.
     */
    static void autoAdjustButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.autoAdjustTime = dialog.pickTime(dialog.autoAdjustTime);
        dialog.autoAdjustButton.setText(DeviceLink.toDecimal2(dialog.autoAdjustTime/100)+":"+
            DeviceLink.toDecimal2(dialog.autoAdjustTime%100));
    }

    static void dstOffTimeButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.dstOffTime = dialog.pickTime(dialog.dstOffTime);
        dialog.dstOffTimeButton.setText(DeviceLink.toDecimal2(dialog.dstOffTime/100)+":"+
            DeviceLink.toDecimal2(dialog.dstOffTime%100));
    }

    static void dstOnTimeButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.dstOnTime = dialog.pickTime(dialog.dstOnTime);
        dialog.dstOnTimeButton.setText(DeviceLink.toDecimal2(dialog.dstOnTime/100)+":"+
            DeviceLink.toDecimal2(dialog.dstOnTime%100));
    }

    static void updateClockButtonActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        // Sends a fixed command string and ignores the reply; nothing in the dialog changes.
        dialog.gateway.sendCommand("Wb0407FF", 255);
    }

    static void dhcpCheckBoxActionPerformed(EthernetConfigDialog dialog, ActionEvent event) {
        dialog.updateIpFields();
    }

    /**
     * Lets other classes in the package set a normal, black status message.
     */
    static void showStatus(EthernetConfigDialog dialog, String message) {
        dialog.setStatus(message);
    }

    // Lets checked exceptions pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast does nothing
        // at run time. The original Throwable, checked or not, is thrown as it is. The
        // RuntimeException return value is never produced; it lets callers write 'throw
        // sneakyThrow(e)' so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Values above 1 make the save handler refuse to write.
     */
    int connectionMode = 1;
    /**
     * Texts that updateIpFields copies into the subnet and router fields. Nothing in this class
     * assigns them.
     */
    String subnetMask;  
    String routerIp;

    short flags = 0;

    /**
     * DST dates as received from the gateway or returned by the date picker; writeSettings sends
     * them back as they are.
     */
    int dstOnDate;
    /**
     * Times are HHMM integers, so 230 means 2:30.
     */
    int dstOnTime;
    int dstOffDate;
    int dstOffTime;
    int autoAdjustTime;
    /**
     * Creates every component, registers a listener object built with this dialog on each
     * interactive one, and places each child at fixed bounds on a null-layout panel. These are the
     * unscaled bounds that saveComponentBounds records.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        spareOnDateButton = new JButton();
        modeGroup = new ButtonGroup();
        new ButtonGroup();
        spareOffDateButton = new JButton();
        mainPanel = new JPanel();
        ipAddressField = new JTextField();
        ipAddressLabel = new JLabel();
        subnetMaskLabel = new JLabel();
        routerIpLabel = new JLabel();
        routerIpField = new JTextField();
        subnetMaskField = new JTextField();
        timeServerLabel = new JLabel();
        phpTimeServerField = new JTextField();
        dnsServerLabel = new JLabel();
        dnsServerField = new JTextField();
        separator = new JSeparator();
        usernameLabel = new JLabel();
        usernameField = new JTextField();
        passwordLabel = new JLabel();
        usernameUseLabel = new JLabel();
        usernameYesRadio = new JRadioButton();
        usernameNoRadio = new JRadioButton();
        retrieveButton = new JButton();
        saveButton = new JButton();
        passwordField = new JPasswordField();
        setClockButton = new javax.swing.JButton();
        rebootCheckBox = new javax.swing.JCheckBox();
        closeButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        helpButton = new javax.swing.JButton();
        timeZoneCombo = new javax.swing.JComboBox<String>();
        timeZoneLabel = new javax.swing.JLabel();
        autoUpdateCheckBox = new javax.swing.JCheckBox();
        dstCheckBox = new javax.swing.JCheckBox();
        dstOnDateLabel = new javax.swing.JLabel();
        dstOnTimeLabel = new javax.swing.JLabel();
        dstOffDateLabel = new javax.swing.JLabel();
        dstOffTimeLabel = new javax.swing.JLabel();
        phpGetStringField = new javax.swing.JTextField();
        autoAdjustLabel = new javax.swing.JLabel();
        dstOnDateButton = new javax.swing.JButton();
        dstOffDateButton = new javax.swing.JButton();
        autoAdjustButton = new javax.swing.JButton();
        dstOffTimeButton = new javax.swing.JButton();
        dstOnTimeButton = new javax.swing.JButton();
        phpGetStringLabel = new javax.swing.JLabel();
        updateClockButton = new javax.swing.JButton();
        separator2 = new javax.swing.JSeparator();
        lcdScrollPane = new javax.swing.JScrollPane();
        lcdDisplay = new javax.swing.JTextArea();
        lcdLabel = new javax.swing.JLabel();
        dhcpCheckBox = new javax.swing.JCheckBox();

        spareOnDateButton.setBackground(new Color(255, 255, 204));
        spareOnDateButton.setText("--/--");
        spareOnDateButton.setBorderPainted(false);
        spareOnDateButton.setOpaque(false);
        spareOnDateButton.addActionListener(new SpareOnDateActionListener(this));

        spareOffDateButton.setBackground(new Color(255, 255, 204));
        spareOffDateButton.setText("--/--");
        spareOffDateButton.setBorderPainted(false);
        spareOffDateButton.setOpaque(false);
        spareOffDateButton.addActionListener(new SpareOffDateActionListener(this));

        setTitle("Ethernet Configuration (BASIC)");
        setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        setForeground(java.awt.Color.white);
        setName("EthernetConfiguration");
        setResizable(false);
        // With null layouts, positions come only from setBounds, which is why setVisible must
        // rescale every child itself.
        getContentPane().setLayout(null);

        mainPanel.setBackground(new Color(255, 255, 204));
        mainPanel.setLayout(null);

        ipAddressField.addActionListener(new EthernetConfigIpAddressActionListener(this));

        mainPanel.add(ipAddressField);
        ipAddressField.setBounds(130, 30, 120, 20);

        ipAddressLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        ipAddressLabel.setHorizontalAlignment(4);
        ipAddressLabel.setText("IP Address");
        mainPanel.add(ipAddressLabel);
        ipAddressLabel.setBounds(00, 30, 120, 20);

        subnetMaskLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        subnetMaskLabel.setHorizontalAlignment(4);
        subnetMaskLabel.setText("Subnet Mask");
        mainPanel.add(subnetMaskLabel);
        subnetMaskLabel.setBounds(00, 50, 120, 20);

        routerIpLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        routerIpLabel.setHorizontalAlignment(4);
        routerIpLabel.setText("Router IP Addr");
        mainPanel.add(routerIpLabel);
        routerIpLabel.setBounds(00, 70, 120, 20);

        routerIpField.addActionListener(new RouterIpActionListener(this));

        mainPanel.add(routerIpField);
        routerIpField.setBounds(130, 70, 120, 20);

        subnetMaskField.addActionListener(new SubnetMaskActionListener(this));

        mainPanel.add(subnetMaskField);
        subnetMaskField.setBounds(130, 50, 120, 20);

        timeServerLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        timeServerLabel.setHorizontalAlignment(4);
        timeServerLabel.setText("PHP Time Server IP");
        mainPanel.add(timeServerLabel);
        timeServerLabel.setBounds(20, 230, 120, 16);

        phpTimeServerField.addActionListener(new PhpTimeServerActionListener(this));

        mainPanel.add(phpTimeServerField);
        phpTimeServerField.setBounds(150, 230, 180, 20);

        dnsServerLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        dnsServerLabel.setHorizontalAlignment(4);
        dnsServerLabel.setText("DNS Server");
        mainPanel.add(dnsServerLabel);
        dnsServerLabel.setBounds(00, 90, 120, 20);

        dnsServerField.addActionListener(new DnsServerActionListener(this));

        mainPanel.add(dnsServerField);
        dnsServerField.setBounds(130, 90, 120, 20);

        mainPanel.add(separator);
        separator.setBounds(0, 180, 540, 10);

        usernameLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        usernameLabel.setHorizontalAlignment(4);
        usernameLabel.setText("Username");
        mainPanel.add(usernameLabel);
        usernameLabel.setBounds(220, 20, 120, 20);

        usernameField.addActionListener(new EthernetConfigUsernameActionListener(this));

        mainPanel.add(usernameField);
        usernameField.setBounds(350, 20, 90, 20);

        passwordLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        passwordLabel.setHorizontalAlignment(4);
        passwordLabel.setText("Password");
        mainPanel.add(passwordLabel);
        passwordLabel.setBounds(230, 40, 110, 20);

        usernameUseLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        usernameUseLabel.setHorizontalAlignment(0);
        usernameUseLabel.setText("Use username / password?");
        mainPanel.add(usernameUseLabel);
        usernameUseLabel.setBounds(260, 60, 190, 20);

        usernameYesRadio.setBackground(new Color(255, 255, 204));
        // Yes and No share modeGroup, so selecting one clears the other; No is selected at start.
        modeGroup.add(usernameYesRadio);
        usernameYesRadio.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        usernameYesRadio.setText("Yes");
        usernameYesRadio.setToolTipText("Require username/password to connect");
        usernameYesRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,0,0,0));
        usernameYesRadio.setMargin(new Insets(0, 0, 0, 0));
        usernameYesRadio.addActionListener(new UsernameYesActionListener(this));

        mainPanel.add(usernameYesRadio);
        usernameYesRadio.setBounds(320, 80, 37, 20);

        usernameNoRadio.setBackground(new Color(255, 255, 204));
        modeGroup.add(usernameNoRadio);
        usernameNoRadio.setFont(new java.awt.Font("Dialog", Font.PLAIN, 11));
        usernameNoRadio.setSelected(true);
        usernameNoRadio.setText("No");
        usernameNoRadio.setToolTipText("Ignore Username/Password");
        usernameNoRadio.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,0,0,0));
        usernameNoRadio.setMargin(new Insets(0, 0, 0, 0));

        mainPanel.add(usernameNoRadio);
        usernameNoRadio.setBounds(380, 80, 31, 20);

        retrieveButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        retrieveButton.setText("Retrieve Gateway Settings");
        retrieveButton.setActionCommand("loadpara");
        retrieveButton.setMaximumSize(new java.awt.Dimension(125, 17));
        retrieveButton.setMinimumSize(new java.awt.Dimension(125, 17));
        retrieveButton.setPreferredSize(new java.awt.Dimension(125, 17));
        retrieveButton.addActionListener(new EthernetConfigRetrieveActionListener(this));

        mainPanel.add(retrieveButton);
        retrieveButton.setBounds(30, 360, 230, 25);

        saveButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
        saveButton.setText("Save Settings to Gateway");
        saveButton.setActionCommand("savepara");
        saveButton.setMaximumSize(new java.awt.Dimension(125, 17));
        saveButton.setMinimumSize(new java.awt.Dimension(125, 17));
        saveButton.setPreferredSize(new java.awt.Dimension(125, 17));
        saveButton.addActionListener(new EthernetConfigSaveActionListener(this));

        mainPanel.add(saveButton);
        saveButton.setBounds(30, 390, 230, 25);

        passwordField.setText("jPasswordField1");
        mainPanel.add(passwordField);
        passwordField.setBounds(350, 40, 90, 20);

        setClockButton.setText("<html>Set Gateway's<br>Real Time Clock");
        setClockButton.addActionListener(new SetClockActionListener(this));

        mainPanel.add(setClockButton);
        setClockButton.setBounds(320, 130, 130, 40);

        rebootCheckBox.setBackground(new java.awt.Color(255, 255, 204));
        rebootCheckBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        rebootCheckBox.setSelected(true);
        rebootCheckBox.setText("Reboot Gateway after Save");
        rebootCheckBox.setToolTipText("Required for new settings to take effect");
        rebootCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,0,0,0));
        rebootCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));

        mainPanel.add(rebootCheckBox);
        rebootCheckBox.setBounds(40, 420, 250, 20);

        closeButton.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        closeButton.setText("Close");
        closeButton.addMouseListener(new EthernetConfigCloseMouseListener(this));

        mainPanel.add(closeButton);
        closeButton.setBounds(340, 390, 100, 25);

        statusLabel.setBackground(new java.awt.Color(255, 255, 255));
        statusLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        mainPanel.add(statusLabel);
        statusLabel.setBounds(20, 440, 430, 20);

        helpButton.setBackground(new java.awt.Color(255, 255, 255));
        helpButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
        helpButton.setText("F1 - Help");
        helpButton.setToolTipText("");
        helpButton.addMouseListener(new EthernetConfigHelpMouseListener(this));
        helpButton.addActionListener(new EthernetConfigHelpActionListener(this));

        mainPanel.add(helpButton);
        helpButton.setBounds(340, 360, 100, 25);

        timeZoneCombo.setToolTipText("Fill in time zone for sunrise and sunset data");
        mainPanel.add(timeZoneCombo);
        timeZoneCombo.setBounds(150, 270, 110, 20);

        timeZoneLabel.setFont(new java.awt.Font("Tahoma", 0, 12));
        timeZoneLabel.setHorizontalAlignment(4);
        timeZoneLabel.setText("Time Zone");
        mainPanel.add(timeZoneLabel);
        timeZoneLabel.setBounds(30, 270, 110, 20);

        autoUpdateCheckBox.setFont(new java.awt.Font("Tahoma", 1, 11));
        autoUpdateCheckBox.setText("Auto Update Clock From Internet");
        autoUpdateCheckBox.setOpaque(false);
        autoUpdateCheckBox.addActionListener(new AutoUpdateActionListener(this));

        mainPanel.add(autoUpdateCheckBox);
        autoUpdateCheckBox.setBounds(40, 190, 220, 23);

        dstCheckBox.setText("DST ON (Forward 1hr)");
        dstCheckBox.setOpaque(false);
        mainPanel.add(dstCheckBox);
        dstCheckBox.setBounds(280, 270, 150, 23);

        dstOnDateLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        dstOnDateLabel.setHorizontalAlignment(4);
        dstOnDateLabel.setText("DST Turn On Date:");
        mainPanel.add(dstOnDateLabel);
        dstOnDateLabel.setBounds(20, 300, 120, 20);

        dstOnTimeLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        dstOnTimeLabel.setHorizontalAlignment(4);
        dstOnTimeLabel.setText("DST Turn On Time:");
        mainPanel.add(dstOnTimeLabel);
        dstOnTimeLabel.setBounds(230, 300, 120, 20);

        dstOffDateLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        dstOffDateLabel.setHorizontalAlignment(4);
        dstOffDateLabel.setText("DST Turn Off Date:");
        mainPanel.add(dstOffDateLabel);
        dstOffDateLabel.setBounds(20, 320, 120, 20);

        dstOffTimeLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        dstOffTimeLabel.setHorizontalAlignment(4);
        dstOffTimeLabel.setText("DST Turn Off Time:");
        mainPanel.add(dstOffTimeLabel);
        dstOffTimeLabel.setBounds(230, 320, 120, 20);

        phpGetStringField.addActionListener(new PhpGetStringActionListener(this));

        mainPanel.add(phpGetStringField);
        phpGetStringField.setBounds(150, 250, 180, 20);

        autoAdjustLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        autoAdjustLabel.setHorizontalAlignment(4);
        autoAdjustLabel.setText("Auto Adjust at:");
        mainPanel.add(autoAdjustLabel);
        autoAdjustLabel.setBounds(340, 230, 100, 20);

        dstOnDateButton.setBackground(new java.awt.Color(255, 255, 204));
        dstOnDateButton.setText("--/--");
        dstOnDateButton.setBorderPainted(false);
        dstOnDateButton.setOpaque(false);
        dstOnDateButton.addActionListener(new DstOnDateActionListener(this));

        mainPanel.add(dstOnDateButton);
        dstOnDateButton.setBounds(150, 300, 90, 23);

        dstOffDateButton.setBackground(new java.awt.Color(255, 255, 204));
        dstOffDateButton.setText("--/--");
        dstOffDateButton.setBorderPainted(false);
        dstOffDateButton.setOpaque(false);
        dstOffDateButton.addActionListener(new DstOffDateActionListener(this));

        mainPanel.add(dstOffDateButton);
        dstOffDateButton.setBounds(150, 320, 90, 23);

        autoAdjustButton.setBackground(new java.awt.Color(255, 255, 204));
        autoAdjustButton.setText("--:--");
        autoAdjustButton.setBorderPainted(false);
        autoAdjustButton.setOpaque(false);
        autoAdjustButton.addActionListener(new AutoAdjustActionListener(this));

        mainPanel.add(autoAdjustButton);
        autoAdjustButton.setBounds(360, 250, 90, 23);

        dstOffTimeButton.setBackground(new java.awt.Color(255, 255, 204));
        dstOffTimeButton.setText("--:--");
        dstOffTimeButton.setBorderPainted(false);
        dstOffTimeButton.setOpaque(false);
        dstOffTimeButton.addActionListener(new DstOffTimeActionListener(this));

        mainPanel.add(dstOffTimeButton);
        dstOffTimeButton.setBounds(360, 320, 90, 23);

        dstOnTimeButton.setBackground(new java.awt.Color(255, 255, 204));
        dstOnTimeButton.setText("--:--");
        dstOnTimeButton.setBorderPainted(false);
        dstOnTimeButton.setOpaque(false);
        dstOnTimeButton.addActionListener(new DstOnTimeActionListener(this));

        mainPanel.add(dstOnTimeButton);
        dstOnTimeButton.setBounds(360, 300, 90, 23);

        phpGetStringLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        phpGetStringLabel.setHorizontalAlignment(4);
        phpGetStringLabel.setText("PHP GET String");
        mainPanel.add(phpGetStringLabel);
        phpGetStringLabel.setBounds(20, 250, 120, 16);

        updateClockButton.setText("Update Clock Now");
        updateClockButton.addActionListener(new UpdateClockActionListener(this));

        mainPanel.add(updateClockButton);
        updateClockButton.setBounds(280, 190, 170, 23);

        mainPanel.add(separator2);
        separator2.setBounds(0, 350, 480, 10);

        lcdDisplay.setColumns(25);
        lcdDisplay.setEditable(false);
        lcdDisplay.setFont(new java.awt.Font("Lucida Console", Font.PLAIN, 14));
        lcdDisplay.setRows(2);
        lcdDisplay.setMargin(new Insets(5, 5, 2, 2));
        lcdScrollPane.setViewportView(lcdDisplay);

        mainPanel.add(lcdScrollPane);
        lcdScrollPane.setBounds(30, 130, 250, 40);

        lcdLabel.setHorizontalAlignment(0);
        lcdLabel.setText("Alec IoT Gateway's LCD Display");
        mainPanel.add(lcdLabel);
        lcdLabel.setBounds(40, 110, 220, 20);

        dhcpCheckBox.setText("Obtain IP Address Automatically");
        dhcpCheckBox.setOpaque(false);
        dhcpCheckBox.addActionListener(new DhcpActionListener(this));

        mainPanel.add(dhcpCheckBox);
        dhcpCheckBox.setBounds(40, 8, 240, 20);

        getContentPane().add(mainPanel);
        // The panel starts at 460 by 460; setVisible resizes it on every showing.
        mainPanel.setBounds(0, 0, 460, 460);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 469 by 490 window on the screen. setVisible later changes the size but keeps
        // this location.
        setBounds((screenSize.width-469)/2, (screenSize.height-490)/2, 469, 490);

    }//GEN-END:initComponents

	/**
	 * Fields without private are reachable from the static handlers through their dialog argument
	 * and from any other class in the package.
	 */
	private javax.swing.JScrollPane lcdScrollPane;
	JTextArea lcdDisplay;
	private javax.swing.JButton closeButton;
	private javax.swing.JPanel mainPanel;
	JTextField ipAddressField;
	private javax.swing.JLabel ipAddressLabel;
	private javax.swing.JLabel subnetMaskLabel;
	private javax.swing.JLabel routerIpLabel;
	JTextField routerIpField;
	JTextField subnetMaskField;
	private javax.swing.JSeparator separator;
	private javax.swing.JSeparator separator2;
	private javax.swing.JButton saveButton;
	private javax.swing.JButton retrieveButton;
	private javax.swing.JLabel dnsServerLabel;
	JTextField dnsServerField;
	private javax.swing.JLabel phpGetStringLabel;
	private javax.swing.JLabel passwordLabel;
	private javax.swing.JLabel usernameUseLabel;
	JRadioButton usernameYesRadio;
	JRadioButton usernameNoRadio;
	JTextField usernameField;
	private javax.swing.JLabel usernameLabel;
	private javax.swing.ButtonGroup modeGroup;
	JCheckBox rebootCheckBox;
	private javax.swing.JLabel timeZoneLabel;
	private javax.swing.JLabel timeServerLabel;
	JComboBox<String> timeZoneCombo;
	private javax.swing.JButton helpButton;
	private javax.swing.JTextField phpGetStringField;
	private javax.swing.JTextField phpTimeServerField;
	private javax.swing.JCheckBox autoUpdateCheckBox;
	private javax.swing.JButton updateClockButton;
	private javax.swing.JButton setClockButton;
	private javax.swing.JButton spareOnDateButton;
	private javax.swing.JButton spareOffDateButton;
	JCheckBox dhcpCheckBox;
	JButton autoAdjustButton;
	private javax.swing.JLabel autoAdjustLabel;
	private javax.swing.JCheckBox dstCheckBox;
	JButton dstOnTimeButton;
	JButton dstOffTimeButton;
	JButton dstOffDateButton;
	JButton dstOnDateButton;
	private javax.swing.JLabel dstOnDateLabel;
	private javax.swing.JLabel dstOffDateLabel;
	private javax.swing.JLabel dstOnTimeLabel;
	private javax.swing.JLabel dstOffTimeLabel;
	private javax.swing.JLabel lcdLabel;
	JLabel statusLabel;
	JPasswordField passwordField;

}
