/*
 * Reads a lighting controller's brightness limits, fade times, indicator LED levels, PID terms,
 * motion sensitivity, forced-manual expiry and related options over the serial DeviceLink, shows
 * them in editable Swing fields, checks edits and writes them back. Showing the panel rescales its
 * absolute layout from bounds saved at construction, then queues LoadSettingsTask, and
 * loadDeviceSettings decodes fixed-width hex replies into the fields. Update goes the other way:
 * field text is parsed into integers, packed as four-hex-digit words into writeCommands, sent as
 * one batch, and the settings are reloaded on success. Small listener classes call the static
 * event methods, which route Enter and focus loss to the validate methods. Values cross the link
 * in fixed units: percentages in tenths, fade times and PID terms in hundredths, forced-manual
 * expiry in whole seconds.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Advanced settings and PID control parameters panel.
 */
public final class AdvancedSettingsPanel extends BasePanel {
    /**
     * Owning device panel; it supplies the serial link, the config dialog whose size and
     * visibility govern this panel, and the schedule view opened by the lux button.
     */
    DevicePanel       owner;
    /**
     * Every read and write goes through this link, and its connected flag is checked before
     * loading and again before writing.
     */
    DeviceLink  controller; // reference to serial link controller

    /**
     * Device address as hex text. It is read here but not assigned anywhere in this class, and
     * each command path parses it with DeviceLink.parseHex just before sending.
     */
    String            deviceId;
    /**
     * Parent window for the confirmation dialogs used by update, calibrate and reboot.
     */
    JFrame            parentFrame;

    /**
     * Indexed by position in getComponents(); captureChildBounds fills it once, and rescaleLayout
     * multiplies the entries by the zoom percentage.
     */
    private ComponentBounds       baseBounds[];         // original size and location of all child components
    /**
     * Same role as baseBounds but for the children of installPanel, whose coordinates are relative
     * to that panel rather than to this one.
     */
    private ComponentBounds       scaledBounds[];       // original size and location of the installation panel components
    /**
     * Normal and hover images for calibrateButton. rescaleLayout rebuilds them at the current
     * zoom, and the mouse enter and exit handlers swap between them.
     */
    ImageIcon calibrateIcon, calibrateHoverIcon;

    // cached commands
    String            writeCommands[] = new String[6];
    /**
     * These arrays are read back by index after sendBatch: loading prepares and decodes slots 0 to
     * 4, update uses slots 0 to 3 and judges success from slot 3.
     */
    String            readResponses[] = new String[6];        // hold responses

    /**
     * Both come from the device and are written back unchanged, since no field edits them: the
     * setpoint from the advanced-parameter reply, the level from the sensitivity reply.
     */
    int               daylightSetpoint, indicatorLevel;       // store register values

    /**
     * Second action listener shared by most numeric fields. It is added at the end of
     * initComponents on top of each field's own handler.
     */
    private ActionListener enterListener = new FieldActionRouter(this);
    /**
     * Last device name text built by readDeviceName; the software version shown in the panel is
     * cut from it.
     */
    private String         lastRecord    = "";

    // Variables declaration - do not modify
    JTextField        localDrField;
    private JLabel    percentLabel;
    private JLabel    indicatorTitleLabel;
    private JLabel    zc002Label;
    private JLabel    titleLabel;
    /**
     * Hidden by the constructor but still filled on load and sent on update; text that is empty or
     * not positive is sent as 500 tenths (50.0%).
     */
    JTextField        autoOnMaxField;
    private JLabel    autoOnMaxLabel;
    private JLabel    autoOnLuxLabel;
    JButton           calibrateButton;
    private JLabel    dTermLabel;
    JTextField        dTermField;
    JCheckBox         daylightCheckBox;
    private JLabel    forcedExpiryLabel;
    private JLabel    drTitleLabel;
    private JLabel    dimmingTitleLabel;
    JCheckBox         disallowForceCheckBox;
    private JButton   closeButton;
    private JLabel    fadeOffLabel;
    JTextField        fadeOffField;
    private JLabel    fadeOnLabel;
    JTextField        fadeOnField;
    JTextField        forcedExpiryField;
    private JLabel    permanentLabel;
    JTextField        iTermField;
    private JLabel    installTitleLabel;
    /**
     * Editable; on update its text is appended as it stands to the installation-date write
     * command, without validation or hex packing.
     */
    JTextField        installedDateField;
    private JLabel    iTermLabel;
    private JLabel    manualDimMinLabel;
    private JLabel    softwareVerLabel;
    private JLabel    sensitivityLabel;
    private JLabel    autoDimMinLabel;
    private JLabel    lowLabel;
    private JLabel    midLabel;
    private JLabel    highLabel;
    private JLabel    installedDateLabel;
    private JLabel    lastChangeLabel;
    private JPanel    installPanel;
    private JSeparator separator1;
    private JSeparator separator2;
    private JTextField lastChangeField;
    JTextField        autoDimMinField;
    private JLabel    maxBrightnessLabel;
    JTextField        maxBrightnessField;
    /**
     * Status line at the bottom. showStatus sets it directly, while showMessage and showError post
     * their updates through the event queue.
     */
    JLabel            messageLabel;
    JTextField        manualDimMinField;
    private JButton   viewLuxButton;
    /**
     * Holds lux in tenths as one-decimal text, or "(Disabled)" when the device value is zero.
     */
    JTextField        luxThresholdField;
    /**
     * Shown only for ZC002 devices. Update sends 0000 when this button is selected and 55AA
     * otherwise.
     */
    JRadioButton      noRadio;
    /**
     * Shows 5 minus the device value, so device sensitivity 0 to 4 appears as positions 5 down to
     * 1.
     */
    JSlider           sensitivitySlider;
    JTextField        pTermField;
    private JLabel    pTermLabel;
    private JButton   rebootButton;
    private JButton   retrieveButton;
    JTextField        highField;
    JTextField        lowField;
    JTextField        midField;
    JButton           updateButton;
    private JRadioButton localDrRadio;
    JRadioButton      systemDrRadio;
    private JTextField softwareVerField;
    private JRadioButton yesRadio;
    // End of variables declaration

