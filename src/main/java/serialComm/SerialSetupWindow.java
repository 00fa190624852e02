package serialComm;

import ValvaLia.DeviceLink;
import ValvaLia.UiConstants;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

//-----------------------------------------------------------------------
public final class SerialSetupWindow extends Frame implements ActionListener, ItemListener {

	/**
	 * These are unscaled base sizes; the constructor replaces them with scaled values.
	 */
	private int baseHeight = 360;
	private int baseWidth = 470;

	public SerialPortLocal port;
	private Serialio.SerialConfig config = new SerialConfig();
	int timeout;//	timeout 
	
	public  TextField timeoutInput;
	private JButton openButton;
	private JButton clearButton;		// of response
	private JButton closeButton;
	private JButton specialButton;
	private JButton closePortButton;
	private JButton helpButton;
	private JButton connectButton;
	private JButton hangupButton;
	private JButton optionsButton;
	private JButton fcsButton;
	private JLabel phoneLabel;
	
	JCheckBox autoAnswerBox;
	JCheckBox modemBox;
	public JCheckBox autoCloseBox;

	private Panel topPanel;
	private Panel bottomPanel;
	private Panel commandPanel;

	public  int selectedMode = 1;
	
	public  TextField responseField;	// entire Response String
	TextField phoneField;
	private TextArea logArea;

	private  SerialSettingsPanel commandBar;
	PortSettings portSettings = new PortSettings();
	public  ModemSession protocol;
	public  boolean connected = false;

//-----------------------------------------------------------------------
	Font font;

//-----------------------------------------------------------------------
	private TimeoutFocusListener focusHandler = new TimeoutFocusListener(this);
//-----------------------------------------------------------------------

	private int scalePercent;
	private DeviceLink statusSink;


//-----------------------------------------------------------------------
	private boolean notified = false;

	// Interactions with Port Components
//-----------------------------------------------------------------------
	String usbAddress;
	String savedBitRate;
	/**
	 * Reads set breakReceived whenever this byte value arrives.
	 */
	static final int BREAK = 2;	// Break - STX
	String savedCommand;
	String savedResponse = "";
	private boolean firstOpen = true;// USB open
	/**
	 * This is volatile so a break flagged while reading is seen by other threads.
	 */
	volatile boolean breakReceived = false;
	String pending = "";
	private volatile boolean busy;
//-----------------------------------------------------------------------
	// Setting/change SerialConfig fields in panel: 
	
	public  Choice portChoice;
	public  Choice bitRateChoice;
	public  Choice flowChoice;
	public  Choice handshakeChoice;
	public  Choice dataBitsChoice;
	public  Choice stopBitsChoice;
	public  Choice parityChoice;
	
