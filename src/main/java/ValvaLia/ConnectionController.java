package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * <b>ConnectionController</b> is a <tt>JDialog</tt> which allows the 
 * operator to add a gateway or connect to a networked device from the <code>Main</code> window.
 *
 */
public final class ConnectionController extends JDialog {

	/**
	 * Set to <code>true</code> when the dialog is shown or aborted, cleared when a gateway is added.
	 */
	public boolean accepted = false;
	
	/**
	 * Main application window, a ConnectionController dialog must be created by reference to
	 * this Main instance.
	 */
	Main mainWindow;
	/**
	 * Unscaled bounds of each content panel child, recorded once at 100% scale; setVisible
	 * multiplies them by the current scale, so they must never be overwritten with scaled values.
	 */
	private ComponentBounds[] componentBounds;

	/**
	 * Regular expression pattern for IP address checking. 
	 */
	static final Pattern IP_PATTERN = 
		Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");

	/**
	 * Configuration dialog created when the "Connect & Config." button is operated.
	 */
	EthernetConfigDialog configDialog;
	
	/**
	 * Text label for the IP address and port fields.
	 */
	private JLabel ipPortLabel;
	
	/**
	 * Button which validates the entries and adds the gateway.
	 */
	private JButton addGatewayButton;

	/**
	 * Button for choosing the layout JPG file.
	 */
	private JButton browseButton;

	/**
	 * Button which closes the dialog without adding a gateway.
	 */
	private JButton abortButton;

	/**
	 * Button which connects to the gateway and opens its configuration.
	 */
	private JButton connectButton;

	/**
	 * Text label for the description field.
	 */
	private JLabel descriptionLabel;

	/**
	 * Text field for <b>User Assignment</b> of a descriptive text string for the gateway.
	 */
	public JTextField descriptionField;

	/**
	 * Text field for User Assignment of the gateway IP address.
	 */
	public JTextField ipAddressField;

	/**
	 * Colon label between the IP address and port text fields.
	 */
	private JLabel colonLabel;

	/**
	 * Content panel for <tt>Jdialog</tt>. 
	 */
	private JPanel contentPanel;

	/**
	 * Text field for the layout JPG file path.
	 */
	public JTextField layoutPathField;

	/**
	 * Text label for the layout JPG file field.
	 */
	private JLabel layoutLabel;

	/**
	 * Text label for messages based on validity checking of <tt>Operator</tt> entries.
	 */
	private JLabel messageLabel;
	
	/**
	 * Text label for host IP ethernet device password.
	 */
	private JLabel passwordLabel;

	/**
	 * Secure text field for <b>User Assignment</b> of IP host device password.
	 * 
	 */
	public JPasswordField passwordField;
	
	/**
	 * Text field for User Assignment of the gateway port number, defaults to 9080.
	 * 
	 */
	public JTextField portField;

	/**
	 * Text label for entry of the Username.
	 */
	private JLabel usernameLabel;

	/**
	 * Text field for User Assignment of the Username.
	 */
	public JTextField usernameField;

	/**
	 * <b>ConnectionController</b> Constructor
	 * 
	 * @param owner The parent of this JDialog object when displayed, in this case <code>Main</code>
	 * @param modal Unused; the dialog is always modal.
	 */
	public ConnectionController(Main owner, boolean modal) {
		// The modal argument is ignored; passing true makes setVisible(true) block the caller
		// until Add Gateway or Abort hides the dialog.
		super(owner, true);
		initComponents();
		this.mainWindow = owner;
		messageLabel.setOpaque(true);
		messageLabel.setForeground(Color.RED);
		messageLabel.setVisible(false);
		setResizable(false);
		setTitle("Add Gateway");

		// Must run after initComponents so the fixed setBounds values become the 100% baseline.
		this.captureComponentBounds();
	}