    /** Creates new form AdvancedSettingsPanel */
    public AdvancedSettingsPanel(JFrame parent, DevicePanel owner) {
        this.parentFrame = parent;
        this.owner = owner;
        this.controller = owner.serialLink;  // obtain serial link controller
        
        disableChildTransparency(false); // hide background, will set it later

        initComponents();
        // initComponents must run first, because captureChildBounds records the bounds it sets,
        // and rescaleLayout later scales from those records.
        captureChildBounds();  // save base dimension for scaling usage.
        
        // auto ON maximum is not shown
        this.autoOnMaxLabel.setVisible(false);
        // The field stays in the layout and is still read and written; only its visibility is
        // turned off.
        this.autoOnMaxField.setVisible(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // Creates every child first, then configures each one and places it with absolute bounds
        // in unscaled coordinates at 100% zoom. Those bounds become the base for zooming.
        pTermLabel = new JLabel();
        pTermField = new JTextField();
        iTermLabel = new JLabel();
        iTermField = new JTextField();
        dTermLabel = new JLabel();
        dTermField = new JTextField();
        manualDimMinLabel = new JLabel();
        manualDimMinField = new JTextField();
        maxBrightnessLabel = new JLabel();
        maxBrightnessField = new JTextField();
        fadeOffLabel = new JLabel();
        fadeOffField = new JTextField();
        fadeOnLabel = new JLabel();
        fadeOnField = new JTextField();
        retrieveButton = new JButton();
        updateButton = new JButton();
        closeButton = new JButton();
        messageLabel = new JLabel();
        indicatorTitleLabel = new JLabel();
        lowField = new JTextField();
        lowLabel = new JLabel();
        midLabel = new JLabel();
        midField = new JTextField();
        highLabel = new JLabel();
        highField = new JTextField();
        titleLabel = new JLabel();
        separator1 = new JSeparator();
        sensitivitySlider = new JSlider();
        sensitivityLabel = new JLabel();
        calibrateButton = new JButton();
        daylightCheckBox = new JCheckBox();
        autoDimMinField = new JTextField();
        autoDimMinLabel = new JLabel();
        yesRadio = new JRadioButton();
        noRadio = new JRadioButton();
        zc002Label = new JLabel();
        autoOnLuxLabel = new JLabel();
        luxThresholdField = new JTextField();
        viewLuxButton = new JButton();
        rebootButton = new JButton();
        dimmingTitleLabel = new JLabel();
        autoOnMaxLabel = new JLabel();
        autoOnMaxField = new JTextField();
        localDrField = new JTextField();
        percentLabel = new JLabel();
        separator2 = new JSeparator();
        systemDrRadio = new JRadioButton();
        localDrRadio = new JRadioButton();
        drTitleLabel = new JLabel();
        disallowForceCheckBox = new JCheckBox();
        forcedExpiryLabel = new JLabel();
        forcedExpiryField = new JTextField();
        permanentLabel = new JLabel();
        installPanel = new JPanel();
        installTitleLabel = new JLabel();
        installedDateLabel = new JLabel();
        installedDateField = new JTextField();
        lastChangeField = new JTextField();
        lastChangeLabel = new JLabel();
        softwareVerLabel = new JLabel();
        softwareVerField = new JTextField();

        // No layout manager: rescaleLayout resizes every child by hand, and a manager would
        // override those bounds.
        setLayout(null);

        pTermLabel.setFont(new Font("Tahoma", 0, 12));
        pTermLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        pTermLabel.setText("P-Term");
        addComponent(pTermLabel);
        pTermLabel.setBounds(10, 310, 60, 20);
        addComponent(pTermField);
        pTermField.setBounds(80, 310, 60, 20);

        iTermLabel.setFont(new Font("Tahoma", 0, 12));
        iTermLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        iTermLabel.setText("I-Term");
        addComponent(iTermLabel);
        iTermLabel.setBounds(10, 330, 60, 20);
        addComponent(iTermField);
        iTermField.setBounds(80, 330, 60, 20);

        dTermLabel.setFont(new Font("Tahoma", 0, 12));
        dTermLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dTermLabel.setText("D-Term");
        addComponent(dTermLabel);
        dTermLabel.setBounds(10, 350, 60, 20);
        addComponent(dTermField);
        dTermField.setBounds(80, 350, 60, 20);

        manualDimMinLabel.setFont(new Font("Tahoma", 0, 12));
        manualDimMinLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        manualDimMinLabel.setText("Manual Dim Minimum (%)");
        manualDimMinLabel
                .setToolTipText("Minimum brightness allowed during manual dimming");
        addComponent(manualDimMinLabel);
        manualDimMinLabel.setBounds(20, 60, 160, 20);

        // The validators accept 0 to 1000 tenths, so 0.0% passes the check even though the tooltip
        // starts at 0.1.
        manualDimMinField.setToolTipText("0.1 to 100.0%");
        // Enter and focus loss on this field both run validateAutoDimMin, which checks and
        // reformats this field.
        manualDimMinField.addActionListener(new ManualDimMinActionHandler(this));
        manualDimMinField.addFocusListener(new ManualDimMinFocusHandler(this));
        addComponent(manualDimMinField);
        manualDimMinField.setBounds(190, 60, 70, 20);

        maxBrightnessLabel.setFont(new Font("Tahoma", 0, 12));
        maxBrightnessLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        maxBrightnessLabel.setText("<html><p align=\"right\"> Maximum Brightness (%)");
        addComponent(maxBrightnessLabel);
        maxBrightnessLabel.setBounds(20, 40, 160, 20);

        maxBrightnessField.setToolTipText("0.1 to 100.0%");
        // Enter and focus loss run validateMaxBrightness, which also compares this value with both
        // minimum fields.
        maxBrightnessField.addActionListener(new MaxBrightnessActionHandler(this));
        maxBrightnessField.addFocusListener(new MaxBrightnessFocusHandler(this));
        addComponent(maxBrightnessField);
        maxBrightnessField.setBounds(190, 40, 70, 20);

        fadeOffLabel.setFont(new Font("Tahoma", 0, 12));
        fadeOffLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fadeOffLabel.setText("Fade Off Time (Auto) ");
        addComponent(fadeOffLabel);
        fadeOffLabel.setBounds(0, 150, 190, 20);

        fadeOffField.setToolTipText("0.01 to 10.0s (for auto-OFF only)");
        // Only focus loss validates this field; its own Enter handler is empty, so Enter reaches
        // only the shared enterListener.
        fadeOffField.addActionListener(new FadeOffActionHandler(this));
        fadeOffField.addFocusListener(new FadeOffFocusHandler(this));
        addComponent(fadeOffField);
        fadeOffField.setBounds(190, 150, 70, 20);

        fadeOnLabel.setFont(new Font("Tahoma", 0, 12));
        fadeOnLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fadeOnLabel.setText("Fade On Time (Auto/Man.) ");
        addComponent(fadeOnLabel);
        fadeOnLabel.setBounds(0, 130, 190, 20);

        fadeOnField.setToolTipText("0.01 to 10.0s (for manual and auto-OFF)");
        // Unlike fade-off, both Enter and focus loss run validateFadeOn here.
        fadeOnField.addActionListener(new FadeOnActionHandler(this));
        fadeOnField.addFocusListener(new FadeOnFocusHandler(this));
        addComponent(fadeOnField);
        fadeOnField.setBounds(190, 130, 70, 20);

        retrieveButton.setFont(new Font("Tahoma", 0, 12));
        retrieveButton.setText("Retrieve");
        // Reads everything from the device again; the handler shows an error when
        // loadDeviceSettings returns false.
        retrieveButton.addActionListener(new RetrieveActionHandler(this));
        addComponent(retrieveButton);
        retrieveButton.setBounds(150, 450, 90, 24);

        updateButton.setFont(new Font("Tahoma", 0, 12));
        updateButton.setText("Update");
        // Asks for confirmation, then writes four command blocks built from the fields.
        updateButton.addActionListener(new UpdateActionHandler(this));
        addComponent(updateButton);
        updateButton.setBounds(20, 450, 90, 24);

        closeButton.setText("Close");
        // Hides this panel, then the config dialog.
        closeButton.addActionListener(new CloseActionHandler(this));
        addComponent(closeButton);
        closeButton.setBounds(390, 480, 80, 20);

        messageLabel.setFont(new Font("Tahoma", 1, 11));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text; setVisible replaces it through showStatus when the panel is first
        // shown.
        messageLabel.setText("message");
        addComponent(messageLabel);
        messageLabel.setBounds(0, 480, 310, 20);

        indicatorTitleLabel.setFont(new Font("Tahoma", 1, 12));
        indicatorTitleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        indicatorTitleLabel.setText("Indicator LED Brightness");
        addComponent(indicatorTitleLabel);
        indicatorTitleLabel.setBounds(290, 20, 180, 20);

        lowField.setToolTipText("0 to 100");
        // Focus loss runs validateLowLed; the Enter handler is empty, so Enter does not validate.
        lowField.addActionListener(new LowActionListener(this));
        lowField.addFocusListener(new LowFocusListener(this));
        addComponent(lowField);
        lowField.setBounds(350, 40, 80, 20);

        lowLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lowLabel.setText("Low(%)");
        addComponent(lowLabel);
        lowLabel.setBounds(280, 30, 60, 40);

        midLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        midLabel.setText("Mid(%)");
        addComponent(midLabel);
        midLabel.setBounds(280, 50, 60, 40);

        // As with lowField, only focus loss validates (validateMidLed).
        midField.addActionListener(new MidActionListener(this));
        midField.addFocusListener(new MidFocusListener(this));
        addComponent(midField);
        midField.setBounds(350, 60, 80, 20);

        highLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        highLabel.setText("High (%)");
        addComponent(highLabel);
        highLabel.setBounds(280, 70, 60, 40);

        // Only focus loss validates (validateHighLed).
        highField.addActionListener(new HighActionListener(this));
        highField.addFocusListener(new HighFocusListener(this));
        addComponent(highField);
        highField.setBounds(350, 80, 80, 20);

        titleLabel.setFont(new Font("Tahoma", 1, 12));
        titleLabel.setForeground(new Color(0, 0, 204));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel
                .setText("Other ZC001/ZC002 Settings and PID Control Parameters");
        addComponent(titleLabel);
        titleLabel.setBounds(50, 0, 390, 20);

        addComponent(separator1);
        separator1.setBounds(0, 235, 480, 2);

        // Positions 1 to 5 with snapping, so getValue always returns a whole position, and update
        // sends 5 minus it.
        sensitivitySlider.setMajorTickSpacing(1);
        sensitivitySlider.setMaximum(5);
        sensitivitySlider.setMinimum(1);
        sensitivitySlider.setPaintLabels(true);
        sensitivitySlider.setPaintTicks(true);
        sensitivitySlider.setSnapToTicks(true);
        sensitivitySlider.setToolTipText("3=Most Sensitive. 0 = Least Sensitive");
        sensitivitySlider.setOpaque(false);
        addComponent(sensitivitySlider);
        sensitivitySlider.setBounds(290, 310, 180, 40);
        sensitivitySlider.getAccessibleContext().setAccessibleDescription(
                "5=Most Sensitive. 1 = Least Sensitive");

        sensitivityLabel.setFont(new Font("Tahoma", 0, 12));
        sensitivityLabel.setLabelFor(sensitivitySlider);
        sensitivityLabel.setText("Motion Sensor Sensitivity");
        addComponent(sensitivityLabel);
        sensitivityLabel.setBounds(290, 290, 170, 20);

        calibrateButton.setToolTipText("Click to tune the light to find the optimum PID settings");
        calibrateButton.setActionCommand("<html><cente");
        calibrateButton.setBorderPainted(false);
        calibrateButton.setContentAreaFilled(false);
        calibrateButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        calibrateButton.setFocusPainted(false);
        calibrateButton.setFocusable(false);
        calibrateButton.setRequestFocusEnabled(false);
        // Swaps calibrateButton between calibrateIcon and calibrateHoverIcon as the pointer enters
        // and leaves.
        calibrateButton.addMouseListener(new MouseHoverListener(this));
        // Opens a confirmation dialog and, if confirmed, starts AutoCalibrationThread.
        calibrateButton.addActionListener(new CalibrateActionListener(this));
        addComponent(calibrateButton);
        calibrateButton.setBounds(160, 310, 70, 60);

        daylightCheckBox.setFont(new Font("Tahoma", 1, 12));
        daylightCheckBox.setText("Enable Daylight Harvesting");
        daylightCheckBox.setOpaque(false);
        // A user click shows the calibrate button while this box is checked and hides it
        // otherwise.
        daylightCheckBox.addActionListener(new AdvancedSettingsDaylightActionListener(this));
        addComponent(daylightCheckBox);
        daylightCheckBox.setBounds(10, 290, 230, 20);

        autoDimMinField.setToolTipText("0.1 to 100.0%");
        autoDimMinField.addActionListener(new AutoDimMinActionListener(this));
        autoDimMinField.addFocusListener(new AutoDimMinFocusListener(this));
        addComponent(autoDimMinField);
        autoDimMinField.setBounds(190, 80, 70, 20);

        autoDimMinLabel.setFont(new Font("Tahoma", 0, 12));
        autoDimMinLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        autoDimMinLabel
                .setText("<html><p align=\"right\">Auto Dim Minimum (%)</html>");
        addComponent(autoDimMinLabel);
        autoDimMinLabel.setBounds(20, 80, 160, 20);

        // loadDeviceSettings selects one of this pair from the device reply, and both are hidden
        // for ZC001 devices.
        yesRadio.setText("Yes");
        addComponent(yesRadio);
        yesRadio.setBounds(410, 210, 50, 20);

        noRadio.setText("No");
        addComponent(noRadio);
        noRadio.setBounds(360, 210, 50, 20);

        zc002Label.setFont(new Font("Tahoma", 0, 12));
        zc002Label.setHorizontalAlignment(SwingConstants.RIGHT);
        zc002Label
                .setText("ZC002 Only: Enable 0-10V Dimming (disable phase-cut)");
        addComponent(zc002Label);
        zc002Label.setBounds(0, 210, 350, 20);

        autoOnLuxLabel.setFont(new Font("Tahoma", 0, 12));
        autoOnLuxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        autoOnLuxLabel.setText("Auto ON Only if Measured Lux <= ");
        addComponent(autoOnLuxLabel);
        autoOnLuxLabel.setBounds(10, 180, 220, 20);

        luxThresholdField.setToolTipText("0-Disabled; 0.1 to 3127.7 Lux");
        // The Enter handler is empty and there is no focus validation, so the text is parsed only
        // when update sends it.
        luxThresholdField.addActionListener(new LuxThresholdActionListener(this));
        addComponent(luxThresholdField);
        luxThresholdField.setBounds(230, 180, 60, 20);

        viewLuxButton.setText("View Current Lux");
        viewLuxButton.setToolTipText("Monitor the current lux received by light sensor");
        viewLuxButton.setActionCommand("motionLuxButton");
        // Opens the owner's schedule view through DevicePanel.showSchedule.
        viewLuxButton.addActionListener(new ViewLuxActionListener(this));
        addComponent(viewLuxButton);
        viewLuxButton.setBounds(300, 180, 120, 20);
        

        rebootButton.setBackground(new Color(255, 0, 0));
        rebootButton.setText("Reboot");
        // Asks for confirmation, then sends two restart commands.
        rebootButton.addActionListener(new RebootActionListener(this));
        addComponent(rebootButton);
        rebootButton.setBounds(310, 480, 70, 20);

        dimmingTitleLabel.setFont(new Font("Tahoma", 1, 12));
        dimmingTitleLabel.setText("Dimming Brightness Limits");
        addComponent(dimmingTitleLabel);
        dimmingTitleLabel.setBounds(20, 20, 180, 20);

        autoOnMaxLabel.setFont(new Font("Tahoma", 0, 12));
        autoOnMaxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        autoOnMaxLabel.setText("Auto ON Maximum (%)");
        addComponent(autoOnMaxLabel);
        autoOnMaxLabel.setBounds(20, 100, 160, 20);

        // Empty handler; the hidden field is parsed only on update.
        autoOnMaxField.addActionListener(new AutoOnMaxActionListener(this));
        addComponent(autoOnMaxField);
        autoOnMaxField.setBounds(190, 100, 70, 20);

        // Empty handler; the value is parsed with DeviceLink.parseDecimal on update, and only when
        // the local radio is selected.
        localDrField.addActionListener(new LocalDrFieldActionListener(this));
        addComponent(localDrField);
        localDrField.setBounds(390, 260, 40, 20);

        percentLabel.setText("%");
        addComponent(percentLabel);
        percentLabel.setBounds(440, 260, 30, 20);

        addComponent(separator2);
        separator2.setBounds(0, 285, 480, 10);

        systemDrRadio.setFont(new Font("Tahoma", 0, 12));
        systemDrRadio.setText("Use System-wide D.R. Factor");
        systemDrRadio.setOpaque(false);
        systemDrRadio.addActionListener(new SystemDrRadioActionListener(this));
        addComponent(systemDrRadio);
        systemDrRadio.setBounds(20, 260, 200, 23);

        localDrRadio.setFont(new Font("Tahoma", 0, 12));
        localDrRadio.setText("Use Local D.R. Factor");
        localDrRadio.setOpaque(false);
        localDrRadio.addActionListener(new LocalDrRadioActionListener(this));
        addComponent(localDrRadio);
        localDrRadio.setBounds(240, 260, 150, 23);

        drTitleLabel.setFont(new Font("Tahoma", 1, 12));
        drTitleLabel.setText("Demand Response");
        addComponent(drTitleLabel);
        drTitleLabel.setBounds(20, 240, 160, 15);

        disallowForceCheckBox
                .setText("Disallow Forced Manual Mode (via Push Button)");
        disallowForceCheckBox
                .setToolTipText("<html>When unchecked,  the user can force the<br>\n"
                        +"controller into a \"Manual Switch\" mode by pressing <br>\n"
                        +"the push button&ge; 4 times repeatedly. The vacancy<br>\n"
                        +"OFF, Occupancy ON and daylight harvesting are all<br>\n"
                        +"<strong>DISABLED</strong>. User can only manually turn ON/OFF and DIM<br>\n"
                        +"the light. Forced Manual Mode will expire after \"Forced<br>\n"
                        +"Manual Mode Max. Duration\" or reaching the next<br>\n"
                        +"scheduled time slot." );
        disallowForceCheckBox.setActionCommand("disallowForceManual");
        disallowForceCheckBox.setOpaque(false);
        disallowForceCheckBox.addActionListener(new DisallowForceActionListener(this));
        addComponent(disallowForceCheckBox);
        disallowForceCheckBox.setBounds(10, 380, 280, 23);

        forcedExpiryLabel.setFont(new Font("Tahoma", 0, 12));
        forcedExpiryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        forcedExpiryLabel.setText("<html>Forced Manual<br> Mode Expiry (s)</html>");
        forcedExpiryLabel
                .setToolTipText("Controller can be forced into manual mode by pressing the push button 4 times while light is on. It will be auto-cancelled after this duration");
        addComponent(forcedExpiryLabel);
        forcedExpiryLabel.setBounds(0, 404, 110, 36);

        forcedExpiryField.setFont(new Font("Tahoma", 0, 12));
        forcedExpiryField.setToolTipText("1-32767 sec. 0 = Permanent");
        forcedExpiryField.addActionListener(new ForcedExpiryActionHandler(this));
        forcedExpiryField.addFocusListener(new ForcedExpiryFocusListener(this));
        addComponent(forcedExpiryField);
        forcedExpiryField.setBounds(120, 410, 70, 20);

        permanentLabel.setFont(new Font("Tahoma", 0, 12));
        permanentLabel.setHorizontalAlignment(SwingConstants.LEFT);
        permanentLabel.setText("Permanent");
        permanentLabel.setVerticalAlignment(SwingConstants.TOP);
        addComponent(permanentLabel);
        permanentLabel.setBounds(200, 410, 70, 20);

        // installPanel has its own null layout; its children are scaled separately through
        // scaledBounds, not through baseBounds.
        installPanel.setBackground(new Color(255, 255, 255));
        installPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        installPanel.setLayout(null);

        installTitleLabel.setFont(new Font("Tahoma", 1, 11));
        installTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        installTitleLabel.setText("Installation Details");
        installPanel.add(installTitleLabel);
        installTitleLabel.setBounds(30, 10, 140, 14);

        installedDateLabel.setFont(new Font("Tahoma", 0, 12));
        installedDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        installedDateLabel.setText("Installed Date");
        installPanel.add(installedDateLabel);
        installedDateLabel.setBounds(0, 30, 80, 15);

        installedDateField.setFont(new Font("Tahoma", 0, 12));
        // Placeholder text until loadDeviceSettings fills the field from the device reply.
        installedDateField.setText("2016-6-1");
        installPanel.add(installedDateField);
        installedDateField.setBounds(90, 30, 80, 21);

        // Read-only; only the device reply sets it, and update never sends it.
        lastChangeField.setEditable(false);
        lastChangeField.setFont(new Font("Tahoma", 0, 12));
        lastChangeField.setText("2016-6-1");
        installPanel.add(lastChangeField);
        lastChangeField.setBounds(90, 50, 80, 21);

        lastChangeLabel.setFont(new Font("Tahoma", 0, 12));
        lastChangeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lastChangeLabel.setText("Last Change");
        installPanel.add(lastChangeLabel);
        lastChangeLabel.setBounds(0, 50, 80, 15);

        softwareVerLabel.setFont(new Font("Tahoma", 0, 12));
        softwareVerLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        softwareVerLabel.setText("Software Ver");
        installPanel.add(softwareVerLabel);
        softwareVerLabel.setBounds(0, 70, 80, 15);

        softwareVerField.setEditable(false);
        softwareVerField.setFont(new Font("Tahoma", 0, 12));
        // Placeholder text until loadDeviceSettings replaces it with the version cut from the
        // device name.
        softwareVerField.setText("1.00");
        installPanel.add(softwareVerField);
        softwareVerField.setBounds(90, 70, 80, 21);

        addComponent(installPanel);
        installPanel.setBounds(290, 360, 180, 100);
        
        // enter handlers
        maxBrightnessField.addActionListener(enterListener);
        manualDimMinField.addActionListener(enterListener);
        fadeOnField.addActionListener(enterListener);
        fadeOffField.addActionListener(enterListener);
        lowField.addActionListener(enterListener);
        midField.addActionListener(enterListener);
        highField.addActionListener(enterListener);
        pTermField.addActionListener(enterListener);
        iTermField.addActionListener(enterListener);
        dTermField.addActionListener(enterListener);
        // Each field listed here now has two action listeners, so Enter runs its own handler and
        // then the shared router.
        forcedExpiryField.addActionListener(enterListener);
    }


    /**
     * Snapshots each child's design bounds. It must run once, after initComponents and before any
     * rescaleLayout. Index i advances for every child, but only JComponent entries are filled, so
     * other slots stay null.
     */
    private void captureChildBounds() {
        // init bound arrays
        baseBounds = new ComponentBounds[getComponents().length];  // dialog components
        int i = 0;
        for (Component comp : getComponents()) {
            if (comp instanceof JComponent) {
                baseBounds[i] = new ComponentBounds();
                baseBounds[i].x = comp.getX();  // left
                baseBounds[i].y = comp.getY();
                baseBounds[i].width = comp.getWidth();
                baseBounds[i].height = comp.getHeight();
            }
            i++;
        }

        // init install panel bounds
        scaledBounds = new ComponentBounds[installPanel.getComponents().length];
        i = 0;
        for (Component comp : installPanel.getComponents()) {
            if (comp instanceof JComponent) {
                scaledBounds[i] = new ComponentBounds();
                scaledBounds[i].x = comp.getX();  // left
                scaledBounds[i].y = comp.getY();
                scaledBounds[i].width = comp.getWidth();
                scaledBounds[i].height = comp.getHeight();
            }
            i++;
        }
    }
    
    /** layout according to the zoom percentage */
    public final void rescaleLayout() {
        // UiConstants.scale is a percentage with integer division: 100 keeps design sizes, and 150
        // turns a 12-point font into 18 and an x of 310 into 465.
        final int zoom = UiConstants.scale;
        final Font regularFont = new Font("Tahoma", Font.PLAIN, 12 * zoom / 100);
        final Font boldFont = new Font("Tahoma", Font.BOLD, 12 * zoom / 100);
        final Font labelsFont = new Font("Tahoma", Font.PLAIN, 11 * zoom / 100);
        // The panel takes the config dialog's current size, so the dialog must already be sized
        // when this runs.
        final int width = owner.configDialog.getWidth();
        final int height = owner.configDialog.getHeight();
        
        setSize(width, height);
        // The background is stretched to exactly the panel size, so a change of aspect ratio
        // distorts it.
        try { // load image
            BufferedImage backgroundImg = ImageIO.read(getClass().getResource(
                    "/ValvaLia/resources/advConfigBackground.jpg"));
            Image scaledImg = backgroundImg.getScaledInstance(width, height, Image.SCALE_SMOOTH);
            setImage(scaledImg);
        } catch (IOException ex) {
            System.out.println(ex);
            // If the image cannot be read, the method stops here, so children keep their previous
            // bounds, fonts and icons.
            return;
        }

        int i = 0;
        // Every JComponent gets scaled bounds and the regular font. The bold and smaller fonts
        // below must be set after this loop, or it would overwrite them.
        for (Component comp : getComponents()) {
            if (comp instanceof JComponent) {
                comp.setBounds(baseBounds[i].x * zoom /100, baseBounds[i].y * zoom/100,
                        baseBounds[i].width * zoom / 100, baseBounds[i].height * zoom / 100);
                comp.setFont(regularFont);
                i++; // move on only when a comp is detected
            }
        }

        // update panel components
        i = 0;
        // Same scaling for installPanel's children, measured from the panel's own origin.
        for (Component comp : installPanel.getComponents()) {
            if (comp instanceof JComponent) {
                comp.setBounds(scaledBounds[i].x * zoom /100, scaledBounds[i].y * zoom/100,
                        scaledBounds[i].width * zoom / 100, scaledBounds[i].height * zoom / 100);
                comp.setFont(regularFont);
                i++; // move on only when a comp is detected
            }
        }        
        
        // font adjustments
        dimmingTitleLabel.setFont(boldFont);
        // These six labels and the daylight checkbox get the bold font, replacing the regular font
        // the loops just set.
        autoOnLuxLabel.setFont(boldFont);
        titleLabel.setFont(boldFont);
        indicatorTitleLabel.setFont(boldFont);
        installTitleLabel.setFont(boldFont);
        drTitleLabel.setFont(boldFont);
        daylightCheckBox.setFont(boldFont);
        disallowForceCheckBox.setFont(labelsFont);

        // image adjustments
        ImageIcon myIcon = loadIcon("resources/daylightCalibrate.gif");
        // Both calibrate images are loaded again from the original resources each time and scaled
        // to a square of 50 × zoom / 100 pixels, 50 at 100% and 75 at 150%.
        Image scaledImg = myIcon.getImage().getScaledInstance(zoom * 50 / 100,
                zoom * 50 / 100, Image.SCALE_SMOOTH);
        calibrateIcon = new ImageIcon(scaledImg);
        
        myIcon = loadIcon("resources/daylightCalMouseOver.gif");
        scaledImg = myIcon.getImage().getScaledInstance(zoom * 50 / 100, zoom * 50 / 100,
                Image.SCALE_SMOOTH);
        calibrateHoverIcon = new ImageIcon(scaledImg);

        // The button starts with the normal image; the hover handlers switch to and from the icons
        // rebuilt above.
        calibrateButton.setIcon(calibrateIcon);
        calibrateButton.setToolTipText("<html>Auto Calibration of Daylight sensor<br>" +
        		"Lights will be turned OFF and ON during a 15 second calibration cycle</html>");

        // others
        messageLabel.setFont(new Font("Tahoma", Font.BOLD, 11 * UiConstants.scale /100) );
    }

    /** Returns an ImageIcon, or null if the path was invalid. */
    private static ImageIcon loadIcon(String path) {
        // Class.getResource resolves a relative path against DevicePanel's package, ValvaLia, so
        // the argument names files under ValvaLia/resources.
        java.net.URL imgURL = DevicePanel.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            // A missing resource is logged to standard error, and null is returned to the caller.
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
    
    /**
     * Overrides setVisible so that showing also rescales and reloads. Both showing and hiding are
     * skipped while the owner's config dialog is hidden, so that dialog must be visible before
     * this is called.
     */
    @Override
    public final void setVisible(boolean showConfigPanel) {
        // ignored while the config dialog is hidden.
        if ( ! owner.configDialog.isVisible() ) return;
        if ( showConfigPanel ) {
            super.setVisible(true);
            
            // The layout is scaled before any values are loaded, so the fields already have their
            // zoomed size and fonts.
            rescaleLayout();     // layout according to the zoom percentage
            showStatus("");

            // When not connected, the panel stays visible with an error, and nothing is read.
            if (!controller.connected) {
                showError(UiConstants.notConnectedMessage);
                return;
            }

            showStatus(UiConstants.readingMessage);
            // The load is queued on the event queue rather than run inline, so this call returns
            // and the reading status can be painted before the serial exchange.
            SwingUtilities.invokeLater(new LoadSettingsTask(this));
           
        } else {
            // Hiding sends nothing to the device.
            super.setVisible(false);
        }
    }

    /** covert ticks to displayed format */
    private static String formatSeconds(int ticks) {
        // Splits hundredths of a second into whole seconds and a remainder: for 150 the whole part
        // is 1, and 50 goes through ComponentBounds.toDecimal2 before the trailing s.
        String time;

        time = String.valueOf(ticks / 100) + "."; // seconds
        time += ComponentBounds.toDecimal2(ticks % 100) + "s";

        return time;
    }

    /** formats a value in hundredths as a decimal string */
    private static String formatDecimal(int v) {
        String res;
        // Same split as formatSeconds without the unit; it renders the PID terms, where 275 gives
        // whole part 2 and remainder 75.
        res = String.valueOf(v/100) + "." + ComponentBounds.toDecimal2(v % 100);
        
        return res;
    }
    
    /** takes a string and return number of seconds in tick unit (0.01s) */
    public static int parseSeconds(String value) {
        // Inverse of formatSeconds. Text before the first 's' is parsed as a float and scaled by
        // 100 with truncation toward zero, so "1.5s" gives 150 and "0.014" gives 1. Any parse
        // failure returns -1. Update also uses it to scale the PID fields to hundredths.
        int endIndex;

        // Only the first 's' matters; everything from it onward is dropped before parsing.
        if ((endIndex = value.indexOf("s")) >= 0) { // remove trailing 's'
            value = value.substring(0, endIndex);
        }

        try {
            float f = Float.parseFloat(value);
            return ((int) (f * 100));
        } catch (Exception ex) {
            return -1;
        }
    }

    /** display a int% as string, such as "5" to "0.5%" */
    private static String formatPercent(int i) { 
        // Tenths to text: 5 gives "0.5%", 125 gives "12.5%" and 1000 gives "100.0%".
        String percent;
        
        percent = String.valueOf(i / 10) + ".";
        percent += String.valueOf(i % 10) + '%';

        return percent;
    }

    /** parse strings such as "0.5%"  to number of 10ths. such as 5 */
    private static int parsePercent(String v) {
        // Lower-cases the text, cuts at the first '%' and scales by 10 with truncation, so "12.5%"
        // and "12.55" both give 125. Unparsable text returns -1, which each LED and brightness
        // validator rejects for the field it checks.
        String lc = v.toLowerCase();
        int i;
        
        try {
            if ((i = lc.indexOf('%')) >= 0) { // remove trailing '%'
                lc = lc.substring(0, i);
            }

            float f = Float.parseFloat(lc);
            return ((int) (f * 10));
        } catch (Exception ex) {
            return -1;
        }
    }

    /** takes a number of seconds and returns displayed time string */
    private static String formatDuration(int ticks) {

        // Despite the parameter name, the input is whole seconds. From one hour up, zero minutes
        // or seconds are left out, so 3725 gives "1h 2m 5s" and 7200 gives "2h".
        String msg = "";
        if (ticks >= 3600) { // # hours
            int h, m, s;
            h = ticks / 3600;
            m = (ticks - h * 3600) / 60;
            s = (ticks % 60);
            msg = String.valueOf(h) + "h";
            if (m != 0) {
                msg += " ";
                msg += String.valueOf(m) + "m";
            }
            if (s != 0) {
                msg += " ";
                msg += String.valueOf(s) + "s";
            }
        } else {
            // Below an hour, seconds always appear, and zero minutes leave a leading space: 125
            // gives "2m 5s", 45 gives " 45s" and 0 gives " 0s". parseDuration trims, so these
            // strings read back to the same value.
            int m = ticks / 60;
            int s = (ticks % 60);
            if (m != 0) {
                msg = String.valueOf(m) + "m";
            }
            msg += " ";
            msg += String.valueOf(s) + "s";
        }

        return msg;
    }

    /** takes a formatted str and returns time in seconds, -1 when invalid */
    private static int parseDuration(String fld) {

        // Accepts formatDuration output and looser forms: the h and m markers are optional, and a
        // trailing bare number counts as seconds. "1h 2m 5s" gives 3725, "1h 30" gives 3630, "2m"
        // gives 120 and "90" gives 90. Empty or malformed text throws inside the try, and ticks
        // stays -1.
        String msg = fld.toLowerCase().trim();
        int ticks = -1;
        int hr = 0, min = 0, sec = 0;

        int i;
        String rest;
        try {

            // The hour branch is taken when an 'h' appears anywhere; the text before it must be a
            // bare integer.
            if ((i = msg.indexOf('h')) >= 0) { // ##h
                hr = Integer.parseInt(msg.substring(0, i).trim());
                rest = msg.substring(i + 1).trim(); // ##m s?

                // Hours and minutes: a trailing "5s", a bare "5" or nothing at all gives the
                // seconds.
                if ((i = rest.indexOf('m')) >= 0) { // has minute unit
                    min = Integer.parseInt(rest.substring(0, i).trim());
                    rest = rest.substring(i + 1).trim();
                    if ((i = rest.indexOf('s')) >= 0) { // "##m ##s"
                        sec = Integer.parseInt(rest.substring(0, i).trim());
                        ticks = hr * 3600 + min * 60 + sec;
                    } else {
                        if (rest.equals("")) {
                            sec = 0;
                        } else { // "##m ##"
                            sec = Integer.parseInt(rest);
                        }
                        ticks = hr * 3600 + min * 60 + sec;
                    }
                } else { // no minute unit. "##h s
                    // Hours without minutes, for example "1h 5s" gives 3605. The digits before the
                    // 's' are not trimmed here, so a space before the s makes the parse fail.
                    if ((i = rest.indexOf('s')) >= 0) {
                        ticks = hr * 3600 + Integer.parseInt(rest.substring(0,
                                i));
                    } else { // "##h "
                        if (rest.equals("")) {
                            ticks = hr * 3600;
                        } else { // "##h ##"
                            ticks = hr * 3600 + Integer.parseInt(rest);
                        }
                    }
                }
            } else { // no hr unit
                // No hours: "2m 5s" gives 125, and "2m" alone gives 120.
                if ((i = msg.indexOf('m')) >= 0) { // has min unit "###m"
                    min = Integer.parseInt(msg.substring(0, i).trim());
                    rest = msg.substring(i + 1).trim();
                    if ((i = rest.indexOf('s')) >= 0) {
                        sec = Integer.parseInt(rest.substring(0, i).trim());
                    } else {
                        if (rest.equals("")) {
                            sec = 0;
                        } else {
                            sec = Integer.parseInt(rest);
                        }
                    }

                    ticks = min * 60 + sec;
                } else { // seconds only. "##s"
                    // Plain seconds, with or without a trailing s; "0" gives 0, which
                    // validateExpiry labels as permanent.
                    if ((i = msg.indexOf('s')) < 0) {
                        ticks = Integer.parseInt(msg);
                    } else {
                        ticks = Integer.parseInt(msg.substring(0, i));
                    }
                }
            }
        } catch (Exception ex) {
            // invalid input, -1 is returned
        }

        return ticks;
    }


    /** loads device settings */
    public final boolean loadDeviceSettings() {
        // Returns false when a reply is missing or too short, which the retrieve handler turns
        // into an error message. When not connected it shows its own error and returns true, so
        // callers do not show a second one.
        String respHex, respData, msg;
        
        // This local int shadows the String field; messages below still use the field's hex text.
        int deviceId = DeviceLink.parseHex(this.deviceId);
        int value;
        
        if (!controller.connected) {
            showError(UiConstants.notConnectedMessage);
            return true; // no serial cable connected.
        }

        // showStatus changes the label at once, and repaint asks for a redraw before the blocking
        // reads.
        showStatus(UiConstants.readingMessage);
        repaint();
        
        // read device type info first to display UI correctly
        
        respHex = controller.sendCommand("RR04", deviceId);
        // The device type is read first, so the ZC002-only controls and the title match the device
        // before values are filled. At least five reply characters are needed.
        if (respHex.length() > 4) {
            int deviceType = DeviceLink.parseHex(respHex.substring(2, 4));
            // Bit 0 of the byte at characters 2 to 3 selects ZC002; with that bit clear the radios
            // and their label are hidden.
            if ( (deviceType & 01) ==1 ) { // zc002
                this.zc002Label.setVisible(true);
                this.noRadio.setVisible(true);
                this.yesRadio.setVisible(true);
                this.titleLabel.setText("ZC002 Advanced Settings and PID Control Parameters");
            } else {
                this.zc002Label.setVisible(false);
                this.noRadio.setVisible(false);
                this.yesRadio.setVisible(false);
                this.titleLabel.setText("ZC001 Advanced Settings and PID Control Parameters");
            }
        } else return false; // no reply from controller

        // Five read commands go into writeCommands slots 0 to 4. The blocks below decode
        // readResponses[0] to readResponses[4] in the same order, so slot positions must stay
        // matched.
        writeCommands[0] = controller.buildCommand("RXI00010B", deviceId);
        writeCommands[1] = controller.buildCommand("RX$0006", deviceId);    // installation date
        writeCommands[2] = controller.buildCommand("RX$0007", deviceId);    // last change date
        writeCommands[3] = controller.buildCommand("RXI000E03", deviceId);      // sensitivity, indicator level, forced manual expiry
        writeCommands[4] = controller.buildCommand("RXI005A06", deviceId);

        // The replies are checked one at a time below, and each short one ends the load with
        // false, leaving the remaining fields as they were.
        controller.sendBatch(writeCommands, readResponses, 0, 4);
        if (readResponses == null) {
            msg = "Error reading from device ID=" + this.deviceId;
            showError(msg);
            return false;
        }

        // After a 3-character prefix the block reply holds eleven signed 4-hex-digit words: max
        // brightness, manual minimum, fade on, fade off, high, mid and low LED, P, I, D and the
        // daylight flag. They end at index 47, so at least 48 characters are needed.
        respHex = controller.stripWrapper(readResponses[0]);
        if (respHex.length() > 47) {
            value = DeviceLink.parseSigned16(respHex.substring(3, 7));
            maxBrightnessField.setText(formatPercent(value));
            
            value = DeviceLink.parseSigned16(respHex.substring(7, 11));
            manualDimMinField.setText(formatPercent(value));
            
            value = DeviceLink.parseSigned16(respHex.substring(11, 15));
            fadeOnField.setText(formatSeconds(value));
            
            value = DeviceLink.parseSigned16(respHex.substring(15, 19));
            fadeOffField.setText(formatSeconds(value));

            value = DeviceLink.parseSigned16(respHex.substring(19, 23));
            highField.setText(formatPercent(value));

            value = DeviceLink.parseSigned16(respHex.substring(23, 27));
            midField.setText(formatPercent(value));

            value = DeviceLink.parseSigned16(respHex.substring(27, 31));
            lowField.setText(formatPercent(value));

            value = DeviceLink.parseSigned16(respHex.substring(31, 35));
            pTermField.setText(formatDecimal(value));

            value = DeviceLink.parseSigned16(respHex.substring(35, 39));
            iTermField.setText(formatDecimal(value));

            value = DeviceLink.parseSigned16(respHex.substring(39, 43));
            dTermField.setText(formatDecimal(value));

            value = DeviceLink.parseSigned16(respHex.substring(43, 47));
           // Any nonzero word checks the box. setSelected fires no action event, so the calibrate
           // button's visibility is not changed by loading.
           daylightCheckBox.setSelected(value != 0 ? true : false);
        } else {
            return false;
        }

        // $0006- iDate
        respData = controller.stripWrapper(readResponses[1]);
        // An installation-date reply shorter than 4 characters is treated as a read failure. A
        // last-change date that short is shown as blank.
        if (respData.length() < 4) {
            // Only the installation-date reply makes the whole load fail when short; the
            // last-change date below is simply blanked.
            showError("Error reading from device ID=" + this.deviceId);
            return false;
        }

        // The date is the text between the 3-character prefix and the final character; a reply of
        // 15 characters or more blanks the field instead.
        if (respData.length() < 15) {
            this.installedDateField.setText(respData.substring(3,respData.length() -1 ));
        } else   this.installedDateField.setText("");

        // $0007: lDate
        respData = controller.stripWrapper(readResponses[2]);
        // Same slice as the installation date, but a short reply blanks the field instead of
        // failing the load.
        if (respData.length() >= 4 && respData.length() < 15) {
            this.lastChangeField.setText(respData.substring(3,respData.length() -1 ));
        } else   this.lastChangeField.setText("");

        // obtain mcu software version
        msg = this.readDeviceName();
        int index = msg.indexOf(".PC6"); // trim suffix
        if ( index > 0) {
            msg = msg.substring(0, index);
        }
        // Text from ".PC6" onward is dropped only when that marker appears after the first
        // character.
        softwareVerField.setText( msg.trim());

        // sensitivity, indicator level, forced manual expiry
        respData = controller.stripWrapper(readResponses[3]);
        // The three words span indices 3 to 14, so at least 16 characters are needed.
        if (respData.length() > 15) {

            // Device sensitivity is clamped to 0 to 4 and shown inverted, so 0 appears as slider 5
            // and 4 as slider 1; update sends 5 minus the slider value.
            value = DeviceLink.parseSigned16(respData.substring(3, 7));
            if (value <= 0) {
                value = 0;
            }
            if (value > 4) {
                value = 4;
            }
            this.sensitivitySlider.setValue(5 - value);

            value =
                    DeviceLink.parseSigned16(respData
                            .substring(7, 11));
            // Kept only so update can write the same value back.
            this.indicatorLevel = value;

            // The sign of the expiry word carries the disallow flag. A negative value checks the
            // box, and its absolute value is the duration, so -300 shows "5m 0s" with the box
            // checked.
            int td = DeviceLink.parseSigned16(respData.substring(11, 15));
            this.disallowForceCheckBox.setSelected(td<0);
            this.forcedExpiryField.setText(formatDuration(Math.abs(td)));

            // Refreshes the Permanent or INVALID label for the value just loaded.
            validateExpiry();
        } else return false;
        
        // read advanced parameters
        respData = controller.stripWrapper(readResponses[4]);
        // The advanced reply holds six words from index 3 to 26.
        if (respData.length() > 27) {
            value = DeviceLink.parseSigned16(respData.substring(3, 7));
            // Not shown in any field; kept for the update write.
            daylightSetpoint = value;

            value = DeviceLink.parseSigned16(respData.substring(7, 11));
            // A zero auto-dim minimum is shown as the manual minimum's text, so a later update
            // sends the manual value rather than zero.
            if (value == 0) {
                this.autoDimMinField.setText(manualDimMinField.getText());
            } else {
                this.autoDimMinField.setText(formatPercent(value));
            }

            // Zero selects No. Any other value selects Yes, which update writes back as 55AA.
            value = DeviceLink.parseSigned16(respData.substring(11, 15));
            if (value == 0) {
                this.noRadio.setSelected(true);
            } else {
                this.yesRadio.setSelected(true);
            }

            // The threshold is in tenths of lux: 0 shows "(Disabled)" and 125 shows "12.5".
            value = DeviceLink.parseSigned16(respData.substring(15, 19));
            if (value == 0) {
                this.luxThresholdField.setText("(Disabled)");
            } else {
                String str = String.valueOf(value / 10) + "."
                    + Integer.toString(value % 10);
                this.luxThresholdField.setText(str);
            }

            // Zero selects the system-wide factor; any other value selects the local factor. The
            // number is shown in the local field either way.
            value = DeviceLink.parseSigned16(respData.substring(19, 23));
            if (value == 0) {
                this.systemDrRadio.setSelected(true); // use system factor
                this.localDrField.setText(String.valueOf(value));
            } else {
                this.localDrRadio.setSelected(true); // local factor selected
                this.localDrField.setText(String.valueOf(value));
            }
            
            // read auto on max
            value = DeviceLink.parseSigned16(respData.substring(23, 27));
            // The hidden field is filled too, so update sends back what was read when nothing is
            // edited.
            this.autoOnMaxField.setText(formatPercent(value));
            
        } else return false;

        // checks pause status
        if (isPaused()) {
            // isPaused sends one more command. A paused device gives a warning, but the loaded
            // values stay and true is still returned.
            showError("Warning! Device is in PAUSED mode");
        } else {
            showMessage(UiConstants.readyMessage + "ID=" + this.deviceId);
        }
        
        return true;
    }


    // reads device name info
    private String readDeviceName() {
        // Returns empty text when the reply is null, empty or "Quit", or too short for the slices
        // below.
        String result = "";
        int deviceId = DeviceLink.parseHex(this.deviceId);
        
        result = controller.sendCommand("RE",deviceId);
        if (result == null||result.equals("")||result.equals("Quit")) return "";
        
        try {
            int n = result.length() -1;
            // Joins characters 2 to 13 with those from 22 up to, but not including, the last
            // character, skipping 14 to 21. The result is kept in lastRecord.
            lastRecord = result.substring(2,14) + result.substring(22,n);
        } catch (Exception ex) {
           System.out.println(ex);
           return "";
        }
        
        return lastRecord;
    }

    /** returns true when device is in paused state */
    private boolean isPaused() {
        // Bit 0 of the status byte at characters 2 to 3 of the reply marks pause.
        String resp;
        int deviceId = DeviceLink.parseHex(this.deviceId);
        int devStatus;
        
        resp = controller.sendCommand("C3", deviceId);
        try {
            devStatus = DeviceLink.parseHex(resp.substring(2, 4)); // status flags
            if ((devStatus & 0x01) == 0) {
                return false;
            } else {
                return true;
            }
        } catch(Exception ex) {
            // Any exception while reading the reply, such as a null or short string, counts as not
            // paused.
            System.out.println("No response at checkIsPause()");
            return false;
        }
    }
    
    /**
     * Styles and sets the status line at once on the calling thread, in blue on an opaque white
     * background, with the font scaled from 12 points.
     */
    private void showStatus(String msg) {
        messageLabel.setBackground(Color.WHITE);
        messageLabel.setForeground(Color.BLUE);

        messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12 * UiConstants.scale /100));
        messageLabel.setOpaque(true);
        messageLabel.setText(msg);
    }
    
