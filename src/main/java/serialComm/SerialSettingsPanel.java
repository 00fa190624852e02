/*
 * Builds an AWT settings grid of labels and Choice controls for a serial port and keeps it in step
 * with the parent window's PortSettings object. The constructor stores each control on the parent
 * window, so the parent, this panel and the listeners share them, and it pre-selects them from the
 * stored settings. refreshPortList rebuilds the port list from the Serialio enumeration and tags
 * ports whose COM number matches a Windows registry FriendlyName. Every item change goes through
 * itemStateChanged, which closes an open port and applies baud and port-change side effects, then
 * writes everything back with saveSettings; updateFromSettings runs the reverse direction.
 */
package serialComm;

import Serialio.SerialPortLocal;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;

// A Panel class that presents Serial Port settings to the user

final class SerialSettingsPanel extends Panel implements ItemListener{
	
	private SerialSetupWindow parent;
	
	private JLabel portNameLabel;
    JLabel baudRateLabel;
	private JLabel dataBitsLabel;
	private JLabel stopBitsLabel;
	private JLabel parityLabel;
	private JLabel timeoutLabel;

    /**
     * Appended to a listed port whose COM number matches the first registry lookup; saveSettings
     * cuts it off again before storing the port name.
     */
    private String triplcSuffix = " (TRiPLC USB)";
    private String u485Suffix = " ((U-485)";
	