	private EscapeKeyListener keyHandler = new EscapeKeyListener(this);
//-----------------------------------------------------------------------
/**
 * Constructs a new serial setup window.
 */
	public SerialSetupWindow(DeviceLink statusSink) {
		this.statusSink = statusSink;
		 scalePercent = UiConstants.scale;
		// Sizes are scaled by an integer percentage, and the division truncates. At 125 percent,
		// 360 becomes 450 and 470 becomes 587.
		baseHeight = (baseHeight * scalePercent) / 100;
		baseWidth = (baseWidth * scalePercent) / 100;

		addWindowListener(new WindowCloseAdapter(this, this));

		protocol = new ModemSession(this);
		
		// Set font and color and window TITLE
//-----------------------------------------------------------------------
		font = new Font(UiConstants.fontName, Font.PLAIN, 11);
		
		setTitle("Serial Setup");
		Color background = new Color(200, 213, 244);
		setBackground(background);
		setFont(font);
//-----------------------------------------------------------------------
		setLayout(null);

		commandBar = new SerialSettingsPanel(this, this);
//-----------------------------------------------------------------------
		topPanel = new Panel(null);

		openButton = new JButton("Open Port");
		openButton.setFont(font);
		openButton.setBounds(5, 0,
				(90 * scalePercent) / 100, (24 * scalePercent) / 100);
		openButton.addActionListener(this);
		openButton.addKeyListener(keyHandler);

		topPanel.add(openButton);

		closePortButton = new JButton("Close Port");
		closePortButton.setFont(font);
		closePortButton.setBounds((97 * scalePercent) / 100, 0,
				(90 * scalePercent) / 100, (24 * scalePercent) / 100);
		closePortButton.addActionListener(this);
		closePortButton.addKeyListener(keyHandler);
		// Close Port stays disabled until a port has been opened.
		closePortButton.setEnabled(false);
		topPanel.add(closePortButton);

//-----------------------------------------------------------------------

		timeoutInput.addActionListener(this);

//-----------------------------------------------------------------------
		timeoutInput.addFocusListener(focusHandler);
//-----------------------------------------------------------------------

		int col_gap = (200 * scalePercent) / 100;

		connectButton = new JButton("Connect");
		connectButton.setFont(font);
		connectButton.setBounds(col_gap, 0, (90 * scalePercent) / 100,
				(24 * scalePercent) / 100);
		connectButton.addActionListener(this);
		connectButton.addKeyListener(keyHandler);
		topPanel.add(connectButton);

		hangupButton = new JButton("Hangup");
		hangupButton.setFont(font);
		hangupButton.setBounds(col_gap + ((90 * scalePercent) / 100), 0,
				(90 * scalePercent) / 100, (24 * scalePercent) / 100);
		hangupButton.addActionListener(this);
		hangupButton.addKeyListener(keyHandler);
		topPanel.add(hangupButton);

		specialButton = new JButton("Special");
		specialButton.setFont(font);
		specialButton.setBounds(col_gap + ((180 * scalePercent) / 100), 0,
				(90 * scalePercent) / 100, (24 * scalePercent) / 100);
		specialButton.addActionListener(this);
		specialButton.addKeyListener(keyHandler);
		topPanel.add(specialButton);

		autoCloseBox = new JCheckBox("Auto close port after 20 sec");// Auto close port
		autoCloseBox.setBackground(background);
		autoCloseBox.setFont(font);
		autoCloseBox.setBounds((10 * scalePercent) / 100,
				(25 * scalePercent) / 100, (200 * scalePercent) / 100,
				(24 * scalePercent) / 100);
		topPanel.add(autoCloseBox);

		modemBox = new JCheckBox("Modem", false);
		modemBox.setFont(font);
		modemBox.setForeground(Color.red);
		modemBox.setBackground(background);
		modemBox.setBounds((220 * scalePercent) / 100,
				(25 * scalePercent) / 100, (60 * scalePercent) / 100,
				(24 * scalePercent) / 100);
		modemBox.addItemListener(this);
		topPanel.add(modemBox);

		autoAnswerBox = new JCheckBox("Auto Answer", false);
		autoAnswerBox.setBackground(background);
		autoAnswerBox.setFont(font);
		autoAnswerBox.setBounds((350 * scalePercent) / 100,
				(25 * scalePercent) / 100, (100 * scalePercent) / 100,
				(24 * scalePercent) / 100);
		topPanel.add(autoAnswerBox);

		phoneLabel = new JLabel("Phone #: ");
		phoneLabel.setFont(font);
		topPanel.add(phoneLabel);
		phoneLabel.setBounds((180 * scalePercent) / 100,
				(50 * scalePercent) / 100, (120 * scalePercent) / 100,
				(20 * scalePercent) / 100);
		phoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		phoneField = new TextField();
		phoneField.setBounds((300 * scalePercent) / 100,
				(50 * scalePercent) / 100, (130 * scalePercent) / 100,
				(20 * scalePercent) / 100);
		topPanel.add(phoneField);
		add(topPanel);

		JLabel commandStrLabel = new JLabel("Command String");
		commandStrLabel.setFont(font);
		commandStrLabel.setBounds((15 * scalePercent) / 100,// Command String
				(60 * scalePercent) / 100, baseWidth - (100 * scalePercent)
						/ 100, (20 * scalePercent) / 100);
		topPanel.add(commandStrLabel);
		
		
		
		commandPanel = new Panel();
		commandPanel.setBounds(0, 0, baseWidth, (100 * scalePercent) / 100);
		commandPanel.add(commandBar);
		add(commandPanel);

		// The settings panel is filled in only after it has been added to its container.
		commandBar.updateFromSettings();

		bottomPanel = new Panel(null);
		bottomPanel.setBounds(0, (150 * scalePercent) / 100, baseWidth,
				(250 * scalePercent) / 100);
		add(bottomPanel);
		
		JLabel responseStrLabel = new JLabel("Response String");
		responseStrLabel.setFont(font);
		responseStrLabel.setBounds((15 * scalePercent) / 100,
				(50 * scalePercent) / 100, (250 * scalePercent) / 100,
				(20 * scalePercent) / 100);
		bottomPanel.add(responseStrLabel);
		responseField = new TextField();
		Font monoFont = new Font(UiConstants.fontName, Font.PLAIN, 12);
		responseField.setFont(monoFont);
		responseField.setEditable(true);
		responseField.setBounds((10 * scalePercent) / 100,
				(20 * scalePercent) / 100, baseWidth - (20 * scalePercent)
						/ 100, (24 * scalePercent) / 100);
		responseField.addActionListener(this);
		responseField.addKeyListener(keyHandler);

		bottomPanel.add(responseField);
		
		logArea = new TextArea();
		logArea.setFont(monoFont);
		logArea.setBounds((10 * scalePercent) / 100, (70 * scalePercent) / 100,
				baseWidth - (20 * scalePercent) / 100,
				(100 * scalePercent) / 100);
		logArea.setEditable(false);
		logArea.addKeyListener(keyHandler);
		bottomPanel.add(logArea);

		clearButton = new JButton(UiConstants.clearLabel);
		clearButton.setFont(monoFont);
		clearButton.setBackground(new Color(255, 255, 125));
		clearButton.setBounds(baseWidth - ((60 * scalePercent) / 100),
				(48 * scalePercent) / 100, (45 * scalePercent) / 100,
				(20 * scalePercent) / 100);
		clearButton.addActionListener(this);
		clearButton.addKeyListener(keyHandler);
		bottomPanel.add(clearButton);

		fcsButton = new JButton("FCS");
		fcsButton.setFont(font);
		fcsButton.setBounds(baseWidth - ((105 * scalePercent) / 100),
				(48 * scalePercent) / 100, (45 * scalePercent) / 100,
				(20 * scalePercent) / 100);
		fcsButton.addActionListener(this);
		fcsButton.addKeyListener(keyHandler);
		bottomPanel.add(fcsButton);
/*		add close, options, and help buttons at bottom of panel  */
		closeButton = new JButton(UiConstants.closeLabel);
		closeButton.setFont(font);
		closeButton.setBounds((200 * scalePercent) / 100,
				(180 * scalePercent) / 100, (100 * scalePercent) / 100,
				(24 * scalePercent) / 100);
		closeButton.addActionListener(this);
		closeButton.addKeyListener(keyHandler);
		bottomPanel.add(closeButton);

		optionsButton = new JButton(UiConstants.changeIdLabel);
		optionsButton.setFont(font);
		optionsButton.setBounds((70 * scalePercent) / 100,
				(180 * scalePercent) / 100, (120 * scalePercent) / 100,
				(24 * scalePercent) / 100);
		optionsButton.addActionListener(this);
		optionsButton.addKeyListener(keyHandler);
		bottomPanel.add(optionsButton);

		helpButton = new JButton("Help");
		helpButton.setFont(font);
		helpButton.setBounds(baseWidth - ((100 * scalePercent) / 100),
				(185 * scalePercent) / 100, (100 * scalePercent) / 100,
				(24 * scalePercent) / 100);
		helpButton.addActionListener(this);
		helpButton.addKeyListener(keyHandler);
		bottomPanel.add(helpButton);

		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(100, 100);
		
		setSize(baseWidth, baseHeight);
	}