    /** displays a message at the bottom of the panel on the event thread */
    protected final void showMessage(String msg) {
        // Posted with invokeLater, so the text appears after the current event finishes, and the
        // method can be called from off the event thread.
        SwingUtilities.invokeLater(new StatusInfoUpdater(this, msg));
    }

    /** displays an error message at the bottom of the panel on the event thread */
    protected final void showError(String msg) {
        // Also deferred; StatusErrorUpdater applies the error styling when it runs.
        SwingUtilities.invokeLater(new StatusErrorUpdater(this, msg));
    }

    //--------------validation methods------------------
    /** ensures max brightness is valid */
    final void validateMaxBrightness() {
        // The maximum must lie in 0 to 1000 tenths and be strictly above both minimums, so 50.0%
        // fails against a manual minimum of 60.0%. A minimum field that does not parse gives -1
        // and never blocks this check.
        int max, autoMin, manualMin;
        
        max = parsePercent(this.maxBrightnessField.getText());
        // get values
        manualMin = parsePercent(this.manualDimMinField.getText());
        autoMin = parsePercent(this.autoDimMinField.getText());
        if (max > 1000 ||max < 0 || max <= manualMin ||max <= autoMin) {
            showError("Maximum brightness value is invalid.");
        }else {
            showMessage("");
            // On success the field is rewritten in canonical form, so "75" becomes "75.0%".
            this.maxBrightnessField.setText(formatPercent(max)); 
        }
    }
    