	/**
	 * Creates array with component objects and corresponding default values for ubiquitous
	 * GUI scale handling.
	 */
	private void captureComponentBounds() {
		ArrayList<Component> comps = new ArrayList<Component>();
		// Sized to all children; every child added in initComponents is a JComponent, so no slot
		// is left null.
		this.componentBounds = new ComponentBounds[this.contentPanel.getComponents().length];
		int index=0;
		for(Component comp : this.contentPanel.getComponents()) {
			if (comp instanceof JComponent) {
				this.componentBounds[index] = new ComponentBounds();
				this.componentBounds[index].x = comp.getX();
				this.componentBounds[index].y = comp.getY();
				this.componentBounds[index].width = comp.getWidth();
				this.componentBounds[index].height = comp.getHeight();
			}
			// Advances for every child, keeping each slot aligned with the child's position in the
			// panel.
			index++;
		}
	}
	/**
	 * Scales the dialog and its components to the current GUI scale and sets
	 * <code>accepted</code> before the dialog is brought into view.
	*/
	@Override
	public final void setVisible(boolean visible) {
		if (visible) {
			// Integer arithmetic truncates; e.g. at 150% the 11 pt font becomes 16 (16.5
			// truncated) and the 370x250 panel becomes 555x375.
			int pct = UiConstants.scale;
			Font normal = new Font("Tahoma",Font.PLAIN,11*pct/100);
			Insets ins = this.getInsets();
			int defWidth = 370;
			int defHeight = 250;
			Dimension wd = new Dimension(defWidth*pct/100, defHeight*pct/100);
			this.contentPanel.setSize(wd);
			// Window insets are added unscaled, so the content area itself gets the full scaled
			// size.
			this.setSize(new Dimension(ins.left+ins.right+wd.width,ins.top+ins.bottom+wd.height));
			ArrayList<Component> comps = new ArrayList<Component>();
			int index=0;
			for(Component comp : this.contentPanel.getComponents()) {
				if (comp instanceof JComponent) {
					// E.g. the port field stored as (300,20,56,20) becomes (450,30,84,30) at 150%.
					comp.setBounds(this.componentBounds[index].x * pct/100,
							this.componentBounds[index].y * pct/100,
							this.componentBounds[index].width * pct/100,
							this.componentBounds[index].height * pct/100);
					// Applied to every child, this replaces the Arial label fonts set in
					// initComponents.
					comp.setFont(normal);
					index++;
				}
			}
			// Set after the loop because the loop also gave the connect button the plain font.
			this.connectButton.setFont(new Font("Tahoma",Font.BOLD,12*pct/100));
			// Set before super.setVisible, because for a modal dialog that call blocks until the
			// dialog is hidden.
			this.accepted = true;
		}
		// For false this only hides; accepted keeps whatever value the caller set.
		super.setVisible(visible);
	}