	/**
	 * Shows or hides the window and lays out its components again.
	 *
	 * @param show
	 *            values: true to show the window, false to hide it.
	 */
	@Override
	public final void setVisible(final boolean show) {
		// repaint here performs the layout, so each show or hide also re-applies bounds.
		super.setVisible(show);
		repaint();
	}

	/**
	 * Lays out the serial panel components for the current window size.
	 */
	@Override
	public final void repaint() {

		Insets io = getInsets();
		int width = getSize().width;
		int height = getSize().height;

		// The height is never allowed below the scaled base height.
		if (height < baseHeight) {
			setSize(width, baseHeight);
		}

		commandPanel.setBounds(io.left, io.top, width,
				(100 * scalePercent) / 100);
		// If the command bar needs more width than the window has, the window widens to that
		// minimum plus 10 and the command bar is laid out again.
		if (commandPanel.getMinimumSize().width > commandPanel.getSize().width) {
			setSize(commandPanel.getMinimumSize().width + 10, getSize().height);
			width = getSize().width;
			height = getSize().height;
			commandPanel.setBounds(io.left, io.top, width,
					(100 * scalePercent) / 100);
		}
		topPanel.setBounds(io.left, io.top + ((80 * scalePercent) / 100),
				width, (80 * scalePercent) / 100);

		clearButton.setBounds(width - ((90 * scalePercent) / 100) - io.left,
				(48 * scalePercent) / 100, (75 * scalePercent) / 100,
				(20 * scalePercent) / 100);
		fcsButton.setBounds(width - ((165 * scalePercent) / 100) - io.left,
				(48 * scalePercent) / 100, (75 * scalePercent) / 100,
				(20 * scalePercent) / 100);
		// The bottom panel fills what remains below 160 scaled pixels, less the top inset.
		bottomPanel.setBounds(io.left, io.top
				+ ((150 * scalePercent) / 100),// y
				width,
				height
						- ((160 * scalePercent) / 100)
						- io.top);

		responseField.setBounds((5 * scalePercent) / 100,// rsp
				(10 * scalePercent) / 100, width
						- ((20 * scalePercent) / 100) - io.left,
				(24 * scalePercent) / 100);
		logArea.setBounds((5 * scalePercent) / 100,// Log
				(70 * scalePercent) / 100, width
						- ((20 * scalePercent) / 100) - io.left,
				bottomPanel.getSize().height - ((100 * scalePercent) / 100));
		// These buttons sit 25 scaled pixels above the bottom of the bottom panel, so they follow
		// resizing.
		optionsButton.setLocation((20 * scalePercent) / 100,
				bottomPanel.getSize().height - ((25 * scalePercent) / 100));
		closeButton.setLocation((200 * scalePercent) / 100,
				bottomPanel.getSize().height - ((25 * scalePercent) / 100));
		helpButton.setLocation(width - ((120 * scalePercent) / 100),
				bottomPanel.getSize().height - ((25 * scalePercent) / 100));
	}

