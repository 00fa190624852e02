/*
 * Modal dialog for editing one gateway entry: IP address, fixed port, description, login and a
 * layout image path picked through LayoutImageLoader. Components sit at absolute positions
 * designed for 100% scale. The constructor records those bounds, and every setVisible(true)
 * rescales them from UiConstants.scale. Update validates the address and port, then hides the
 * dialog with accepted and cancelled both false. Delete hides it with cancelled true, and both
 * buttons set Main.loaded. Connect copies the fields into a new DeviceLink's settings and starts a
 * ConnectThread with it.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public final class EditGatewayDialog extends JDialog
{
    private JButton browseButton;
    private JButton connectButton;
    private JLabel colonLabel;
    private JPanel contentPanel;
    private JButton deleteButton;
    public JTextField descriptionField;
    private JLabel descriptionLabel;
    
    /**
     * Outcome flags read after the dialog hides: setVisible(true) sets accepted, the Update and
     * Delete handlers clear it, and only Delete sets cancelled.
     */
    public boolean accepted = false , cancelled = false;
    /**
     * Created anew on each Connect click, before ConnectThread starts, so that thread can reach it
     * through this dialog.
     */
    EthernetConfigDialog connection;
    private static final Pattern IP_ADDRESS_PATTERN =
        Pattern.compile(
            "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
    private JPasswordField hiddenPasswordField;
    public JTextField ipAddressField;
    private JLabel ipPortLabel;
    public JTextField layoutFileField;
    private JLabel layoutLabel;
    Main mainFrame;
    JLabel messageLabel;
    public JPasswordField passwordField;
    public JTextField portField;
    private JButton updateButton;
    private JLabel usernameLabel,
    passwordLabel;
    public JTextField usernameField;
    /**
     * Unscaled design bounds of the panel's components, in getComponents order; filled once by
     * captureComponentBounds and read on every show.
     */
    private ComponentBounds[] componentBounds;
    
    public EditGatewayDialog(Main parent, boolean modal)
    {
        super(parent, true);
        hiddenPasswordField = new JPasswordField();
        contentPanel = new JPanel();
        descriptionLabel = new JLabel();
        descriptionField = new JTextField();
        updateButton = new JButton();
        deleteButton = new JButton();
        usernameField = new JTextField();
        usernameLabel = new JLabel();
        passwordLabel = new JLabel();
        passwordField = new JPasswordField();
        portField = new JTextField();
        ipPortLabel = new JLabel();
        ipAddressField = new JTextField();
        colonLabel = new JLabel();
        messageLabel = new JLabel();
        layoutLabel = new JLabel();
        browseButton = new JButton();
        layoutFileField = new JTextField();
        connectButton = new JButton();
        hiddenPasswordField.setText("jPasswordField1");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // A one-cell GridLayout makes the content panel fill the whole content pane.
        getContentPane().setLayout(new GridLayout(1, 0));
        contentPanel.setBackground(new Color(255, 255, 255));
        contentPanel.setMinimumSize(new Dimension(370, 4));
        // With a null layout each component keeps exactly the bounds set below, and those are the
        // 100% design positions that captureComponentBounds records.
        contentPanel.setLayout(null);
        descriptionLabel.setFont(new Font("Arial", Font.PLAIN, 11));
        descriptionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        descriptionLabel.setText("Description");
        contentPanel.add(descriptionLabel);
        descriptionLabel.setBounds(20, 50, 107, 14);
        contentPanel.add(descriptionField);
        descriptionField.setBounds(130, 45, 220, 20);
        updateButton.setFont(new Font("Arial", Font.PLAIN, 11));
        updateButton.setText("Update & Close");
        updateButton.addActionListener(new EditGatewayUpdateActionListener(this));
        contentPanel.add(updateButton);
        updateButton.setBounds(30, 180, 150, 23);
        deleteButton.setFont(new Font("Arial", Font.PLAIN, 11));
        deleteButton.setText("Delete Gateway");
        deleteButton.addActionListener(new EditGatewayDeleteActionListener(this));
        contentPanel.add(deleteButton);
        deleteButton.setBounds(30, 150, 150, 23);
        usernameField.addActionListener(new EditGatewayUsernameActionListener(this));
        contentPanel.add(usernameField);
        usernameField.setBounds(130, 70, 220, 20);
        usernameLabel.setFont(new Font("Arial", Font.PLAIN, 11));
        usernameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        usernameLabel.setText("Username");
        contentPanel.add(usernameLabel);
        usernameLabel.setBounds(20, 74, 107, 14);
        passwordLabel.setFont(new Font("Arial", Font.PLAIN, 11));
        passwordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        passwordLabel.setText("Password");
        contentPanel.add(passwordLabel);
        passwordLabel.setBounds(20, 98, 107, 14);
        passwordField.setText("jPasswordField2");
        contentPanel.add(passwordField);
        passwordField.setBounds(130, 95, 220, 20);
        // The port is shown but cannot be edited, so validation normally sees the default 9080.
        portField.setEditable(false);
        portField.setText("9080");
        portField.addActionListener(new EditGatewayPortActionListener(this));
        contentPanel.add(portField);
        portField.setBounds(290, 20, 60, 20);
        ipPortLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        ipPortLabel.setText("IP Address:port");
        contentPanel.add(ipPortLabel);
        ipPortLabel.setBounds(16, 22, 107, 14);
        ipAddressField.addActionListener(new EditGatewayIpAddressActionListener(this));
        contentPanel.add(ipAddressField);
        ipAddressField.setBounds(130, 20, 140, 20);
        colonLabel.setText(":"); 
        contentPanel.add(colonLabel);
        colonLabel.setBounds(280, 20, 4, 20);
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setText("Message");
        contentPanel.add(messageLabel);
        messageLabel.setBounds(30, 220, 320, 20);
        layoutLabel.setFont(new Font("Arial", Font.PLAIN, 11));
        layoutLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        layoutLabel.setText("Layout JPG File");
        contentPanel.add(layoutLabel);
        layoutLabel.setBounds(20, 123, 107, 14);
        browseButton.setText("Browse");
        browseButton.addActionListener(new EditGatewayBrowseActionListener(this));
        contentPanel.add(browseButton);
        browseButton.setBounds(280, 120, 70, 23);
        layoutFileField.addActionListener(new EditGatewayLayoutFileActionListener(this));
        contentPanel.add(layoutFileField);
        layoutFileField.setBounds(130, 120, 150, 20);
        connectButton.setBackground(new Color(102, 255, 102));
        connectButton.setFont(new Font("Tahoma", Font.BOLD, 12));
        connectButton.setForeground(new Color(51, 0, 204));
        connectButton.setText("Connect & Config.");
        connectButton.addActionListener(new EditGatewayConnectActionListener(this));
        contentPanel.add(connectButton);
        connectButton.setBounds(190, 150, 160, 50);
        getContentPane().add(contentPanel);
        pack();
        mainFrame = parent;
        // Starts hidden; once shown it draws red text on an opaque background.
        messageLabel.setVisible(false);
        messageLabel.setOpaque(true);
        messageLabel.setForeground(Color.RED);
        setResizable(false);
        setTitle("Edit Gateway");
        // Must run after every setBounds above, because it takes the current bounds as the 100%
        // design that each show rescales.
        captureComponentBounds();
    }
    
    /**
     * Posts the text through SwingUtilities.invokeLater, so the change happens on the Swing event
     * thread whichever thread calls this.
     */
    public final void showMessage(String str) 
    {
        SwingUtilities.invokeLater(new StatusTextUpdater(this, str));
    }
    
    public final void setVisible(boolean vis) 
    {
        // Each show recomputes sizes from UiConstants.scale. With integer division, 370 at scale
        // 150 gives 555 and 250 gives 375.
        if (vis) {
            // Rescale the panel and every component from the captured bounds
            EditGatewayDialog dialog = this; 
            // The font scales too: the base 11-point size becomes 16 at scale 150 (1650 / 100,
            // truncated).
            Font font = new Font("Tahoma", Font.PLAIN, 11 * UiConstants.scale / 100);
            // Adding the window borders to the dialog size gives the panel itself the full scaled
            // area. The insets are real here because pack() in the constructor made the dialog
            // displayable.
            Insets insets = dialog.getInsets();            
            int jpanWidth = 370 * UiConstants.scale / 100;
            int jpanHeight = 250 * UiConstants.scale / 100;
            dialog.contentPanel.setSize(new Dimension(jpanWidth, jpanHeight));
            dialog.setSize(new Dimension(insets.left + insets.right + jpanWidth,
                insets.top + insets.bottom + jpanHeight));
            // i counts only JComponents and so matches the captured entries in the same panel
            // order; every component added in the constructor is a JComponent.
            int i = 0;
            ArrayList comps = new ArrayList(); 
            Component[] components = dialog.contentPanel.getComponents();
            for (Component component : components) {
                if (component instanceof JComponent) {
                    // Each design rectangle is multiplied by scale/100 with integer division, so
                    // at scale 150 the description field (130, 45, 220, 20) becomes (195, 67, 330,
                    // 30).
                    component.setBounds(
                    dialog.componentBounds[i].x * UiConstants.scale / 100,
                    dialog.componentBounds[i].y * UiConstants.scale / 100,
                    dialog.componentBounds[i].width * UiConstants.scale / 100,
                    dialog.componentBounds[i].height * UiConstants.scale / 100);
                    component.setFont(font);
                    i++;
                }
            }
            // Connect gets back its bold style, 12 points or 18 at scale 150, after the loop gave
            // every component the plain font.
            dialog.connectButton.setFont(
                new Font("Tahoma", Font.BOLD, 12 * UiConstants.scale / 100));
            // Each show marks the dialog accepted; the Update and Delete handlers clear it before
            // hiding.
            accepted = true;
        }
        super.setVisible(vis);
    }
    
    // Remembers the unscaled bounds of the panel's components
    private void captureComponentBounds()
    {
        int i = 0;
        ArrayList comps = new ArrayList(); 
        // One slot per panel component, and i advances for every component, so slot k matches
        // getComponents()[k].
        componentBounds = new ComponentBounds[contentPanel.getComponents().length];
        Component[] components = contentPanel.getComponents();
        for (Component component : components) {
            if (component instanceof JComponent) {
                componentBounds[i] = new ComponentBounds(); 
                componentBounds[i].x = component.getX();
                componentBounds[i].y = component.getY();
                componentBounds[i].width = component.getWidth();
                componentBounds[i].height = component.getHeight();
            }
            i++;
        }
    }    

    /**
     * Accepts 0 through 65535 inclusive: "9080" passes, "65536" and "-1" fail, and any parse
     * exception, as for "abc" or an empty string, returns false.
     */
    private static boolean isValidPort(String portStr) 
    {
        try {
            int p; 
            if ((p = Integer.parseInt(portStr)) < 0 || p > 65535) {
                return false;
            } else {
                return true; 
            }
        } catch(Exception e) {
            return false; 
        }
    }
    
    /**
     * Checks the IP field before the port, so only the first problem is reported, with a message
     * and a beep; returns true only when both pass.
     */
    final boolean validateInputs() 
    {
        String ipAddress = ipAddressField.getText(); 
        Matcher matcher = IP_ADDRESS_PATTERN.matcher(ipAddress);
        if (!matcher.matches()) {
            showMessage("Invalid IP Address");
            Toolkit.getDefaultToolkit().beep();
            return false;
        } else if (!isValidPort(portField.getText())) {
            showMessage("Invalid Port No");
            Toolkit.getDefaultToolkit().beep();
            return false;
        } else {
            return true; 
        }
    }
    
    /**
     * When validation fails the dialog stays open with the error message. On success it leaves
     * accepted and cancelled false and sets Main.loaded before hiding.
     */
    void updateButtonActionPerformed(ActionEvent e)
    {
        if (validateInputs()) {
            accepted = false;
            cancelled = false;
            Main.loaded = true;
            setVisible(false);
        }
    }
    
    /**
     * No validation here: Delete marks cancelled true, sets Main.loaded and hides the dialog.
     */
    void deleteButtonActionPerformed(ActionEvent e)
    {
        accepted = false;
        cancelled = true;
        Main.loaded = true;
        setVisible(false);
    }
    
    void usernameFieldActionPerformed(ActionEvent e)
    {
    }
    
    void portFieldActionPerformed(ActionEvent e)
    {
    }
    
    /**
     * Pressing Enter in the address field runs the same checks as Update and shows any message
     * without closing the dialog.
     */
    void ipAddressFieldActionPerformed(ActionEvent e)
    {
        validateInputs();
    }
    
    /**
     * The chosen path is copied only when loadImage returns true; otherwise the field keeps its
     * text.
     */
    void browseButtonActionPerformed(ActionEvent e)
    {
        LayoutImageLoader chooser;
        if ((chooser = new LayoutImageLoader(mainFrame)).loadImage("")) {
            layoutFileField.setText(chooser.imagePath);
        }
    }
    
    void layoutFileFieldActionPerformed(ActionEvent e)
    {
    }
    
    void connectButtonActionPerformed(ActionEvent e)
    {
        DeviceLink connector = new DeviceLink(mainFrame);
        String address = ipAddressField.getText() + ":" + portField.getText();
        connector.settings.setServerAddress(address);
        connector.settings.setUserName(usernameField.getText());
        connector.settings.setPassword(passwordField.getText());
        showMessage("Connecting to " + address);
        // A fresh EthernetConfigDialog replaces any earlier one on every click.
        connection = new EthernetConfigDialog(mainFrame);
        MessageDialog failureDialog = new MessageDialog(mainFrame, "Connection Failed",
            "Unable to connect to the Gateway", address);
        new ConnectThread(this, connector, failureDialog).start();
    }
}