	/**
	 * <b>InitComponents()</b> Initialization of dialog window components.
	 */
	private void initComponents() {
		contentPanel = new JPanel();
		portField = new JTextField();
		ipPortLabel = new JLabel();
		descriptionLabel = new JLabel();
		descriptionField = new JTextField();
		addGatewayButton = new JButton();
		messageLabel = new JLabel();
		abortButton = new JButton();
		usernameField = new JTextField();
		usernameLabel = new JLabel();
		passwordLabel = new JLabel();
		passwordField = new JPasswordField();
		ipAddressField = new JTextField();
		colonLabel = new JLabel();
		layoutLabel = new JLabel();
		browseButton = new JButton();
		layoutPathField = new JTextField();
		connectButton = new JButton();

		// Closing the window disposes it without touching accepted, which stays true from
		// setVisible.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		contentPanel.setBackground(new Color(255, 255, 255));
		// Null layout: positions come only from setBounds, which the capture and scaling code
		// depend on.
		contentPanel.setLayout(null);

		// Default port; Add Gateway still checks it with isValidPort.
		portField.setText("9080");
		portField.addActionListener(new ConnectionControllerPortActionListener(this));
		contentPanel.add(portField);
		portField.setBounds(300, 20, 56, 20);

		ipPortLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		ipPortLabel.setText("IP Address:port");
		contentPanel.add(ipPortLabel);
		ipPortLabel.setBounds(16, 22, 100, 14);

		descriptionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		descriptionLabel.setText("Description");
		contentPanel.add(descriptionLabel);
		descriptionLabel.setBounds(16, 48, 100, 20);

		contentPanel.add(descriptionField);
		descriptionField.setBounds(130, 45, 230, 20);

		addGatewayButton.setText("Add Gateway");
		addGatewayButton.addActionListener(new AddGatewayActionListener(this));
		contentPanel.add(addGatewayButton);
		addGatewayButton.setBounds(30, 160, 140, 23);

		messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		messageLabel.setText("Message");
		contentPanel.add(messageLabel);
		messageLabel.setBounds(30,230,340,20);

		abortButton.setText("Abort & Close");
		abortButton.addActionListener(new OwnerHideDialogListener(this));
		contentPanel.add(abortButton);
		abortButton.setBounds(30, 190, 140, 23);

		usernameField.addActionListener(new UsernameFieldListener(this));
		contentPanel.add(usernameField);
		usernameField.setBounds(130, 72, 230, 20);

		usernameLabel.setFont(new Font("Arial", 0, 11)); // NOI18N
		usernameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		usernameLabel.setText("Username");
		contentPanel.add(usernameLabel);
		usernameLabel.setBounds(10, 75, 107, 14);

		passwordLabel.setFont(new Font("Arial", 0, 11)); // NOI18N
		passwordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		passwordLabel.setText("Password");
		contentPanel.add(passwordLabel);
		passwordLabel.setBounds(10, 99, 107, 14);

		contentPanel.add(passwordField);
		passwordField.setBounds(130, 96, 230, 20);

		ipAddressField.addActionListener(new AddressFieldListener(this));
		contentPanel.add(ipAddressField);
		ipAddressField.setBounds(130, 19, 150, 20);

		colonLabel.setText(":");
		contentPanel.add(colonLabel);
		colonLabel.setBounds(290, 20, 4, 20);

		layoutLabel.setFont(new Font("Arial", 0, 11)); // NOI18N
		layoutLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		layoutLabel.setText("Layout JPG File");
		contentPanel.add(layoutLabel);
		layoutLabel.setBounds(10, 120, 107, 20);

		browseButton.setText("Browse");
		browseButton.addActionListener(new ConnectionControllerBrowseActionListener(this));
		contentPanel.add(browseButton);
		browseButton.setBounds(290, 120, 70, 23);

		contentPanel.add(layoutPathField);
		layoutPathField.setBounds(130, 120, 150, 20);

		connectButton.setBackground(new Color(102, 255, 102));
		connectButton.setFont(new Font("Tahoma", 1, 12)); // NOI18N
		connectButton.setForeground(new Color(51, 0, 204));
		connectButton.setText("Connect & Config.");
		connectButton.addActionListener(new ConnectListener(this));
		contentPanel.add(connectButton);
		connectButton.setBounds(200, 160, 160, 50);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 382, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE));

		// pack sizes the dialog from the GroupLayout sizes; setVisible later replaces this with
		// the scaled size.
		pack();
	}


	/**
	 * Check a String to ensure that it represents a valid port number.
	 * @param str  String containing port number
	 * @return  true if port is valid, 0<=port<=65535
	 */
	static boolean isValidPort(String str) {
		try {
			// Empty, null or non-numeric text throws and gives false; e.g. "9080" is valid,
			// "70000" and " 80" are not.
			int port = Integer.parseInt(str);
			if (port < 0 || port > 65535) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) { return false; }
	}

	/**
	 * Shows a user message in the message label of the ConnectionController dialog window.
	 * @param text message to show
	 */
	public final void showMessage(String text) {
		messageLabel.setText(text);
		messageLabel.setVisible(true);
	}

	void portFieldActionPerformed(ActionEvent evt) {
	}

	/**
	 * Validates the IP address and port; if both are valid, flags the new gateway and hides the dialog.
	 */
	void addGatewayButtonActionPerformed(ActionEvent evt) {
		String ip = this.ipAddressField.getText();
		boolean valid;
		if (!IP_PATTERN.matcher(ip).matches()) {
			showMessage("Invalid IP Address");
			Toolkit.getDefaultToolkit().beep();
			valid = false;
		} else if (!isValidPort(this.portField.getText())) {
			showMessage("Invalid Port No");
			Toolkit.getDefaultToolkit().beep();
			valid = false;
		} else {
			valid = true;
		}
		if (valid) {
			// Cleared here so the caller can tell a successful add from an abort or window close,
			// which leave accepted true.
			this.accepted = false;
			Main.loaded = true;
			this.setVisible(false);
		}
	}

	void abortButtonActionPerformed(ActionEvent evt) {
		// Abort leaves accepted true, unlike a successful add.
		this.accepted = true;
		this.setVisible(false);
	}

	void usernameFieldActionPerformed(ActionEvent evt) {
	}

	void ipAddressFieldActionPerformed(ActionEvent evt) {
	}

	/**
	 * Lets the user choose the layout file and puts the chosen path into the layout field.
	 */
	void browseButtonActionPerformed(ActionEvent evt) {
		LayoutImageLoader chooser = new LayoutImageLoader(this.mainWindow);
		// The path field changes only when loadImage returns true; otherwise the old text is kept.
		if (chooser.loadImage("")) {
			this.layoutPathField.setText(chooser.imagePath);
		}
	}

	/**
	 * Sets up the connection to the entered gateway and starts connecting in a background thread.
	 */
	void connectButtonActionPerformed(ActionEvent evt) {
		DeviceLink connection = new DeviceLink(this.mainWindow);
		String address = this.ipAddressField.getText() + ":" + this.portField.getText();
		connection.settings.setServerAddress(address);
		connection.settings.setUserName(this.usernameField.getText());
		connection.settings.setPassword(this.passwordField.getText());
		showMessage("Connecting to " + address);
		// Both dialogs are built here, on the event thread, before the connect thread starts.
		this.configDialog = new EthernetConfigDialog(this.mainWindow);
		MessageDialog failDialog = new MessageDialog(this.mainWindow, "Connection Failed", "Unable to connect to the Gateway", address);
		// Connecting runs off the event thread so the dialog stays responsive meanwhile.
		new AddGatewayConnectThread(this, connection, failDialog).start();
	}
}