	/**
	 * Once the peer exists, grows the window by its insets and shifts
	 * the components accordingly; done only the first time.
	 */
//-----------------------------------------------------------------------
	@Override
	public final void addNotify() {
		// The size is read before the peer exists. The insets are only known after
		// super.addNotify, and the window then grows by them so the client area keeps its base
		// size. For example, insets of 30 top and 8 on the other sides turn 470x360 into 486x398.
		Dimension size = getSize();
		super.addNotify();
		
		// addNotify can run again after the peer is removed. Without this flag the window would
		// grow and every component would shift by the insets each time.
		if (notified)
			return;
		Insets i = getInsets();
		setSize(i.left + i.right + size.width, i.top + i.bottom + size.height);
		// translate this components location to account for those of insets.
		Component comps[] = getComponents();
		for (int c = 0; c < comps.length; c++) {
			Point location = comps[c].getLocation();
			location.translate(i.left, i.top);
			comps[c].setLocation(location);
		}
		notified = true;
	}

	/**
	 * Handles all actions occurring on the serial setup window.
	 *
	 * @param event
	 *             <code>java.awt.event.ActionEvent</code>
	 */
//-----------------------------------------------------------------------
	@Override
	public final void actionPerformed(ActionEvent event) {		
		
		Object source = event.getSource();
			
		// Clicked on Close button
		if (source == closeButton) {
			// The Close button saves settings before hiding. Closing the window from its frame
			// hides it without saving.
			commandBar.saveSettings();
			setVisible(false);
		} else if (source == openButton) {
			openPort();
		} else if (source == closePortButton) {
			closePort();
			// The port list is refreshed after closing.
			commandBar.refreshPortList();
		} else if (source == helpButton) {// helpButton
		} else if (source == clearButton) {
			logArea.setText("");
		} else if (source == fcsButton) {// "FCS"
			String cmdStr = responseField.getText();
			if (cmdStr.equals(""))// no command entered in the Response String field
				return;
			// XOR of all characters
			int parity = cmdStr.charAt(0);
			for (int i = 1; i < cmdStr.length(); i++) {
				parity = parity ^ cmdStr.charAt(i);
			}
			logArea.append("FCS=" + ModemSession.toHexByte(parity) + "\n");
		} else if (source == connectButton) {//Connect
			if (!connected)
				openPort();
			if (!connected)
				;
		} else if (source == hangupButton) {
		} else if (source == specialButton) {
			// triggered by clicking on "Special" button
			SpecialSetupDialog special;
			special = new SpecialSetupDialog(this, true);
			// The values are read back right after setVisible returns. This relies on that call
			// blocking until the dialog closes.
			special.initModemField.setText(savedCommand);
			special.callInPasswordField.setText(savedResponse);
			special.speedChoice.select(savedBitRate);
			special.setVisible(true);
			savedCommand = special.initModemField.getText();
			savedBitRate = special.speedChoice.getSelectedItem();
			bitRateChoice.select(savedBitRate);
			savedResponse = special.callInPasswordField.getText();
		} else if (source == optionsButton) {
			ChangeIdDialog change = new ChangeIdDialog(this);
			change.setVisible(true);
		} else {
			processResponse();				
		}
	}

