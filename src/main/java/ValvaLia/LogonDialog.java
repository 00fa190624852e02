/*
 * Modal login dialog that collects a server address, user name, password and a one-byte
 * hexadecimal ID, then asks the shared DeviceLink to verify the device. Listener objects built in
 * the constructor route action, key, item and text events back here by comparing event sources
 * with the package-private fields. The Status button locks the server and credential fields
 * according to the link's access-level reply, and Reset unlocks them. connect parses the ID into
 * connection.retryLimit before verification and hides the dialog only when verification succeeds.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class LogonDialog extends JDialog {
	/**
	 * Set true only by DialogKeyAdapter when Escape is typed; nothing in this class reads or
	 * resets it.
	 */
	boolean cancelled;

	/**
	 * Supplies the parent frame, the connected flag, retryLimit, lastResponse and the verify and
	 * access-level calls the dialog relies on.
	 */
	private DeviceLink connection;
	private JFrame parentFrame;
	/**
	 * Point size scales with the percent in UiConstants.dpiScale using integer division; at 150 it
	 * becomes 12 * 150 / 100 = 18.
	 */
	private Font font = new Font(UiConstants.fontName, Font.PLAIN, 12 * UiConstants.dpiScale / 100);

	/**
	 * Percent factor applied to each size and bound in the constructor as value * scale / 100, so
	 * 100 leaves the designed pixel layout unchanged.
	 */
	private int scale = UiConstants.dpiScale;
	private DialogKeyAdapter dialogKeyListener;
	/**
	 * Guards addNotify so the inset growth happens once, even if the native peer is created again.
	 */
	private boolean layoutDone = false;
	private JPanel contentPane;
	/**
	 * Component fields are package-private so the listener classes can match event sources against
	 * them and edit them directly.
	 */
	TextField userNameField;
	TextField passwordField;
	JTextField idField;
	JButton connectButton;
	JButton cancelButton;
	JButton resetButton;
	TextField serverField;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	JButton statusButton;
	private JLabel messageLabel;
	JCheckBox proxyCheckBox;
	private JLabel serverLabel;
	JCheckBox defaultCheckBox;
	private JLabel hintLabel;
	JCheckBox serverRadio;
	JCheckBox localhostRadio;
	private ButtonGroup serverGroup;
	/**
	 * Lookup table read only by encodeString; its length sets how far that method halves character
	 * offsets.
	 */
	private char[] charTable;
	/**
	 * Starts true. While the server field is locked, it decides which of the two address choices
	 * CheckBoxItemListener forces back on.
	 */
	boolean localAllowed;
	/**
	 * Never set true in this class. When true, Cancel fills in fixed credentials instead of
	 * closing, and resetLabels clears it.
	 */
	boolean guestMode;

	public LogonDialog(DeviceLink connection) {
		// Passing true makes the dialog modal, so showing it blocks the caller until it is hidden.
		super(connection.frame, true);
		this.dialogKeyListener = new DialogKeyAdapter(this);
		this.contentPane = new JPanel();
		this.userNameField = new TextField();
		this.passwordField = new TextField();
		this.idField = new JTextField();
		this.connectButton = new JButton();
		this.cancelButton = new JButton();
		this.resetButton = new JButton();
		this.serverField = new TextField();
		this.jLabel1 = new JLabel();
		this.jLabel2 = new JLabel();
		this.jLabel3 = new JLabel();
		this.jLabel4 = new JLabel();
		this.statusButton = new JButton();
		this.messageLabel = new JLabel();
		this.proxyCheckBox = new JCheckBox();
		new JButton();
		this.serverLabel = new JLabel();
		this.defaultCheckBox = new JCheckBox();
		this.hintLabel = new JLabel();
		this.serverRadio = new JCheckBox();
		this.localhostRadio = new JCheckBox();
		this.serverGroup = new ButtonGroup();
		this.localAllowed = true;
		// The contents matter only to encodeString, which keeps every index it reads inside the
		// table.
		this.charTable = new char[] { 'B', 
		    'Z',
		    'D',
		    'k', 
		    'A', 
		    'Y', 
		    'X', 
		    'K', 
		    'O', 
		    'h',
		    'X',
		    'E',
		    'L',
		    'P',
		    'W',
		    'U',
		    '1',
		    'H',
		    'I',
		    'V',
		    'T',
		    'F',
		    'G',
		    'J',
		    'N',
		    'Q',
		    '5', 
		    'Q', 
		    'j', 
		    'X', 
		    'F', 
		    'G', 
		    'J', 
		    '7', 
		    'U', 
		    'u', 
		    '3', 
		    'I', 
		    'V', 
		    'T', 
		    'K', 
		    'O', 
		    '2', 
		    'X', 
		    'E', 
		    '4', 
		    'P', 
		    'B', 
		    '1', 
		    't', 
		    'C', 
		    '6', 
		    'z', 
		    'D', 
		    'X', 
		    'X', 
		    'E', 
		    '4', 
		    'p', 
		    'F', 
		    'G', 
		    'J', 
		    '5', 
		    'Q', 
		    'Y', 
		    'X', 
		    'N', 
		    'Z', 
		    'H', 
		    'D', 
		    'F', 
		    'g', 
		    'Z', 
		    '3', 
		    'a', 
		    't', 
		    'k', 
		    'B' };
		
		this.connection = connection;

		// Must be assigned before the setVisible call below, because the overridden setVisible
		// reads the parent's location.
		this.parentFrame = connection.frame;
		setFont(this.font);
		// The base window is 395 by 220 pixels; at scale 125 it becomes 493 by 275 after integer
		// division.
		setSize(395 * this.scale / 100, 220 * this.scale / 100);
		setResizable(false);



		setVisible(false);
		setTitle(UiConstants.dialogTitle);
		// With a null layout, each child keeps only the bounds given by setBounds, so every
		// position here is scaled by hand.
		this.contentPane.setLayout(null);
		getContentPane().add(this.contentPane);
		Color panelColor = new Color(182, 203, 254);
		this.contentPane.setBackground(panelColor);
		this.contentPane.setBounds(0, 0, 395 * this.scale / 100, 225 * this.scale / 100);

		this.contentPane.add(this.userNameField);
		this.userNameField.setBounds(200 * this.scale / 100, 73 * this.scale / 100, 160 * this.scale / 100, 24 * this.scale / 100);
		this.userNameField.setFont(this.font);
		this.passwordField.setEchoChar('*');
		this.passwordField.setFont(this.font);
		this.contentPane.add(this.passwordField);
		this.passwordField.setBounds(200 * this.scale / 100, 106 * this.scale / 100, 160 * this.scale / 100, 24 * this.scale / 100);

		this.contentPane.add(this.idField);
		this.idField.setBounds(350 * this.scale / 100, 12 * this.scale / 100, 36 * this.scale / 100, 24 * this.scale / 100);
		this.idField.setFont(this.font);
		this.connectButton.setText(UiConstants.connectLabel);
		this.connectButton.setFont(this.font);
		this.contentPane.add(this.connectButton);
		this.connectButton.setBounds(240 * this.scale / 100, 165 * this.scale / 100, 100 * this.scale / 100, 24 * this.scale / 100);

		this.cancelButton.setText(UiConstants.cancelLabel);
		this.contentPane.add(this.cancelButton);
		this.cancelButton.setBounds(50 * this.scale / 100, 165 * this.scale / 100, 100 * this.scale / 100, 24 * this.scale / 100);
		this.cancelButton.setFont(this.font);


		this.resetButton.setFont(this.font);
		this.resetButton.setText(UiConstants.resetLabel);
		this.resetButton.setBounds(10 * this.scale / 100, 80 * this.scale / 100, 120 * this.scale / 100, 24 * this.scale / 100);
		this.resetButton.setVisible(false);
		this.contentPane.add(this.resetButton);

		// The server field starts read-only; until enableEditing runs, keystrokes in it only show
		// the status message.
		this.serverField.setEditable(false);
		this.serverField.setFont(this.font);
		this.contentPane.add(this.serverField);
		this.serverField.setBounds(25 * this.scale / 100, 20 * this.scale / 100, 200 * this.scale / 100, 24 * this.scale / 100);

		this.jLabel1.setText(UiConstants.userLabelText + ":");
		this.jLabel1.setFont(this.font);
		this.contentPane.add(this.jLabel1);
		this.jLabel1.setBounds(20 * this.scale / 100, 78 * this.scale / 100, 170 * this.scale / 100, 18 * this.scale / 100);
		// Alignment 4 is SwingConstants.RIGHT, so the label text sits against the field to its
		// right.
		this.jLabel1.setHorizontalAlignment(4);

		this.jLabel2.setText(UiConstants.idLabelText);
		this.contentPane.add(this.jLabel2);
		this.jLabel2.setBounds(260 * this.scale / 100, 36 * this.scale / 100, 80 * this.scale / 100, 18 * this.scale / 100);
		this.jLabel2.setFont(this.font);

		this.jLabel4.setFont(this.font);
		this.jLabel4.setText("ID (Hex)");
		this.jLabel4.setFont(this.font);
		this.contentPane.add(this.jLabel4);

		this.jLabel4.setBounds(345 * this.scale / 100, 36 * this.scale / 100, 60 * this.scale / 100, 18 * this.scale / 100);

		this.jLabel3.setText(UiConstants.passwordLabelText + ":");
		this.jLabel3.setHorizontalAlignment(4);
		this.jLabel3.setFont(this.font);
		this.contentPane.add(this.jLabel3);
		this.jLabel3.setBounds(20 * this.scale / 100, 110 * this.scale / 100, 170 * this.scale / 100, 18 * this.scale / 100);

		this.statusButton.setText(UiConstants.statusLabel);
		this.statusButton.setFont(this.font);
		this.contentPane.add(this.statusButton);
		this.statusButton.setBounds(240 * this.scale / 100, 12 * this.scale / 100, 100 * this.scale / 100, 24 * this.scale / 100);

		// Alignment 0 is SwingConstants.CENTER.
		this.messageLabel.setHorizontalAlignment(0);
		this.contentPane.add(this.messageLabel);
		this.messageLabel.setOpaque(true);
		this.messageLabel.setBackground(Color.blue);
		this.messageLabel.setForeground(Color.white);
		this.messageLabel.setBounds(35 * this.scale / 100, 195 * this.scale / 100, 330 * this.scale / 100, 18 * this.scale / 100);
		
		this.messageLabel.setFont(this.font);
		// Hidden until a status, ID or error message needs it; most handlers hide it again when
		// done.
		this.messageLabel.setVisible(false);
		this.proxyCheckBox.setText(UiConstants.proxyCheckLabel);
		this.proxyCheckBox.setBounds(185 * this.scale / 100, 48 * this.scale / 100, 156 * this.scale / 100, 24 * this.scale / 100);
		this.proxyCheckBox.setForeground(Color.blue);

		this.serverLabel.setText("Server's IP Address:port");
		this.serverLabel.setFont(this.font);
		this.contentPane.add(this.serverLabel);


		this.serverLabel.setBounds(35 * this.scale / 100, 2 * this.scale / 100, 156 * this.scale / 100, 18 * this.scale / 100);

		this.hintLabel.setText(UiConstants.hintText);
		this.hintLabel.setBounds(50 * this.scale / 100, 130 * this.scale / 100, 270 * this.scale / 100, 40 * this.scale / 100);
		this.hintLabel.setFont(this.font);
		this.contentPane.add(this.hintLabel);

		this.contentPane.add(this.defaultCheckBox);
		this.defaultCheckBox.setBounds(25 * this.scale / 100, 130 * this.scale / 100, 20 * this.scale / 100, 40 * this.scale / 100);
		// Starts checked; its item events go to onDefaultSelected, which does nothing.
		this.defaultCheckBox.setSelected(true);
		this.defaultCheckBox.setBackground(panelColor);


		this.contentPane.add(this.serverRadio);
		this.serverRadio.setBounds(5 * this.scale / 100, 20 * this.scale / 100, 20 * this.scale / 100, 20 * this.scale / 100);

		this.contentPane.add(this.localhostRadio);
		this.serverRadio.setBackground(panelColor);
		this.localhostRadio.setBounds(5 * this.scale / 100, 50 * this.scale / 100, 200 * this.scale / 100, 20 * this.scale / 100);
		this.localhostRadio.setFont(this.font);
		this.localhostRadio.setText("localhost - 127.0.0.1:8081");
		this.localhostRadio.setBackground(panelColor);

		// The button group makes the two check boxes mutually exclusive, so selecting one
		// deselects the other and fires item events for both.
		this.serverGroup.add(this.serverRadio);
		this.serverGroup.add(this.localhostRadio);
		// With neither choice selected, getServerAddress returns the server field text.
		this.localhostRadio.setSelected(false);

		this.userNameField.setText("");
		this.passwordField.setText("");
		// One shared listener of each kind dispatches on the event source, so a new control needs
		// both registration here and a branch in that listener.
		LogonActionListener actionListener = new LogonActionListener(this);
		this.cancelButton.addActionListener(actionListener);
		this.userNameField.addActionListener(actionListener);
		this.passwordField.addActionListener(actionListener);
		this.idField.addActionListener(actionListener);
		this.serverField.addActionListener(actionListener);
		this.connectButton.addActionListener(actionListener);
		this.statusButton.addActionListener(actionListener);
		this.resetButton.addActionListener(actionListener);

		this.userNameField.addKeyListener(this.dialogKeyListener);
		this.passwordField.addKeyListener(this.dialogKeyListener);
		this.idField.addKeyListener(this.dialogKeyListener);
		this.connectButton.addKeyListener(this.dialogKeyListener);
		this.cancelButton.addKeyListener(this.dialogKeyListener);
		this.resetButton.addKeyListener(this.dialogKeyListener);
		this.serverField.addKeyListener(this.dialogKeyListener);
		CheckBoxItemListener itemListener = new CheckBoxItemListener(this);
		this.proxyCheckBox.addItemListener(itemListener);
		this.defaultCheckBox.addItemListener(itemListener);
		this.serverRadio.addItemListener(itemListener);
		this.localhostRadio.addItemListener(itemListener);
		ProxyCheckMouseAdapter mouseListener = new ProxyCheckMouseAdapter(this);
		this.proxyCheckBox.addMouseListener(mouseListener);

		new DialogKeyAdapter(this);
		// Text changes in the server field reach onServerTextChanged.
		ServerTextListener textListener = new ServerTextListener(this);
		this.serverField.addTextListener(textListener);
	}

	public final String getUserName() {
		return this.userNameField.getText();
	}

	public final String getPassword() {
		return this.passwordField.getText();
	}

	/**
	 * Normalises the ID field in place before returning it, so the user sees exactly the text that
	 * is parsed; " 1f " becomes "1F".
	 */
	private String readHexId() {
		this.idField.setText(this.idField.getText().trim().toUpperCase());
		return this.idField.getText();
	}

	/**
	 * The localhost choice overrides whatever the server field holds; otherwise the field text is
	 * returned with surrounding spaces trimmed.
	 */
	public final String getServerAddress() {
		if (this.localhostRadio.isSelected())
			return "127.0.0.1:8081";
		return this.serverField.getText().trim();
	}

	public final void setUserName(String userName) {
		this.userNameField.setText(userName);
	}

	public final void setPassword(String password) {
		this.passwordField.setText(password);
	}

	public final void setId(String id) {
		this.idField.setText(id);
	}

	public final void setServerAddress(String address) {
		this.serverField.setText(address);
	}

	// Grows the dialog by its insets once and shifts the components accordingly.
	@Override
	public final void addNotify() {
		// Read before super.addNotify, since getInsets reports real decoration sizes only once the
		// native peer exists.
		Dimension size = getSize();
		super.addNotify();
		// Stops a later peer creation from growing the window a second time.
		if (this.layoutDone)
			return;
		Insets insets = getInsets();
		// For example, insets of 30 on top and 8 on the other sides turn 395 by 220 into 411 by
		// 258.
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);

		Component[] components = getComponents();
		// Shifting each child by the top-left inset keeps it in the same place relative to the
		// client area.
		for (int i = 0; i < components.length; i++) {
			Point location;
			(location = components[i].getLocation()).translate(insets.left, insets.top);
			components[i].setLocation(location);
		}
		this.layoutDone = true;
	}

	/**
	 * Drops the link only when it is connected and the fields are still editable. After
	 * checkLogonStatus has locked them, cancelling just hides the dialog and returns focus to the
	 * parent frame.
	 */
	final void onCancel() {
		if ((this.connection.connected) && (this.passwordField.isEditable()))
			this.connection.disconnect();
		this.messageLabel.setVisible(false);
		setVisible(false);
		this.parentFrame.requestFocus();
	}

	/**
	 * Undoes the locking done by checkLogonStatus: all four input fields become editable again and
	 * the Reset button is hidden. The message text is replaced but left hidden.
	 */
	final void enableEditing() {
		this.messageLabel.setText(UiConstants.enableEditingMessage);
		this.messageLabel.setVisible(false);
		this.serverField.setEditable(true);
		this.idField.setEditable(true);

		this.userNameField.setEditable(true);
		this.passwordField.setEditable(true);
		this.resetButton.setVisible(false);
	}

	final void focusUserField() {
		this.userNameField.requestFocus();
	}

	final void focusPassword() {
		this.passwordField.requestFocus();
	}

	final void focusConnect() {
		this.connectButton.requestFocus();
	}

	/**
	 * Used when the user tries to edit a locked field or pick a blocked address choice. Focus
	 * moves to Connect so Enter proceeds with the current values.
	 */
	final void showStatusMessage() {
		this.messageLabel.setText(UiConstants.connectingMessage);
		this.messageLabel.setVisible(true);
		this.connectButton.requestFocus();
	}

	/**
	 * Runs on Enter in the ID field. With the user field locked, it connects at once. Otherwise an
	 * editable ID must parse as hexadecimal 0 to 255: "FF" passes, "100" (256) and "-1" fail the
	 * range test, and "zz" fails parsing, each ending in showError. On success, focus moves to the
	 * user field if the password is editable, else to Connect.
	 */
	final void validateInput() {
		if (!this.userNameField.isEditable()) {
			connect();
			return;
		}
		if (this.idField.isEditable())
			try {
				int i;
				if (((i = Integer.parseInt(readHexId(), 16)) < 0) || (i > 255)) {
					showError();
					return;
				}
			} catch (Exception e) {
				showError();
				return;
			}
		if (this.passwordField.isEditable()) {
			this.userNameField.requestFocus();
			return;
		}
		this.connectButton.requestFocus();
	}

	@Override
	public final void setVisible(boolean visible) {
		// Moves the dialog 50 pixels right of and below the parent before every show or hide, so
		// it follows the parent window.
		setLocation(this.parentFrame.getLocation().x + 50, this.parentFrame.getLocation().y + 50);
		super.setVisible(visible);
	}

	/**
	 * Puts the Cancel label back, hides the message and leaves guest mode; the argument is not
	 * used.
	 */
	final void resetLabels(boolean unused) {
		this.cancelButton.setLabel(UiConstants.cancelLabel);
		this.messageLabel.setVisible(false);
		this.guestMode = false;
	}

	/**
	 * Only an exactly empty ID triggers the empty-ID message. An ID of spaces passes that test, is
	 * trimmed to empty by readHexId, then fails parseInt and ends in showError instead.
	 */
	public final void connect() {
		boolean idEntered = true;
		if (this.idField.getText().equals("")) {
			Toolkit.getDefaultToolkit().beep();
			this.messageLabel.setText(UiConstants.emptyIdMessage);
			this.messageLabel.setVisible(true);
			idEntered = false;
		}
		if (!idEntered)
			return;
		try {
			int i;
			if (((i = Integer.parseInt(readHexId(), 16)) < 0) || (i > 255)) {
				showError();
				return;
			}
			// The parsed byte is stored on the link before verification, which receives it back as
			// its argument; "0a" stores 10 and the field then shows "0A".
			this.connection.retryLimit = i;
		} catch (Exception e) {
			showError();
			return;
		}
		this.messageLabel.setText(UiConstants.idMessagePrefix + readHexId());
		this.messageLabel.setVisible(true);
		// The ID message stays visible for the duration of verifyDevice. The dialog closes only on
		// success; otherwise it stays open for another try.
		boolean verified = this.connection.verifyDevice(this.connection.retryLimit);
		this.messageLabel.setVisible(false);
		if (verified) {
			setVisible(false);
		}
	}

	/**
	 * Shared by connect and validateInput for any ID that fails to parse or lies outside 0 to 255.
	 */
	private void showError() {
		this.messageLabel.setText(UiConstants.invalidIdMessage);
		this.messageLabel.setVisible(true);
		Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * Asks the link for the access level. "LogOnFailure" leaves everything editable; any other
	 * reply locks the server and credential fields and shows Reset, so enableEditing can undo the
	 * lock.
	 */
	final void checkLogonStatus() {
		this.messageLabel.setText(UiConstants.checkingMessage);
		this.messageLabel.setVisible(true);
		String str;
		if ((str = this.connection.requestAccessLevel()).equals("LogOnFailure")) {
			this.messageLabel.setVisible(false);
			return;
		}
		this.serverField.setEditable(false);
		this.userNameField.setEditable(false);
		this.passwordField.setEditable(false);
		this.resetButton.setVisible(true);
		this.messageLabel.setVisible(false);
		// An expired status first runs device verification with the stored retryLimit, and shows
		// the blocking expiry message only when that succeeds.
		if (str.equals(UiConstants.expiredStatus)) {
			if (!this.connection.verifyDevice(this.connection.retryLimit)) {
				return;
			}
			MessageDialog messageDialog;
			(messageDialog = new MessageDialog(this.parentFrame, false, UiConstants.expiredTitle, UiConstants.expiredHeading, UiConstants.expiredBody, UiConstants.expiredFooter, 0)).setModal(true);
			messageDialog.setVisible(true);
			return;
		}
		// A reply of exactly "IR" shows its own message. A longer IR reply carries a two-character
		// ID at positions 2 and 3, so "IR0A" puts "0A" into the ID field.
		if (str.substring(0, 2).equals("IR")) {
			if (str.equals("IR")) {
				MessageDialog messageDialog;
				(messageDialog = new MessageDialog(this.parentFrame, false, UiConstants.irTitle, UiConstants.irHeading, UiConstants.irBody, UiConstants.irFooter, 0)).setModal(true);
				messageDialog.setVisible(true);
				return;
			}
			this.idField.setText(str.substring(2, 4));
		}
	}

	/**
	 * Runs on every item change of the proxy box but acts only while it is checked. The proxy
	 * dialog is modal, so setVisible(true) blocks. The host text is read back after the dialog
	 * closes, whichever way it closed, and stored in connection.lastResponse as the prefill for
	 * next time.
	 */
	final void showProxyDialog() {
		if (!this.proxyCheckBox.isSelected()) {
			return;
		}
		ProxyNameDialog proxyDialog;
		(proxyDialog = new ProxyNameDialog(this.parentFrame, "ProxyServer Name or IP", true)).messageLabel.setText(UiConstants.proxyPrompt);
		proxyDialog.hostField.setText(this.connection.lastResponse);
		// These sizes are fixed pixels, not multiplied by the scale factor, and they replace the
		// dialog's scaled width.
		proxyDialog.setSize(250, proxyDialog.getSize().height);
		proxyDialog.hostField.setBounds(20, 24, 210, 24);
		proxyDialog.messageLabel.setSize(210, 24);
		proxyDialog.setVisible(true);
		String str = proxyDialog.hostField.getText();
		this.connection.lastResponse = str;
	}

	// Each character becomes three table characters: the one at its index and its two neighbours.
	public final synchronized String encodeString(String text) {
		int i = text.length();
		char[] encoded = new char[i * 3];
		for (int j = 0, k; j < i; j++) {
			// Halves the offset from space until it drops below the last table index, so k+1 stays
			// in range; with 78 entries, 'é' (233) gives 201, then 100, then 50.
			for (k = text.charAt(j) - 32; k >= this.charTable.length - 1; k /= 2)
				;
			// Space gives 0 and control characters go negative; raising both to 1 keeps k-1 at
			// index 0 or above.
			if (k < 1)
				k = 1;
			// The output is split into thirds: centre characters first, then left neighbours, then
			// right ones. So "ab" yields centre(a), centre(b), left(a), left(b), right(a),
			// right(b), and an empty string returns an empty string.
			encoded[j] = this.charTable[k];
			encoded[(j + i)] = this.charTable[(k - 1)];
			encoded[(j + (i << 1))] = this.charTable[(k + 1)];
		}
		return String.valueOf(encoded);
	}

	/**
	 * Empty hooks called by CheckBoxItemListener, ProxyCheckMouseAdapter and ServerTextListener,
	 * so those events have no further effect.
	 */
	static void onDefaultSelected() {
	}


	static void onProxySelected() {
	}

	static void onServerTextChanged() {
	}
}
