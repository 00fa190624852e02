/*
 * Modal AWT dialog for changing a device address. Each time it is shown, it displays the current
 * address as two hex digits and an empty field for the new one. The OK and Cancel buttons, window
 * events and key events are handled by separate listener classes, each holding this dialog. Those
 * listeners can call hideDialog, startBackgroundTask, which runs an IdChangeThread, and
 * setMessage. Every component is placed absolutely, with its coordinates scaled by
 * UiConstants.scale as a percentage.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public final class DeviceAddressDialog extends Dialog {
    JPanel contentPanel;
    private JLabel messageLabel;
    private JLabel rangeLabel;
    private JLabel addressLabel;
    private JTextField currentValueField;
    JTextField inputField;
    JButton okButton;
    JButton cancelButton;
    public int selectedValue;
    DeviceLink device;
    int address;
    private int scale;
    /**
     * Chooses whether the range label shows FF or FE as the upper bound.
     */
    boolean fullRange;

    public DeviceAddressDialog(JFrame owner, boolean isFull, DeviceLink d, int target) 
    {
        super(owner);

        contentPanel = new JPanel();
        rangeLabel = new JLabel();
        currentValueField = new JTextField();
        addressLabel = new JLabel();
        inputField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        messageLabel = new JLabel();
        
        setModal(true);
        scale = UiConstants.scale;
        fullRange = isFull;
        device = d;
        address = target;
        // The font size is scaled too; a scale of 125 gives 15-point Tahoma.
        Font font = new Font ("Tahoma", Font.PLAIN, scale * 12 / 100);
        setFont(font);
        setSize(scale * 340 / 100, scale * 180 / 100);
        // This calls the overridden setVisible during construction. That works only because
        // inputField is already created above; with false it skips the field refresh.
        setVisible(false);
        // A null layout means every component below needs explicit setBounds; a missing call
        // leaves it invisible at zero size.
        contentPanel.setLayout(null);
        contentPanel.setBackground(new Color(193, 255, 193));
        contentPanel.setBounds(0, 0, scale * 230 / 100, scale * 150 / 100);
        add(contentPanel);
        
        addressLabel.setFont(font);
        addressLabel.setText(UiConstants.addressLabelText + " (01-FF)");
        addressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        addressLabel.setBounds(scale * 20 / 100, scale * 10 / 100, scale * 135 / 100, scale * 25 / 100);
        contentPanel.add(addressLabel);
        
        currentValueField.setFont(font);
        currentValueField.setEditable(false);
        // The field sits 10 scaled units to the right of the address label; at scale 100 its x is
        // 20 + 135 + 10 = 165.
        currentValueField.setBounds(
        		addressLabel.getX() + addressLabel.getWidth() + scale * 10 / 100, addressLabel.getY(), 
        		scale * 80 / 100, scale * 25 / 100);
        contentPanel.add(currentValueField);
        
        rangeLabel.setFont(font);
        if (!isFull) {
            rangeLabel.setText(UiConstants.rangeLabelText + " (01-FE)");
        }
        else {
            rangeLabel.setText(UiConstants.rangeLabelText + " (01-FF)");
        }
        rangeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        rangeLabel.setBounds(scale * 20 / 100, scale * 40 / 100, scale * 135 / 100, scale * 20 / 100);
        contentPanel.add(rangeLabel);
        
        inputField.setFont(font);
        inputField.setBounds(
        		rangeLabel.getX() + rangeLabel.getWidth() + scale * 10 / 100, scale * 40 / 100, 
        		scale * 80 / 100, scale * 25 / 100);
        contentPanel.add(inputField);
        
        okButton.setFont(font);
        okButton.setText(UiConstants.okButtonText);
        okButton.setBounds(scale * 170 / 100, scale * 80 / 100, scale * 100 / 100, scale * 25 / 100);
        contentPanel.add(okButton);
        
        cancelButton.setFont(font);
        cancelButton.setText(UiConstants.cancelButtonText);
        cancelButton.setBounds(scale * 40 / 100, scale * 80 / 100, scale * 100 / 100, scale * 25 / 100);
        contentPanel.add(cancelButton);
        
        messageLabel.setFont(font);
        messageLabel.setText(UiConstants.messageText);
        messageLabel.setForeground(Color.blue);
        messageLabel.setBounds(scale * 10 / 100, scale * 120 / 100, scale * 320 / 100, scale * 25 / 100);
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        contentPanel.add(messageLabel);
        
        setTitle(UiConstants.titleText);
        addWindowListener(new DeviceIdWindowListener(this));
        DeviceIdActionListener listener = new DeviceIdActionListener(this);
        okButton.addActionListener(listener);
        cancelButton.addActionListener(listener);
        DeviceIdKeyListener keyListener = new DeviceIdKeyListener(this);
        contentPanel.addKeyListener(keyListener);
    }

    public static String toPaddedHex(int i) {
        // Masking keeps only the low byte, so any int yields at most two digits: 0x1AB gives "AB",
        // and 10 gives "A", which the loop pads to "0A".
        String str = Integer.toHexString(i & 0xff).toUpperCase();
        for (; str.length() < 2; str = "0" + str);
        return str;
    }

    @Override
    public final void setVisible(boolean on) {
        if (on) {
            getParent().getBounds();
            getBounds();
            // Refreshed on every show, so the dialog reflects the latest address and never shows a
            // previous entry.
            currentValueField.setText(toPaddedHex(address));
            inputField.setText("");
        }
        super.setVisible(on);
        inputField.requestFocus();
    }

    final void hideDialog() {
        setVisible(false);
    }

    /**
     * Returns at once; the address change continues on the new thread.
     */
    final void startBackgroundTask() {
        IdChangeThread idChangeThread;
        (idChangeThread = new IdChangeThread(this)).start();
    }

    final void setMessage(String message) {
        messageLabel.setText(message);
        // The label text is set directly, and the repaint is queued through invokeLater so that it
        // runs on the event dispatch thread.
        SwingUtilities.invokeLater(new DeviceIdRepaintTask(this));
    }
    
    static void contentKeyPressed() {}
}