	/**
	 * Sends the text of the response field as a command, opening the port
	 * first if needed, and logs the reply.
	 *  <menu>
	 *    <li>if there is no reply, beeps and flushes the port
	 *    <li>else outputs the reply
	 *  </menu>
	 */
	public final void processResponse() {
		if (!connected)
			openPort();
		if (!connected)
			return;
		String str = protocol.sendCommand(responseField.getText().toString());

		// On an empty reply, both buffers are flushed so stale bytes do not mix into the next
		// reply. If the flush fails, the method returns without logging.
		if (str.equals("")) {// no response
			Toolkit.getDefaultToolkit().beep();
			logArea.appendText("No response\n");
			
//-----------------------------------------------------------------------
						try {
							port.rxFlush();
							port.txFlush();//remove all data in the output buffer
						} catch (Exception e) {
							return;
						}
//-----------------------------------------------------------------------						
			
		} else
			logArea.appendText(protocol.lastResponse + "\n");
	}

	/**
	 * open the serial port associated with the serial setup window.
	 */
//-----------------------------------------------------------------------
	private void openPort() {
		
		openButton.setEnabled(false);
		closePortButton.setEnabled(true);
		openButton.setEnabled(false);
		Cursor savedCursor = getCursor();
		setAllCursors(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setAllCursors(savedCursor);
		modemBox.setEnabled(false);
		if (!openSerial())
			closePort();
		// The idle countdown is reset whether or not the open succeeded.
		protocol.idleCountdown = 20;
	}
//-----------------------------------------------------------------------
	/**
	 * Looks up the USB port and opens the serial port on it.
	 *
	 * @return true if the port was opened.
	 */
//-----------------------------------------------------------------------
	public final boolean openUsbPort() {
		
		openButton.setEnabled(false);
		closePortButton.setEnabled(true);
		openButton.setEnabled(false);
		Cursor savedCursor = getCursor();
		setAllCursors(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setAllCursors(savedCursor);
		modemBox.setEnabled(false);
		usbAddress = commandBar.findTriplcPort();
		
		// An empty address means no device was found. The port stays closed, and USB polling is
		// started instead.
		if (usbAddress.equals("")) {
			statusSink.statusMessage="No USB connection";//status window
			statusSink.startUsbPoll();
			closePort();
			return false;
		}
		if (!openSerial()) {
			closePort();
			return false;
		}
		protocol.idleCountdown = 20;
		return true;
	}
//-----------------------------------------------------------------------
	/**
	 * Closes the serial port if it is open and resets the port buttons.
	 */
	public final void closePort() {
		
		// Buttons and the modem box are reset even when nothing was connected, which also restores
		// the UI after a failed open.
		if (connected || port != null) {
			if (port != null) {
				try {
					port.close();
				} catch (IOException e) {
					System.err.println(e);
				}
			}
			connected = false;
			// The port reference is dropped, so the next open builds a new SerialPortLocal.
			port = null;
		}
		openButton.setEnabled(true);
		closePortButton.setEnabled(false);
		modemBox.setEnabled(true);
	}

	/**
	 * Enables or disables the modem components.
	 * @param state true when the modem check box is selected.
	 */

	final void setControlsEnabled(boolean state) {
		
		if (state) {// "Modem"
			connectButton.setEnabled(true);// Connect Button
			hangupButton.setEnabled(true);// Hangup
			specialButton.setEnabled(true);
			phoneField.setEnabled(true);
			phoneField.setBackground(Color.white);
			autoAnswerBox.setEnabled(true);// Auto Answer Checkbox
			phoneLabel.setEnabled(true);
			// In modem mode the rate choice is locked to savedBitRate. Leaving modem mode restores
			// the port settings baud and unlocks the choice.
			commandBar.baudRateLabel.setText("DTE Speed: ");
			bitRateChoice.select( savedBitRate);
			bitRateChoice.setEnabled(false);
		} else {
			connectButton.setEnabled(false);
			hangupButton.setEnabled(false);
			specialButton.setEnabled(false);
			phoneField.setEnabled(false);
			autoAnswerBox.setEnabled(false);
			phoneLabel.setEnabled(false);
			commandBar.baudRateLabel.setText("Baud Rate: ");
			bitRateChoice.select(portSettings.getDteBaudText());
			bitRateChoice.setEnabled(true);
		}
	}

	/**
	 * set all the cursors to the input parameter.
	 * 
	 * @param cursor
	 *               the cursor object
	 */

	private void setAllCursors(Cursor cursor) {
		
		setCursor(cursor);
		responseField.setCursor(cursor);
		logArea.setCursor(cursor);
	}

	/**
	 * Opens the serial port with the current settings.
	 *
	 * @return
	 *        true if connected successful, false if otherwise.
	 */

	private boolean openSerial() {
		// Panel values are saved first, so portSettings reflects the current panel when the config
		// is built.
		commandBar.saveSettings();
		// The modem box decides where the bit rate comes from: savedBitRate in modem mode,
		// otherwise the port settings baud.
		if (!modemBox.isSelected())
			applySettings(config, false);
		else
			applySettings(config, true);
		try {
			port = new SerialPortLocal(config);
			// If the timeout field is not a whole number, the previous timeout is kept.
			int timeout1 = timeout;

			try {
				timeout = Integer.parseInt(timeoutInput
						.getText());
			} catch (Exception e) {
				timeout = timeout1;
			}
			// A 10 ms receive timeout is used only while opening. It is replaced by the parsed
			// timeout once the port is open.
			port.setTimeoutRx(10);
			port.setTimeoutTx(0);
			port.setDTR(true);
			
			statusSink.statusMessage = "USB Port Opened";
		} catch (Exception e) {
			System.out.println (e.getMessage());
			statusSink.statusMessage = e.getMessage();
			
//-----------------------------------------------------------------------
			if ((statusSink.statusMessage.indexOf("Port is in use")) >= 0) {
				statusSink.statusMessage = " USB used by other program";
			}
//-----------------------------------------------------------------------
			return false;
		}
		try {
			port.setTimeoutRx(timeout);
			protocol.rxWaitLoops = timeout;
		} catch (IOException ie) {
			logArea.append("Unable to open streams\n");
			return false;
		}
		// Short pause after opening the port.
		try {
			// An interrupt during this pause is ignored and the open continues.
			Thread.sleep(500);
		} catch (Exception e) {
		}
		// The connected flag reflects isOpen after the pause. Callers such as processResponse
		// check connected, not only the return value.
		connected = port.isOpen();
		logArea.append(config.getPortNameString() + " opened at: "
				+ config.getBitRate() + "bps");
		if (!modemBox.isSelected())
			logArea.append(".\n");
		else
			logArea.append(" (DTE Speed).\n");
		
		if (firstOpen) {
			logArea.append("Please Close Port First\n");
			firstOpen = false;
		}
		return true;
	}

	/**
	 * Reads a byte from the serial port, waiting up to the configured number of loops.
	 *
	 * @return the byte read, or -1 on timeout, line error or exception.
	 */
	final int readByte() {
		try {
			int loops;
			// This waits about one millisecond per loop, for up to rxWaitLoops loops. openSerial
			// sets rxWaitLoops from the timeout. If it is 0, the loop never runs and every call
			// returns -1.
			for (loops = 0; loops < protocol.rxWaitLoops; loops++) {
				if (port.rxReadyCount() > 0)
					break;
				Thread.sleep(1);
			}
			if (loops == protocol.rxWaitLoops)
				return -1;
			int c = port.getByte();
			// The byte has already been taken from the port when a line error is seen. It is
			// discarded and -1 is returned.
			if (port.sigBreak() || port.sigOverrun() || port.sigFrameErr()
					|| port.rxOverflow())
				return -1;
			// A BREAK byte is still returned to the caller, unlike in readLine, but the flag is
			// set as well.
			if (c == BREAK)
				breakReceived = true;
			return c;
		} catch (Exception e) {
			System.out.println(e);
			return -1;
		}
	}

	/**
	 * Reads a line of at most 256 characters from the serial device.
	 * <p>
	 * A line of input is all characters up to the next <code>\r</code> or -1;
	 * line feeds are skipped. When a <code>BREAK</code> byte arrives, the
	 * <code>breakReceived</code> variable is set to true.
	 *
	 * @return the characters read, or an empty string on an I/O error.
	 */
	final String readLine() {
		String str = "";
		for (int i = 0; i < 256; i++) {
			int c;
			try {
				int loops;
				// This is a busy poll with no sleep, so the wait depends on CPU speed. On timeout
				// the characters gathered so far are returned.
				for (loops = 0; loops < 10000; loops++) {
					if (port.rxReadyCount() > 0)
						break;
				}
				if (loops == 10000)
					return str;
				c = port.getByte();
			} catch (IOException ie) {
				// An I/O error discards any characters already collected in this line.
				return "";
			}
			// A BREAK byte is flagged and never added to the line. Line feeds are dropped, and a
			// carriage return ends the line. A line longer than 256 characters is split across
			// calls.
			if (c == BREAK) {
				breakReceived = true;
			} else if (c == '\r' || c == -1) {
				return str;
			} else if (c != '\n') {
				str += (char) c;
			}
		}
		return str;
	}

	// ------------------------------------------------------------------------

	/**
	 * Parses an integer from a string.
	 *
	 * @param s
	 *            <code>String</code> the string to be parsed.
	 *
	 * @return <code>int</code> value of the string, or 0 if it is not a number.
	 */
	static int parseIntOrZero(String s) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Sets the serial configuration from the panel settings.
	 */
	private void applySettings(SerialConfig config, boolean mode) {
		config.setPortName(portSettings.getPortName());
		
		if (mode) {
			// savedBitRate comes from the Special dialog. If it is null or not a number, the bit
			// rate becomes 0.
			config.setBitRate(parseIntOrZero(savedBitRate));
		} else {
			config.setBitRate(portSettings.getDteBaud());
		}
		// Any data-bits choice other than "8" gives 7 bits. Likewise, any stop-bits choice other
		// than "2" gives 1 stop bit.
		if (dataBitsChoice.getSelectedItem().equals("8"))
			config.setDataBits(3);// 8 data bits
		else
			config.setDataBits(2);// 7 data bits
		if (stopBitsChoice.getSelectedItem().equals("2"))
			config.setStopBits(1);// 2 stop bits
		else
			config.setStopBits(0);// 1 stop bit
		// Anything other than Odd or Even maps to no parity.
		if (parityChoice.getSelectedItem().equals("Odd"))
			config.setParity(1);// odd
		else if (parityChoice.getSelectedItem().equals("Even"))
			config.setParity(2);// even
		else
			config.setParity(0);// default:NONE
		// Hardware flow and handshake are always off, whatever flowChoice and handshakeChoice
		// show.
		config.setHardFlow(false);
		config.setHandshake(0);
	}

	/**
	 * set the item change state.
	 */
	
	@Override
	public final void itemStateChanged(ItemEvent e) {
		
		// Only SELECTED enables the modem controls; every other state change disables them.
		if (e.getStateChange() == ItemEvent.SELECTED)	// MODEM CHECK BOX CHANGE
			setControlsEnabled(true);
		else
			setControlsEnabled(false);
	}

	/**
	 * Marks the window busy.
	 * 
	 *@return <code>false</code> if it was already busy, else <code>true</code>.
	 */
	public final synchronized boolean tryAcquire() {
		// The check and set happen under the lock, so only one caller gets true. Release the
		// window with setBusy(false).
		if (busy)
			return false;
		busy = true;
		return true;
	}

	/**
	 *
	 * Sets the busy variable.
	 */
	public final void setBusy( boolean busy) {

		this.busy = busy;
	}

	/** 
	 * returns a boolean value for the busy variable.
	 * 
	 * @return busy <code>boolean</code> whether the window is busy.
	 */
	public final boolean isBusy() {
		return busy;
	}

	/** 
	 * returns the address of the USB port.
	 * 
	 * @return <code>String</code> of usb address.
	 */
	public final String getUsbAddress() {
		// This queries the port on each call rather than returning the stored usbAddress.
		return commandBar.findTriplcPort();
	}
//-----------------------------------------------------------------------
} // End SerialSetupWindow

//-----------------------------------------------------------------------