	/**
	 * The parent must already hold font and portSettings, because both are read here; this
	 * constructor creates the parent's Choice and TextField controls and installs them.
	 */
	public SerialSettingsPanel(SerialSetupWindow parent, Frame frame) {
		super();
		this.parent = parent;
    	PortChoiceMouseListener mouseListener = new PortChoiceMouseListener(this);

		// Twelve components are added below as six label and control pairs, which exactly fill the
		// 3 by 4 grid.
		GridLayout layoutMain	= new GridLayout(3, 4);		//	Create layouts for panel
 
		setLayout(layoutMain);		//	Initialize the panel
		portNameLabel	= new JLabel("Port Name: ");
		portNameLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		portNameLabel.setFont(parent.font);
		add(portNameLabel);
		parent.portChoice	= new Choice();
		parent.portChoice.addItemListener(this);
        add(parent.portChoice);

		// Fill the port list, marking ports of known USB drivers
		refreshPortList();

		// Choice.select(String) leaves the selection unchanged when the name is not in the list,
		// so a stored port that is no longer present keeps the first entry selected.
		parent.portChoice.select(parent.portSettings.getPortName());
        
        // Pressing the mouse on the port list rebuilds it, so ports that appeared after the panel
        // opened are listed before the drop-down shows.
        parent.portChoice.addMouseListener(mouseListener);
        baudRateLabel	= new JLabel();
		baudRateLabel.setFont(parent.font);
		baudRateLabel.setHorizontalAlignment(JLabel.RIGHT);
		add(baudRateLabel);
		parent.bitRateChoice	= new Choice();

	  	parent.bitRateChoice.addItem("1200");
	  	parent.bitRateChoice.addItem("2400");
	  	parent.bitRateChoice.addItem("4800");
	  	parent.bitRateChoice.addItem("9600");
	   	parent.bitRateChoice.addItem("19200");
	   	parent.bitRateChoice.addItem("38400");
	   	parent.bitRateChoice.addItem("57600");
	   	parent.bitRateChoice.addItem("115200");
	   	parent.bitRateChoice.addItem("230400");

	  	// The stored baud is turned into text so that it can match an item; a rate that is not
	  	// listed leaves 1200 selected.
	  	parent.bitRateChoice.select(Integer.toString(parent.portSettings.getDteBaud()));
		parent.bitRateChoice.addItemListener(this);
		add(parent.bitRateChoice);
		
		dataBitsLabel	= new JLabel("Data Bit: ");
		dataBitsLabel.setHorizontalAlignment(JLabel.RIGHT);
		
		dataBitsLabel.setFont(parent.font);
		add(dataBitsLabel);
		
		parent.dataBitsChoice	= new Choice();
		parent.dataBitsChoice.addItem("7");
		parent.dataBitsChoice.addItem("8");
		parent.dataBitsChoice.select(parent.portSettings.getDataBits());
		parent.dataBitsChoice.addItemListener(this);
		
		add(parent.dataBitsChoice);
		
		stopBitsLabel	= new JLabel("Stop Bits: ");
		stopBitsLabel.setFont(parent.font);
		stopBitsLabel.setHorizontalAlignment(JLabel.RIGHT);
		add(stopBitsLabel);
		parent.stopBitsChoice	= new Choice();
		parent.stopBitsChoice.addItem("1");
		parent.stopBitsChoice.addItem("2");
		parent.stopBitsChoice.select(parent.portSettings.getStopBits());
		parent.stopBitsChoice.addItemListener(this);
		add(parent.stopBitsChoice);
		parityLabel	= new JLabel("Parity: ");
		parityLabel.setFont(parent.font);
		parityLabel.setHorizontalAlignment(JLabel.RIGHT);
		add(parityLabel);
		parent.parityChoice	= new Choice();
		parent.parityChoice.addItem("None");
		parent.parityChoice.addItem("Even");
		parent.parityChoice.addItem("Odd");
		// This is the fallback for a stored parity string that matches none of the three items,
		// because select(String) then does nothing.
		parent.parityChoice.select("None");
		parent.parityChoice.select(parent.portSettings.getParity());
		parent.parityChoice.addItemListener(this);
		add(parent.parityChoice);

		timeoutLabel	= new JLabel("  TimeOut (ms): ");
		timeoutLabel.setFont(parent.font);
		timeoutLabel.setHorizontalAlignment(JLabel.RIGHT);
		add(timeoutLabel);
		// Unlike the Choices, this field gets no item listener, so editing the timeout text does
		// not trigger saveSettings.
		parent.timeoutInput		= new TextField();

		add(parent.timeoutInput);
		
		JLabel temp1	= new JLabel("Flow Control In:");
		// The flow-control Choices are built, pre-selected and listened to like the others, but
		// they are not added to this panel; they are reachable only through the parent.
		parent.flowChoice	= new Choice();
		parent.flowChoice.addItem("None");
		parent.flowChoice.addItem("Xon/Xoff In");
		parent.flowChoice.addItem("RTS/CTS In");
	   	parent.flowChoice.select(parent.portSettings.getRxFlowControl());
		parent.flowChoice.addItemListener(this);

		JLabel temp2	= new JLabel("Flow Control Out:");
		parent.handshakeChoice	= new Choice();
		parent.handshakeChoice.addItem("None");
		parent.handshakeChoice.addItem("Xon/Xoff Out");
		parent.handshakeChoice.addItem("RTS/CTS Out");
		parent.handshakeChoice.select(parent.portSettings.getTxFlowControl());
		parent.handshakeChoice.addItemListener(this);

		
	}