    /** ensures manual minimum is valid */
    final void validateManualMin() {
        // Reads and rewrites autoDimMinField and is called by that field's Enter and focus
        // handlers. The value must lie in 0 to 1000 tenths and below the maximum.
        int max, manualMin;
        
        manualMin = parsePercent(this.autoDimMinField.getText());
        max = parsePercent(this.maxBrightnessField.getText());
        if (manualMin > 1000 ||manualMin < 0 || manualMin >= max) {
            showError("Auto Dim Minimum Brightness value is invalid.");
        }else {
            showMessage("");
            this.autoDimMinField.setText(formatPercent(manualMin)); 
        }
    }
    
    /** ensures auto minimum is valid */
    final void validateAutoDimMin() {
        // Reads and rewrites manualDimMinField and is called by that field's Enter and focus
        // handlers, with the same range and below-maximum rule.
        int max, autoMin;
        
        autoMin = parsePercent(this.manualDimMinField.getText());
        max = parsePercent(this.maxBrightnessField.getText());
        if (autoMin > 1000 ||autoMin < 0 || autoMin >= max) {
            showError("Manual Minimum Brightness value is invalid.");
        } else {
            showMessage("");
            this.manualDimMinField.setText(formatPercent(autoMin)); // display rounded #
        }
    }
    
