/*
 * A modal login dialog with a role chooser and a password field, placed by absolute bounds on null
 * layouts. Enter in the password field and the LOG IN button both call attemptLogin, which
 * compares the password with a GatewayManager field picked by role, sets the shared
 * Main.editionLevel (1 to 3 on success, 4 on failure) and enables the matching GatewayManager
 * buttons. Cancel only hides the dialog. Each show rescales every bound and font from the current
 * UiConstants.scale.
 */
package ValvaLia;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public final class LoginDialog extends JDialog {

	// constructor
	public LoginDialog(JFrame frame, GatewayManager gatewayDialog, boolean modal) {
		// Passing true makes the dialog always modal, so setVisible(true) blocks its caller until
		// the dialog is hidden.
		super(frame, true);
		parentFrame = frame;
		gateway = gatewayDialog;
		initComponents();
	}

	@Override
	public final void setVisible(boolean b) {
		// Layout is rebuilt on every show so the dialog follows the current
		// UiConstants.scale; initComponents only sets the 100% bounds.
		if (b) {
			// get current scale factor of the main window, to make sure to work with same measures
			scalePercent = UiConstants.scale;
			// Style 0 is Font.PLAIN; the size truncates, e.g. scale 125 gives 15 pt and 150 gives
			// 18 pt.
			final Font newFont = new Font("Tahoma", 0, 12 * scalePercent / 100);
			Insets insets = getInsets();
			// The content area is 330x220 at 100%, and the insets are added unscaled so the border
			// does not cut into it, e.g. at 150 the content is 495x330 plus the insets.
			this.setSize(
					330 * scalePercent / 100 + insets.left + insets.right, 
					220 * scalePercent / 100 + insets.top + insets.bottom
					);
			
			statusLabel.setBounds(20 * scalePercent / 100, 130 * scalePercent / 100, 290 * scalePercent / 100, 30 * scalePercent / 100);
			statusLabel.setFont(newFont);
			// Buttons here are 35 high at 100%, not the 30 set in initComponents, and Cancel is 95
			// wide instead of 90, so the shown layout follows these numbers.
			loginButton.setBounds(50 * scalePercent / 100, 170 * scalePercent / 100, 95 * scalePercent / 100, 35 * scalePercent / 100);
			loginButton.setFont(newFont);
			cancelButton.setBounds(190 * scalePercent / 100, 170 * scalePercent / 100, 95 * scalePercent / 100, 35 * scalePercent / 100);
			cancelButton.setFont(newFont);
			
			passwordLabel.setBounds(0 * scalePercent / 100, 90 * scalePercent / 100, 130 * scalePercent / 100, 30 * scalePercent / 100);
			passwordLabel.setFont(newFont);
			passwordField.setBounds(140 * scalePercent / 100, 90 * scalePercent / 100, 160 * scalePercent / 100, 30 * scalePercent / 100);
			passwordField.setFont(newFont);
			
			roleComboBox.setBounds(140 * scalePercent / 100, 50 * scalePercent / 100, 160 * scalePercent / 100, 26 * scalePercent / 100);
			roleComboBox.setFont(newFont);
			usernameLabel.setBounds(10 * scalePercent / 100, 50 * scalePercent / 100, 120 * scalePercent / 100, 30 * scalePercent / 100);
			usernameLabel.setFont(newFont);
			       
			headerLabel.setBounds(50 * scalePercent / 100, 10 * scalePercent / 100, 244 * scalePercent / 100, 30 * scalePercent / 100);
			// Style 1 is Font.BOLD, so only the header stays bold after rescaling.
			headerLabel.setFont(new Font("Tahoma", 1, 12 * scalePercent / 100));
			
			contentPanel.setBounds(0, 0, 330 * scalePercent / 100, 220 * scalePercent / 100);
			
			// Focus is requested before super.setVisible because that call blocks on this modal
			// dialog until it is hidden, so nothing placed after it would run while the dialog is
			// shown.
			passwordField.requestFocus();
		}
		super.setVisible(b);
    }

	// private methods
	
    private void initComponents() {

        contentPanel = new JPanel();
        loginButton = new JButton();
        passwordLabel = new JLabel();
        passwordField = new JPasswordField();
        roleComboBox = new JComboBox();
        usernameLabel = new JLabel();
        headerLabel = new JLabel();
        statusLabel = new JLabel();
        cancelButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(null);

        contentPanel.setLayout(null);
        
        // Login button
        loginButton.setText("LOG IN");
        loginButton.addActionListener(new LoginButtonListener(this));
        contentPanel.add(loginButton);
        // These 100% bounds hold only until the first show, when setVisible(true) replaces them
        // with scaled values.
        loginButton.setBounds(50, 170, 95, 30);

        passwordLabel.setFont(new Font("Tahoma", 0, 12));
        passwordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        passwordLabel.setText("Password");
        contentPanel.add(passwordLabel);
        passwordLabel.setBounds(0, 90, 130, 30);

        // Password entry field
        passwordField.addActionListener(new PasswordFieldListener(this));
        contentPanel.add(passwordField);
        passwordField.setBounds(140, 90, 160, 30);

        roleComboBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Order matters: attemptLogin switches on the selected index, so 0 is Administrator, 1
        // User and 2 Guest.
        roleComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Administrator", "User", "Guest" }));
        contentPanel.add(roleComboBox);
        roleComboBox.setBounds(140, 50, 160, 26);

        usernameLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        usernameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        usernameLabel.setText("Username");
        contentPanel.add(usernameLabel);
        usernameLabel.setBounds(10, 50, 120, 30);

        headerLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        headerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        headerLabel.setText("Please Enter your password to Login");
        contentPanel.add(headerLabel);
        headerLabel.setBounds(50, 10, 244, 30);

        statusLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        contentPanel.add(statusLabel);
        statusLabel.setBounds(20, 130, 290, 30);

        // Cancel button
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelButtonListener(this));
        contentPanel.add(cancelButton);
        cancelButton.setBounds(190, 170, 90, 30);

        getContentPane().add(contentPanel);
        contentPanel.setBounds(0, 0, 330, 220);

        // The size chosen here is overwritten by setSize each time setVisible(true) runs.
        pack();
        
        // This replaces the earlier DISPOSE_ON_CLOSE, so the window's close control does nothing
        // and the dialog hides only through Cancel or a successful login.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Disables four GatewayManager buttons, then re-enables only those the matched role may use.
     * Index 0 compares with gateway.adminUser and enables all four; 1 compares with
     * gateway.adminPassword and 2 with gateway.customerName, each enabling only openButton. A
     * mismatch leaves all four disabled, level 4 and "Login Error" shown, with the dialog open for
     * another try.
     */
    final void attemptLogin() {
    	String password = passwordField.getText();
        int choice = roleComboBox.getSelectedIndex();

        // Temporarily disable gateway manager buttons
        gateway.editButton.setEnabled(false);
        gateway.addButton.setEnabled(false);
        gateway.manageUsersButton.setEnabled(false);
        gateway.openButton.setEnabled(false);

        Main.editionLevel = 4; // Assume failed login and lower rights
        // An index of -1 (no selection) matches no case and falls to the error path.
        switch (choice) {
            case 0:
                // administrator selected
                if (password.equals(gateway.adminUser)) {
                    Main.editionLevel = 1;
                    statusLabel.setText("You have logged in as an Administrator");
                    // The literal "admin" also raises a blocking warning first, so the buttons are
                    // enabled and the dialog hidden only after it is dismissed.
                    if (password.equals("admin")) {
                    	MessageDialog dialog = new MessageDialog(
                    			parentFrame, 
                    			"Default Administrator Password In Use", 
                    			"You have logged using default Administrator's password which is unsafe", 
                    			"Please click \"Manage Users\" button on the Gateway Manager to change it"
                    			);
                    	dialog.setModal(true);
            			dialog.setVisible(true); // setVisible(true) is blocking
                    }
                    gateway.editButton.setEnabled(true);
                    gateway.addButton.setEnabled(true);
                    gateway.manageUsersButton.setEnabled(true);
                    gateway.openButton.setEnabled(true);
                    setVisible(false);
                    return;
                }
                break;
            case 1:
                // user selected
                if (password.equals(gateway.adminPassword)) {
                    Main.editionLevel = 2;
                    statusLabel.setText("You have logged in as a User");
                    gateway.openButton.setEnabled(true);
                    setVisible(false);
                    return;
                }
                break;
            case 2:
                // guest selected
                if (password.equals(gateway.customerName)) {
                    Main.editionLevel = 3;
                    statusLabel.setText("You have logged in as a Guest");
                    gateway.openButton.setEnabled(true);
                    setVisible(false);
                    return;
                }
                break;
        }

        // error has occured
        Main.editionLevel = 4;
        statusLabel.setText("Login Error");
        
    }
    
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel headerLabel;
    private javax.swing.JButton loginButton;
    private javax.swing.JPasswordField passwordField;
    private javax.swing.JLabel passwordLabel;
    private javax.swing.JComboBox roleComboBox;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel usernameLabel;
    
    private GatewayManager gateway;
    private JFrame parentFrame;
    /**
     * Set from UiConstants.scale on each show; it is 0 only until the first setVisible(true).
     */
    private int scalePercent = 0;
	
}