	// Syncronize panel components w/ PortSettings object's stored values
    public final void updateFromSettings() {

		// Copies every stored value back into the shared controls and parent fields; call it after
		// portSettings changes so that the window shows the new values.
		parent.portChoice.select(parent.portSettings.getPortName());
     	parent.bitRateChoice.select(parent.portSettings.getDteBaudText());
    	parent.flowChoice.select(parent.portSettings.getRxFlowControl());
    	parent.handshakeChoice.select(parent.portSettings.getTxFlowControl());
		parent.dataBitsChoice.select(parent.portSettings.getDataBits());
		parent.stopBitsChoice.select(parent.portSettings.getStopBits());
		parent.parityChoice.select(parent.portSettings.getParity());

    	// The timeout lives in parent.timeout and is mirrored as text, since saveSettings copies
    	// parent.timeout rather than parsing the field.
    	parent.timeout = parent.portSettings.timeoutMs;
		parent.timeoutInput.setText(String.valueOf(parent.timeout));

		parent.modemBox.setSelected(parent.portSettings.echoEnabled);

		parent.savedBitRate = Integer.toString(parent.portSettings.baudRate);
		parent.savedCommand = parent.portSettings.initCommand;
		parent.savedResponse = parent.portSettings.hangupCommand;
		parent.phoneField.setText(parent.portSettings.dialPrefix);
		parent.autoAnswerBox.setSelected(parent.portSettings.debugMode);
		
		// The auto-close box is always cleared here and has no stored value to restore.
		parent.autoCloseBox.setSelected(false);
		
		// The dependent controls are enabled exactly when modemBox came back selected.
		if(parent.modemBox.isSelected()) {
			parent.setControlsEnabled(true);
		} else {
			parent.setControlsEnabled(false);
		}
    	
    } //	updateFromSettings()

  	/**
  	 * Writes the controls and parent fields into portSettings. The port name comes from
  	 * parent.usbAddress, not from the port Choice, and is cut at triplcSuffix when the suffix is
  	 * found past index 0: for example "COM5" followed by triplcSuffix is stored as "COM5".
  	 */
  	public final void saveSettings() {

		String address = parent.usbAddress;
		int suffixPos = address.indexOf(triplcSuffix);
		if(suffixPos>0)
			address = address.substring(0, suffixPos);
        parent.portSettings.setPortName(address);
    	parent.portSettings.setRxFlowControl(parent.flowChoice.getSelectedItem());
    	parent.portSettings.setTxFlowControl(parent.handshakeChoice.getSelectedItem());
       	parent.portSettings.setDataBits(parent.dataBitsChoice.getSelectedItem());
		parent.portSettings.setStopBits(parent.stopBitsChoice.getSelectedItem());
		parent.portSettings.setParity(parent.parityChoice.getSelectedItem());
      	parent.portSettings.timeoutMs = parent.timeout;
		parent.portSettings.echoEnabled = parent.modemBox.isSelected();
		parent.portSettings.debugMode = parent.autoAnswerBox.isSelected();
		parent.autoCloseBox.isSelected();

		// This baudRate comes from the parent's savedBitRate text and is separate from the DTE
		// baud that itemStateChanged takes from the bit-rate Choice.
		parent.portSettings.baudRate = SerialSetupWindow.parseIntOrZero(parent.savedBitRate);
		parent.portSettings.dialPrefix = parent.phoneField.getText();
		parent.portSettings.initCommand = parent.savedCommand;
		parent.portSettings.hangupCommand = parent.savedResponse;
    	
  	}