    /** validates fade on time */
    final void validateFadeOn() {
        // Accepts 1 to 1000 hundredths, that is 0.01 to 10.00 s. Zero and unparsable text (-1)
        // both fail.
        int fade;
        
        fade = parseSeconds(this.fadeOnField.getText());
        if ( fade <= 0 || fade > 1000) {
            Toolkit.getDefaultToolkit().beep(); // bad value
            // Selecting all the text lets the user type a replacement straight away.
            fadeOnField.selectAll();
            showError("Fade-On Time is invalid");
        } else {
            showMessage(""); // clear messages when input is fine
            fadeOnField.setText(formatSeconds(fade));           
        }
    }

    /** validates fade off time */
    final void validateFadeOff() {
        // Same range as fade-on. A failure beeps and selects the text but shows no message.
        int fade;
        
        fade = parseSeconds(this.fadeOffField.getText());
        if ( fade <= 0 || fade > 1000) {
            Toolkit.getDefaultToolkit().beep(); // bad value
            fadeOffField.selectAll();
        } else {
            showMessage("");
            fadeOffField.setText(formatSeconds(fade));        
        }
    }
    
    /** validates forced expiry */
    final void validateExpiry() {
        
        // Accepts 0 to 0x7fff seconds, the largest positive signed 16-bit value the device word
        // can hold. Zero is labelled permanent; out-of-range or unparsable text is marked INVALID
        // and left as typed.
        int expiry;
        try {
            expiry = parseDuration(this.forcedExpiryField.getText());
            if ((expiry < 0) || (expiry > 0x7fff)) {
                permanentLabel.setText("INVALID");
            } else {
                if (expiry == 0) {
                    permanentLabel.setText("(Permanent)");
                } else
                    permanentLabel.setText("");
                // Valid text is rewritten in formatDuration form, so "90" becomes "1m 30s".
                forcedExpiryField.setText(formatDuration(Math.abs(expiry)));
            }
        } catch (Exception ex) {
            Toolkit.getDefaultToolkit().beep(); // some invalid value
        }
    }