    /**
     * A null or empty key throws IllegalArgumentException before any read; any failure of the read
     * itself is printed and yields null.
     */
    private static String readFriendlyName(String registryKey) {
        if (registryKey == null || registryKey.isEmpty()) {
            throw new IllegalArgumentException("'registryKey' null or empty");
        }
        String key = registryKey;
        try {
            // 0x80000002 == HKLM
            String value = WinRegistry.readString(0x80000002, key, "FriendlyName");
            return value;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        return null;
    }

    /**
     * Returns the first run of digits after the first "COM" in the friendly name, or -1 when the
     * name is missing, has no "COM", or no digits follow. Example: "USB Serial Device (COM12)" is
     * cut to "COM12)", which yields 12.
     */
    private int parseComPortNumber(String registryKey) {
        String friednlyName = readFriendlyName(registryKey);
        if(friednlyName!=null && friednlyName.indexOf("COM")>=0) {
            friednlyName = friednlyName.substring(friednlyName.indexOf("COM"));
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(friednlyName);
            if(m.find())
                return Integer.parseInt(m.group());
        }
        return -1;
    }

    // Get the list of known serial ports using Serialio - then map TRiPLC
    // 	and U485
    final void refreshPortList() {
        // Each lookup yields a COM number or -1; with -1 the comparison string becomes "COM-1", so
        // a missing registry entry tags no port unless one is literally named that.
        String regPath = "SYSTEM\\CurrentControlSet\\Enum\\USB\\Vid_0483&Pid_5740\\";
        String regKey = regPath+"00000000001A";
        int triPLCUsbPort = parseComPortNumber(regKey);
        regPath = "SYSTEM\\CurrentControlSet\\Enum\\USB\\Vid_10C4&Pid_EA60\\";
        regKey = regPath+"0001";
        int u485Port = parseComPortNumber(regKey);

		try {
			String[] portList = SerialPortLocal.getPortList();

			// The list is cleared first, so each refresh replaces the items instead of appending
			// to them.
			parent.portChoice.removeAll();
			
			// An empty enumeration, or one whose first entry is empty, falls back to COM1 through
			// COM7.
			if((portList.length==0 ) || portList[0].equals("")) {
				for (int x = 1; x < 8; x++) {
					parent.portChoice.addItem("COM"+ x);
				}
			} else {
				for (int x = 0; x < portList.length; x++) {
					// A match with the first lookup takes triplcSuffix; the second lookup is
					// checked only when the first does not match.
					if(portList[x].equalsIgnoreCase("COM"+String.valueOf(triPLCUsbPort)))
						parent.portChoice.addItem(portList[x]+triplcSuffix);
					else if(portList[x].equalsIgnoreCase("COM"+String.valueOf(u485Port)))
						parent.portChoice.addItem(portList[x]+u485Suffix);
					else
						parent.portChoice.addItem(portList[x]);
				}
			}

		} catch (Exception e) {
            // if the port list can't be read, default to a regular list
            parent.portChoice.removeAll();
            for (int x = 1; x < 8; x++) {
                parent.portChoice.addItem("COM"+ x);
            }

		}
		
		// Now re-select saved port name (in case list changed)
		parent.portChoice.select(parent.pending);

	}

    /**
     * Returns the listed port that matches the first registry lookup, with triplcSuffix appended,
     * or an empty string when the list is empty, nothing matches, or the enumeration throws.
     */
    public final String findTriplcPort() {
        String regPath = "SYSTEM\\CurrentControlSet\\Enum\\USB\\Vid_0483&Pid_5740\\";
        String regKey = regPath+"00000000001A";
        int triPLCUsbPort = parseComPortNumber(regKey);

        try {
            String[] portList = SerialPortLocal.getPortList();
            if((portList.length==0 ) || portList[0].equals("")) {
                return "";
            } else {
                for (int x = 0; x < portList.length; x++) {
                    if(portList[x].equalsIgnoreCase("COM"+String.valueOf(triPLCUsbPort)))
                        return portList[x]+triplcSuffix;
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

	@Override
	public final void itemStateChanged(ItemEvent event) {

		// An open port is closed before any setting changes.
		if(parent.connected) {		//	Disconnect while changing rate, etc...
			parent.closePort();
		}
		
		// The bit rate is recorded only if the port is now closed, so if closePort leaves
		// connected true, the new baud is not stored here.
		if(!parent.connected && (event.getItemSelectable() == parent.bitRateChoice) ) {			//	Change the bit rate
	 		
	 		parent.portSettings.setDteBaud(parent.bitRateChoice.getSelectedItem());		//	Save the requested bit rate 
	 		
	 	}
      	
    	// Switching ports clears modemBox and autoAnswerBox and disables the dependent controls,
    	// so their state is not carried over to the new port.
    	if(event.getItemSelectable() == parent.portChoice) {		//	Different port
      	  	parent.modemBox.setSelected(false);
      	  	parent.autoAnswerBox.setSelected(false);
			parent.setControlsEnabled(false);
		}

 		// Every item change from any listened Choice ends by writing all values back to
 		// portSettings.
 		saveSettings();

    }

}	//	class SerialSettingsPanel