    /** validates high brightness of indicator light */
    final void validateHighLed() {
        // The high, mid and low LED checks share one rule: 0 to 1000 tenths, beep and error on
        // failure, canonical reformat on success.
        int t;

        t = parsePercent(this.highField.getText());
        if ((t < 0) || (t > 1000)) {
            Toolkit.getDefaultToolkit().beep(); // bad value
            showError("Ring LED High Brightness value is INVALID");
        } else {
            showMessage("");
            this.highField.setText(formatPercent(t));
        }
    }

    /** validates mid brightness of indicator light */
    final void validateMidLed() {
        int t;

        t = parsePercent(this.midField.getText());
        if ((t < 0) || (t > 1000)) {
            Toolkit.getDefaultToolkit().beep(); // bad value
            showError("Ring LED Mid Brightness value is INVALID");
        } else {
            showMessage("");
            this.midField.setText(formatPercent(t));
        }
    }

    /** validates low brightness of indicator light */
    final void validateLowLed() {
        int t;

        t = parsePercent(this.lowField.getText());
        if ((t < 0) || (t > 1000)) {
            Toolkit.getDefaultToolkit().beep(); // bad value
            showError("Ring LED Low Brightness value is INVALID");
        } else {
            showMessage("");
            this.lowField.setText(formatPercent(t));
        }
    }

    // ---------end of validation methods----------

    // ---------event handlers----------
    static void manualDimMinFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        // Enter in the manual minimum field checks that field through validateAutoDimMin.
        panel.validateAutoDimMin();
    }

    static void manualDimMinFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateAutoDimMin();
    }

    static void maxBrightnessFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        panel.validateMaxBrightness();
    }

    static void maxBrightnessFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateMaxBrightness();
    }

    /**
     * Empty: fade-off is validated only on focus loss.
     */
    static void fadeOffFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void fadeOffFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateFadeOff();
    }

    static void fadeOnFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        panel.validateFadeOn();
    }

    static void fadeOnFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateFadeOn();
    }

    /**
     * The not-connected path returns true, so only read failures show this extra error.
     */
    static void retrieveButtonActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        if (!panel.loadDeviceSettings()) {
            panel.showError("Error reading from Device ID=" + panel.deviceId);
        }
    }

    /** writes the edited parameters to the device after confirmation */
    static void updateButtonActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        // The modal dialog blocks here until answered, and nothing is sent unless confirmed is
        // set.
        ConfirmDialog dialog = new ConfirmDialog(panel.parentFrame);
        dialog.setLocationRelativeTo(panel.parentFrame);
        dialog.setModal(true);
        dialog.messageLabel.setText("Write new parameters to the Device?");
        dialog.setVisible(true);
        if (!dialog.confirmed) {
            return;
        }
        // The connection is checked only after confirmation, so the user answers the dialog even
        // when offline.
        if (!panel.controller.connected) {
            panel.showError(UiConstants.noWriteConnectionMessage);
            return;
        }

        int deviceId = DeviceLink.parseHex(panel.deviceId);
        // Sent by itself before the batch, outside writeCommands, and its reply is not checked.
        panel.controller.sendCommand("WXI00BE010000", deviceId);

        // brightness limits, fade times, indicator levels, PID terms, daylight harvesting
        String cmd = "WXI00010B";
        // Word order matches the block read in loadDeviceSettings, and each value is packed by
        // DeviceLink.toHex4 into four hex digits.
        cmd += DeviceLink.toHex4(parsePercent(panel.maxBrightnessField.getText()));
        cmd += DeviceLink.toHex4(parsePercent(panel.manualDimMinField.getText()));
        // A fade time of zero or unparsable text is sent as 1 (0.01 s) rather than 0 or -1.
        int fade = parseSeconds(panel.fadeOnField.getText());
        if (fade <= 0) {
            fade = 1;
        }
        cmd += DeviceLink.toHex4(fade);
        fade = parseSeconds(panel.fadeOffField.getText());
        if (fade <= 0) {
            fade = 1;
        }
        cmd += DeviceLink.toHex4(fade);
        cmd += DeviceLink.toHex4(parsePercent(panel.highField.getText()));
        cmd += DeviceLink.toHex4(parsePercent(panel.midField.getText()));
        cmd += DeviceLink.toHex4(parsePercent(panel.lowField.getText()));
        // The PID terms use parseSeconds for its ×100 scaling, which matches formatDecimal on
        // read, so "1.25" is sent as 125.
        cmd += DeviceLink.toHex4(parseSeconds(panel.pTermField.getText()));
        cmd += DeviceLink.toHex4(parseSeconds(panel.iTermField.getText()));
        cmd += DeviceLink.toHex4(parseSeconds(panel.dTermField.getText()));
        // On read, any nonzero word counts as enabled.
        if (panel.daylightCheckBox.isSelected()) {
            cmd += "55AA";
        } else {
            cmd += "0000";
        }
        // Slots 0 to 3 now hold write commands, replacing the read commands that loading left
        // there.
        panel.writeCommands[0] = panel.controller.buildCommand(cmd, deviceId);
        panel.writeCommands[1] = panel.controller.buildCommand("WX$0006" + panel.installedDateField.getText(), deviceId);

        // sensitivity, indicator level, forced manual expiry (negative when disallowed)
        cmd = "WXI000E03" + DeviceLink.toHex4(5 - panel.sensitivitySlider.getValue());
        // indicatorLevel is written back exactly as last read.
        cmd += DeviceLink.toHex4(panel.indicatorLevel);
        int expiry;
        // Disallowing forced manual mode is encoded by negating the duration, so 300 s disallowed
        // is sent as -300, which loading turns back into a checked box.
        if (!panel.disallowForceCheckBox.isSelected()) {
            expiry = parseDuration(panel.forcedExpiryField.getText());
        } else {
            expiry = -1 * parseDuration(panel.forcedExpiryField.getText());
        }
        cmd += DeviceLink.toHex4(expiry);
        panel.writeCommands[2] = panel.controller.buildCommand(cmd, deviceId);

        // advanced parameters
        cmd = "WXI005A06" + DeviceLink.toHex4(panel.daylightSetpoint);
        // autoDimMinField shows the manual value when the device held zero, so that value is what
        // gets sent.
        cmd += DeviceLink.toHex4(parsePercent(panel.autoDimMinField.getText()));
        if (panel.noRadio.isSelected()) {
            cmd += "0000";
        } else {
            cmd += "55AA";
        }
        // The match ignores case. Otherwise the text is scaled to tenths by parsePercent, so
        // "12.5" is sent as 125.
        if (panel.luxThresholdField.getText().equalsIgnoreCase("(disabled)")) {
            cmd += "0000";
        } else {
            cmd += DeviceLink.toHex4(parsePercent(panel.luxThresholdField.getText()));
        }
        // Zero selects the system-wide factor; the local field is parsed only when the local radio
        // is selected.
        if (panel.systemDrRadio.isSelected()) {
            cmd += "0000";
        } else {
            cmd += DeviceLink.toHex4(DeviceLink.parseDecimal(panel.localDrField.getText()));
        }
        // Hidden field: unparsable or non-positive text falls back to 500 tenths, that is 50.0%.
        int autoOnMax = parsePercent(panel.autoOnMaxField.getText());
        if (autoOnMax <= 0) {
            autoOnMax = 500;
        }
        cmd += DeviceLink.toHex4(autoOnMax);
        panel.writeCommands[3] = panel.controller.buildCommand(cmd, deviceId);

        // The three-block set and the advanced block go out in one batch, with replies in
        // readResponses slots 0 to 3.
        panel.controller.sendBatch(panel.writeCommands, panel.readResponses, 0, 3);
        // The follow-up steps (success message, refresh command, after-update task) run only when
        // the advanced-parameter write in the batch is answered with exactly "WXI*".
        if (panel.controller.stripWrapper(panel.readResponses[3]).equals("WXI*")) {
            // The success message also needs non-empty replies in the other three slots; the steps
            // below run whenever slot 3 matches.
            if (!panel.readResponses[0].equals("") && !panel.readResponses[1].equals("")
                    && !panel.readResponses[2].equals("")) {
                panel.showMessage("Parameters updated to device ID=" + DeviceLink.toHex2(deviceId));
            }
            // The extra command after a write is sent only when the controller's daily key check
            // passes for this device.
            if (panel.controller.verifyDailyKey(panel.deviceId)) {
                panel.controller.sendCommand("Wb0413FF", deviceId);
            }
            // The reload is queued, so the fields then show what the device actually stored.
            SwingUtilities.invokeLater(new LoadSettingsTask(panel));
        }
    }

    /**
     * The panel is hidden before the dialog, because setVisible ignores calls once the config
     * dialog is no longer visible.
     */
    static void closeButtonActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        panel.setVisible(false);
        panel.owner.configDialog.setVisible(false);
    }

    /**
     * Empty: the LED fields are validated only on focus loss.
     */
    static void lowFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void lowFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateLowLed();
    }

    static void midFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void midFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateMidLed();
    }

    static void highFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void highFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateHighLed();
    }

    /**
     * Uses the icons built by rescaleLayout, so before the first rescale the button has no images
     * to swap.
     */
    static void calibrateButtonMouseEntered(AdvancedSettingsPanel panel, MouseEvent event) {
        panel.calibrateButton.setIcon(panel.calibrateHoverIcon);
    }

    static void calibrateButtonMouseExited(AdvancedSettingsPanel panel, MouseEvent event) {
        panel.calibrateButton.setIcon(panel.calibrateIcon);
    }

    /** starts the daylight calibration after confirmation */
    static void calibrateButtonActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        // The calibration starts only when the dialog returns with confirmed set.
        ConfirmDialog dialog = new ConfirmDialog(panel.parentFrame, true);
        dialog.setTitle("Auto Settings of PID Parameters");
        dialog.messageLabel.setText("Proceed to Calibrate Daylight Harvesting?");
        dialog.detailLabel.setText("(Please ensure that luminaires are wired)");
        dialog.setLocationRelativeTo(panel.parentFrame);
        dialog.setVisible(true);
        if (dialog.confirmed) {
            // The panel is handed to the calibration object, which is launched with start().
            AutoCalibrationThread calibration = new AutoCalibrationThread(panel);
            calibration.start();
        }
    }

    static void daylightCheckBoxActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        // Visibility follows user clicks on the checkbox only; programmatic selection during
        // loading does not reach here.
        panel.calibrateButton.setVisible(panel.daylightCheckBox.isSelected());
    }

    /**
     * Enter in the auto-dim field checks that field through validateManualMin.
     */
    static void autoDimMinFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        panel.validateManualMin();
    }

    static void autoDimMinFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateManualMin();
    }

    static void luxThresholdFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    /**
     * The owner's schedule view is opened; this panel stays as it is.
     */
    static void viewLuxButtonActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        panel.owner.showSchedule();
    }

    /** restarts the device after confirmation */
    static void rebootButtonActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {
        // Confirmation first, because the restart loses the last 15 minutes of energy data, as the
        // dialog text says.
        ConfirmDialog dialog = new ConfirmDialog(panel.parentFrame, true);
        dialog.setTitle("Reboot Device");
        dialog.messageLabel.setText("Confirm to Re-Start Device?");
        dialog.detailLabel.setText("Note - the last 15 minutes energy data will be lost");
        // The dialog is placed 30 pixels right of and 50 below the panel's own position, not
        // centred on the parent.
        dialog.setLocation(panel.getX() + 30, panel.getY() + 50);
        dialog.setVisible(true);
        if (dialog.confirmed) {
            // The two commands are always sent in this order, and neither reply is checked.
            int deviceId = DeviceLink.parseHex(panel.deviceId);
            panel.controller.sendCommand("MENABLE", deviceId);
            panel.controller.sendCommand("Mw4011000080", deviceId);
        }
    }

    /**
     * Empty: the hidden auto-on maximum is parsed only on update.
     */
    static void autoOnMaxFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void localDrFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void systemDrRadioActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void localDrRadioActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    /**
     * Empty: the checkbox state is read only when update builds the expiry word.
     */
    static void disallowForceCheckBoxActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    static void forcedExpiryFieldActionPerformed(AdvancedSettingsPanel panel, ActionEvent event) {}

    /**
     * Enter does nothing for this field, so only focus loss refreshes the duration text and the
     * Permanent or INVALID label.
     */
    static void forcedExpiryFieldFocusLost(AdvancedSettingsPanel panel, FocusEvent event) {
        panel.validateExpiry();
    }
}
