/*
 * Reads and writes one device's settings over the link taken from appSettings.serialLink.
 * loadSettings pulls the control-group bit mask and the name, and also latitude, longitude and
 * time zone when the sunrise box is ticked. updateButtonAction sends the same values back in the
 * same order, and each write goes ahead only if the previous reply matched. The location text is
 * mirrored into appSettings.valueA and valueB, and Main.loaded is raised whenever either changes.
 * computeSunTimes fills the two public 366-entry tables from the entered location. The static
 * *Action methods take the dialog as a parameter and work only through its fields.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

/**
 * Modal dialog for one device's name, clock, control groups and sunrise/sunset location. Every
 * control sits at fixed base coordinates for a 100% scale. setVisible rescales them by
 * UiConstants.scale percent each time the dialog is shown.
 */
public final class DeviceSetupDialog extends javax.swing.JDialog {

    /**
     * Gets the device id as its caption in setDevice.
     */
    private IconButton codeFormatter = new IconButton("01");
    /**
     * Set to this dialog by the four-argument constructor; setTimeButtonAction reads the dialog's
     * position through it.
     */
    DeviceSetupDialog selfRef;
    /**
     * Created on first use by setTimeButtonAction and reused for later clicks, so its position is
     * fixed the first time it opens.
     */
    DateTimeDialog scheduleDialog;
    JFrame parentFrame;
    /**
     * Id of the device being edited. Every command converts it with DeviceLink.parseHex, so
     * setDevice must run before any read or write.
     */
    String deviceId;
    /**
     * Row of this device in appSettings.deviceTable; a changed name is written to column 2 of this
     * row.
     */
    int deviceIndex;
    /**
     * Base bounds of mainPanel's children at scale 100, in getComponents order, filled by
     * captureLayout. Entries for children that are not JComponents stay null.
     */
    private ComponentBounds[] componentBounds;
    /**
     * Same as componentBounds, but for controlGroupPanel's children.
     */
    private ComponentBounds[] controlGroupBounds;
    /**
     * This class only checks it for null, when the dialog is hidden.
     */
    BackgroundWorker worker;
    DevicePanel appSettings;
    /**
     * Shared link taken from appSettings.serialLink. Its connected flag decides whether showing
     * the dialog or Retrieve talks to the device.
     */
    DeviceLink deviceProtocol;
    /**
     * Date part built by readDeviceTime as month/day/year, followed by the weekday name in
     * parentheses.
     */
    private String dateText = "";
    private String timeText = "";
    /**
     * Set when the dialog is hidden while worker is non-null; nothing in this class clears it.
     */
    boolean pendingClose;
    int retryCount = 0;
    /**
     * Per-day times from computeSunTimes, with index 0 for 1 January. Each value is hours times
     * 100 plus minutes, so 6:45 is stored as 645.
     */
    public int[] sunriseMinutes = new int[366];
    /**
     * Sunset counterpart of sunriseMinutes, with the same indexing and the same hours-times-100
     * encoding.
     */
    public int[] sunsetMinutes = new int[366];
    private JButton closeButton;
    private JTextField currentTimeField;
    private JLabel currentTimeLabel;
    private JLabel deviceNameLabel;
    JTextField deviceNameField;
    JCheckBox group1Check;
    JCheckBox group10Check;
    JCheckBox group11Check;
    JCheckBox group12Check;
    JCheckBox group13Check;
    JCheckBox group14Check;
    JCheckBox group15Check;
    JCheckBox group16Check;
    JCheckBox group2Check;
    JCheckBox group3Check;
    JCheckBox group4Check;
    JCheckBox group5Check;
    JCheckBox group6Check;
    JCheckBox group7Check;
    JCheckBox group8Check;
    JCheckBox group9Check;
    private JLabel group1Label;
    private JLabel group8Label;
    private JLabel group10Label;
    private JLabel group11Label;
    private JLabel group12Label;
    private JLabel group13Label;
    private JLabel group14Label;
    private JLabel group15Label;
    private JLabel group16Label;
    private JLabel group9Label;
    private JLabel controlGroupsLabel;
    private JLabel group2Label;
    private JLabel group3Label;
    private JLabel group4Label;
    private JLabel group5Label;
    private JLabel group6Label;
    private JLabel group7Label;
    private JPanel mainPanel;
    private JPanel controlGroupPanel;
    /**
     * Has the same base position as the status label, (20, 270); setProgressVisible moves the
     * label out of the bar's way while the bar is shown.
     */
    JProgressBar progressBar;
    private JSeparator separator;
    JLabel latitudeLabel;
    JTextField latitudeField;
    JButton locateButton;
    JLabel longitudeLabel;
    JTextField longitudeField;
    JLabel statusLabel;
    JButton pasteLocationButton;
    private JButton retrieveButton;
    private JButton setTimeButton;
    /**
     * Holds the ids from UiConstants.timeZoneIds. computeSunTimes keeps everything after the first
     * three characters of the selected id.
     */
    JComboBox timeZoneCombo;
    JLabel timeZoneLabel;
    private JButton updateButton;
    /**
     * Enables the location controls through sunriseCheckAction, and decides whether loadSettings
     * and Update also handle latitude, longitude and time zone.
     */
    JCheckBox sunriseCheck;

    /**
     * Builds the controls only. captureLayout is not run and appSettings stays null, yet
     * setVisible(true) needs both.
     */
    public DeviceSetupDialog() {
        this.initComponents();
    }

    /**
     * The order matters: initComponents places every control at its base bounds, and captureLayout
     * must copy those bounds before anything rescales them.
     */
    public DeviceSetupDialog(JFrame frame, DevicePanel appSettings, int deviceIndex, boolean bl) {

        this.parentFrame = frame;
        this.setModal(true);
        this.selfRef = this;
        this.initComponents();
        this.setTitle("Setup Device Name, System Clock and Control Group");
        this.captureLayout();
        this.pasteLocationButton.setVisible(false);
        this.pasteLocationButton.addActionListener(new PasteLocationActionListener(this));

        this.setProgressVisible(false);
        // The model wraps UiConstants.timeZoneIds, so the default below takes effect only if that
        // id is in the array.
        this.timeZoneCombo.setModel(new DefaultComboBoxModel<>(UiConstants.timeZoneIds));
        this.timeZoneCombo.setSelectedItem("UTC-8:00");
        // deviceIndex given here is replaced by any later setDevice call.
        this.appSettings = appSettings;
        this.deviceIndex = deviceIndex;
        this.deviceProtocol = appSettings.serialLink;
    }

    /**
     * Copies each child's bounds into arrays indexed by the child's position in getComponents,
     * which is the order setVisible walks. setVisible reads only these copies, so running this
     * after a rescale would make the scaled bounds the new base.
     */
    private void captureLayout() {

        ArrayList<Component> componentList = new ArrayList<Component>();
        this.componentBounds = new ComponentBounds[this.mainPanel.getComponents().length];
        int index = 0;
        Component[] components;
        for (Component component : components = this.mainPanel.getComponents()) {

            if (component instanceof JComponent) {

                this.componentBounds[index] = new ComponentBounds();
                this.componentBounds[index].x = component.getX();
                this.componentBounds[index].y = component.getY();
                this.componentBounds[index].width = component.getWidth();
                this.componentBounds[index].height = component.getHeight();
            }
            // The index moves on for every child, so the array position always equals the child's
            // position in getComponents.
            ++index;
        }
        this.controlGroupBounds = new ComponentBounds[this.controlGroupPanel.getComponents().length];
        int index1 = 0;
        Component[] components1;
        for (Component component : components1 = this.controlGroupPanel.getComponents()) {

            if (component instanceof JComponent) {

                this.controlGroupBounds[index1] = new ComponentBounds();
                this.controlGroupBounds[index1].x = component.getX();
                this.controlGroupBounds[index1].y = component.getY();
                this.controlGroupBounds[index1].width = component.getWidth();
                this.controlGroupBounds[index1].height = component.getHeight();
            }
            ++index1;
        }
    }

    /**
     * Points the dialog at another device. The id feeds the device number of every command and the
     * date-time dialog's sendMode.
     */
    public final void setDevice(String id, int deviceIndex) {

        this.deviceId = id;
        this.deviceIndex = deviceIndex;
        this.codeFormatter.setCaption(id);
    }

    /**
     * Showing fills empty location fields from appSettings and rescales every control and font
     * from the stored base bounds. It then queues a connection check or shows the not-connected
     * error, before the modal super.setVisible(true) blocks. Hiding only sets pendingClose when a
     * worker exists.
     */
    @Override
    public final void setVisible(boolean visible) {

        if (visible) {
            // Editions above 1 cannot write settings or open the locate page. sunriseCheckAction
            // still re-enables locateButton whenever the box is ticked.
            if (Main.editionLevel > 1) {
                this.updateButton.setEnabled(false);
                this.locateButton.setEnabled(false);
            }
            Insets insets = this.getInsets();
            // Only empty fields are filled from appSettings, so text typed earlier survives hiding
            // and showing the dialog again.
            if (this.latitudeField.getText().equals("")) {
                this.latitudeField.setText(this.appSettings.valueA);
            }
            if (this.longitudeField.getText().equals("")) {
                this.longitudeField.setText(this.appSettings.valueB);
            }
            this.sunriseCheck.setFocusPainted(false);

            // Clears any message left from the last time the dialog was open.
            this.showStatus("");
            this.setProgressVisible(false);
            DeviceSetupDialog centerFrame = this;
            // Font sizes scale with integer division. At scale 150, size 11 gives 16 and size 10
            // gives 15.
            Font font3 = new Font("Tahoma", 0, 11 * UiConstants.scale / 100);
            Font font4 = new Font("Tahoma", 0, 10 * UiConstants.scale / 100);
            // Style 1 is Font.BOLD and 0 is Font.PLAIN; font5 is the bold heading font, scaled
            // like the others.
            Font font5 = new Font("Tahoma", 1, 12 * UiConstants.scale / 100);

            Insets insets1 = centerFrame.getInsets();
            // The panel is sized from the parent's basicConfigPanel minus this dialog's insets,
            // not from the scale. A 600 by 400 panel with insets of 8 at left, right and bottom
            // and 31 at top gives 584 by 361.
            int parentWidth = centerFrame.appSettings.basicConfigPanel.getWidth();
            int parentHeight = centerFrame.appSettings.basicConfigPanel.getHeight();
            centerFrame.mainPanel.setSize(parentWidth - insets1.left - insets1.right,
                    parentHeight - insets1.top - insets1.bottom);
            ArrayList<Component> componentList = new ArrayList<Component>();
            int index = 0;
            Component[] components;
            // Bounds always come from the unscaled values stored by captureLayout, never from the
            // current ones, so showing the dialog again does not compound the scale. For example,
            // with scale 150 a base x of 30 becomes 45, and a width of 140 becomes 210.
            for (Component component : components = centerFrame.mainPanel.getComponents()) {

                if (component instanceof JComponent) {
                    component.setBounds(
                            (centerFrame.componentBounds[index].x * UiConstants.scale) / 100,
                            (centerFrame.componentBounds[index].y * UiConstants.scale) / 100,
                            (centerFrame.componentBounds[index].width * UiConstants.scale) / 100,
                            (centerFrame.componentBounds[index].height * UiConstants.scale) / 100);
                    component.setFont(font3);
                    ++index;
                }

            }
            // Group children are rescaled relative to controlGroupPanel, whose own bounds the loop
            // above already scaled. At scale 125, a checkbox based at (210, 50) and sized 21 by 21
            // lands at (262, 62) and is sized 26 by 26.
            int componentIndex = 0;
            Component[] groupComponents;
            for (Component component2 : groupComponents = centerFrame.controlGroupPanel.getComponents()) {
                if (component2 instanceof JComponent) {
                    component2.setBounds(
                            (centerFrame.controlGroupBounds[componentIndex].x * UiConstants.scale) / 100,
                            (centerFrame.controlGroupBounds[componentIndex].y * UiConstants.scale) / 100,
                            (centerFrame.controlGroupBounds[componentIndex].width * UiConstants.scale) / 100,
                            (centerFrame.controlGroupBounds[componentIndex].height * UiConstants.scale) / 100);
                    component2.setFont(font3);
                    ++componentIndex;
                }
            }
            // These four get the bold font after the loops, so it overrides the font3 that every
            // child received.
            centerFrame.sunriseCheck.setFont(font5);
            centerFrame.statusLabel.setFont(font5);
            centerFrame.deviceNameLabel.setFont(font5);
            centerFrame.currentTimeLabel.setFont(font5);
            // ConnectCheckTask runs on the event queue after this call returns. Because
            // super.setVisible(true) below is modal, the task runs while the dialog is already
            // open.
            if (this.deviceProtocol.connected) {

                this.showStatus(UiConstants.connectingText);
                SwingUtilities.invokeLater(new ConnectCheckTask(this));
            } else {

                this.showError(UiConstants.notConnectedText);
            }
            super.setVisible(true);
        } else {

            if (this.worker != null) {

                this.pendingClose = true;
            }
            super.setVisible(false);
        }
    }

    /**
     * Sends the time query and slices the reply into four-character fields read with
     * DeviceLink.parseSigned16. Hour, minute and second sit at offsets 4, 8 and 12; month, day and
     * year at 20, 24 and 28; the weekday at 32. Numbers are not zero-padded, so 9, 5 and 3 show as
     * 9:5:3. A null reply or UiConstants.noDataText returns false and leaves the field unchanged.
     */
    public final boolean readDeviceTime() {

        String string;
        int deviceHex = DeviceLink.parseHex(this.deviceId);
        if ((string = this.deviceProtocol.sendCommand("RR05120008", deviceHex)) == null
                || string.equals(UiConstants.noDataText)) {

            return false;
        }
        String hour = String.valueOf(DeviceLink.parseSigned16(string.substring(4, 8)));
        String minute = String.valueOf(DeviceLink.parseSigned16(string.substring(8, 12)));
        String second = String.valueOf(DeviceLink.parseSigned16(string.substring(12, 16)));
        this.timeText = (hour + ":" + minute + ":" + second);
        String month = String.valueOf(DeviceLink.parseSigned16(string.substring(20, 24)));
        String monthDay = String.valueOf(DeviceLink.parseSigned16(string.substring(24, 28)));
        String year = String.valueOf(DeviceLink.parseSigned16(string.substring(28, 32)));
        this.dateText = (month + "/" + monthDay + "/" + year);
        // The weekday field counts from 1, so a value of 1 picks dayNames[0].
        this.dateText = this.dateText + "("
                + ScheduleFrame.dayNames[DeviceLink.parseSigned16(string.substring(32, 36)) - 1] + ")";

        this.currentTimeField.setText(this.dateText + " " + this.timeText);
        return true;
    }

    /**
     * Accepts any text Double.parseDouble can read that lies between -180 and 180 inclusive. Any
     * parse failure, null included, gives false.
     */
    private static boolean isValidLongitude(String text) {

        try {

            double value;
            if ((value = Double.parseDouble(text)) < -180.0 || value > 180.0) {

                return false;
            }
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Same check as isValidLongitude with bounds -90 to 90 inclusive, so "90" passes and "90.1"
     * fails.
     */
    static boolean isValidLatitude(String text) {

        try {

            double value;
            if ((value = Double.parseDouble(text)) < -90.0 || value > 90.0) {

                return false;
            }
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Turns "H:MM" text into hours times 100 plus minutes, not a count of minutes: "18:07" gives
     * 1807. indexOf(58) looks for the colon character. With no colon, the first substring throws
     * and the result is 0. A bad minute part leaves only hours times 100, so "6:xx" gives 600.
     */
    private static int parseHhMm(String timeStr) {

        int colonIndex = timeStr.indexOf(58);
        int minutes = 0;
        try {

            minutes = Integer.parseInt(timeStr.substring(0, colonIndex)) * 100;

            minutes += Integer.parseInt(timeStr.substring(colonIndex + 1));
        } catch (Exception ex) {
            // malformed text keeps whatever was parsed so far
        }
        return minutes;
    }

    /**
     * Builds one calculator from the latitude and longitude text and a GMT-offset zone made from
     * the combo item, so "UTC-8:00" becomes "GMT-8:00". It then stores each day's official sunrise
     * and sunset in the two tables.
     */
    public final void computeSunTimes() {

        // The text goes to Location unchecked; isValidLatitude and isValidLongitude are not called
        // here.
        Location pair = new Location(this.latitudeField.getText(), this.longitudeField.getText());
        // getSelectedItem must be non-null. TimeZone.getTimeZone falls back to GMT for an id it
        // cannot parse.
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + this.timeZoneCombo.getSelectedItem().toString().substring(3));
        SunriseSunsetCalculator helper = new SunriseSunsetCalculator(pair, timeZone);
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient by default, so in a non-leap year day 366 rolls over to 1 January of
        // the next year.
        for (int day = 0; day < 366; ++day) {

            // Field 6 is Calendar.DAY_OF_YEAR, counted from 1, so entry 0 is 1 January. The year and
            // time of day stay as taken from Calendar.getInstance: the table is for the current year.
            cal.set(6, day + 1);

            String sunriseStr = helper.getOfficialSunriseForDate(cal);

            this.sunriseMinutes[day] = DeviceSetupDialog.parseHhMm(sunriseStr);

            String sunsetStr = helper.getOfficialSunsetForDate(cal);

            this.sunsetMinutes[day] = DeviceSetupDialog.parseHhMm(sunsetStr);
        }
    }

    /**
     * When shown, the bar restarts at 0 and the status label drops to a plain 10 point font at
     * base (30, 240), above the bar's row. When hidden, the label goes back to bold 12 point and
     * sits 5 scaled pixels above the bar's current location. At scale 100, with the bar at (20,
     * 270), the label lands at (20, 265).
     */
    public final void setProgressVisible(boolean visible) {

        if (visible) {
            this.progressBar.setValue(0);
            this.progressBar.setVisible(true);
            this.statusLabel.setFont(new Font("Tahoma", 0, 10 * UiConstants.scale / 100));
            this.statusLabel.setLocation(30 * UiConstants.scale / 100, 240 * UiConstants.scale / 100);
        } else {

            this.statusLabel.setFont(new Font("Tahoma", 1, 12 * UiConstants.scale / 100));
            Point location = this.progressBar.getLocation();
            this.statusLabel.setLocation(location.x, location.y - 5 * UiConstants.scale / 100);
            this.progressBar.setValue(0);
            this.progressBar.setVisible(false);
        }
    }

    /**
     * Blocks the calling worker thread until ProgressUpdateTask has run on the event thread, so
     * progress updates arrive in order. It must not be called on the event dispatch thread, where
     * invokeAndWait throws an Error that this catch does not handle.
     */
    protected final void setProgress(int progress) {

        try {

            SwingUtilities.invokeAndWait(new ProgressUpdateTask(this, progress));
        } catch (Exception ex) {

            System.out.println(ex);
        }
    }

    /**
     * Runs directly on the caller's thread, so it belongs on the event thread; showInfo and
     * showError queue their work instead.
     */
    final void showStatus(String text) {

        this.statusLabel.setBackground(Color.WHITE);
        this.statusLabel.setForeground(Color.BLACK);
        this.statusLabel.setFont(new Font("Tahoma", 1, 12 * UiConstants.scale / 100));
        this.statusLabel.setOpaque(false);
        this.statusLabel.setText(text);
    }

    /**
     * Queued with invokeLater, so worker threads can call it; the text appears only after pending
     * events have run.
     */
    protected final void showInfo(String message) {

        SwingUtilities.invokeLater(new StatusTextShowTask(this, message));
    }

    /**
     * Also queued, so a showStatus made directly later in the same event is overwritten when this
     * task runs.
     */
    protected final void showError(String message) {

        SwingUtilities.invokeLater(new StatusErrorTask(this, message));
    }


    /**
     * Builds every control at its base bounds for scale 100 inside null layouts, so positions come
     * only from setBounds. The order of the add calls fixes the getComponents order that
     * captureLayout and setVisible rely on. Inserting a control shifts that order for every
     * control added after it.
     */
    private void initComponents() {
        this.mainPanel = new JPanel();
        this.pasteLocationButton = new JButton();
        this.deviceNameField = new JTextField();
        this.latitudeLabel = new JLabel();
        this.deviceNameLabel = new JLabel();
        this.setTimeButton = new JButton();
        this.timeZoneLabel = new JLabel();
        this.currentTimeField = new JTextField();
        this.currentTimeLabel = new JLabel();
        this.updateButton = new JButton();
        this.closeButton = new JButton();
        this.retrieveButton = new JButton();
        this.statusLabel = new JLabel();
        this.longitudeField = new JTextField();
        this.latitudeField = new JTextField();
        this.locateButton = new JButton();
        this.timeZoneCombo = new JComboBox<String>();
        this.longitudeLabel = new JLabel();
        this.progressBar = new JProgressBar();
        this.sunriseCheck = new JCheckBox();
        this.separator = new JSeparator();
        this.controlGroupPanel = new JPanel();
        this.controlGroupsLabel = new JLabel();
        this.group1Check = new JCheckBox();
        this.group1Label = new JLabel();
        this.group2Check = new JCheckBox();
        this.group2Label = new JLabel();
        this.group3Check = new JCheckBox();
        this.group3Label = new JLabel();
        this.group4Check = new JCheckBox();
        this.group4Label = new JLabel();
        this.group5Check = new JCheckBox();
        this.group5Label = new JLabel();
        this.group6Check = new JCheckBox();
        this.group6Label = new JLabel();
        this.group7Check = new JCheckBox();
        this.group7Label = new JLabel();
        this.group8Check = new JCheckBox();
        this.group8Label = new JLabel();
        this.group9Check = new JCheckBox();
        this.group10Check = new JCheckBox();
        this.group11Check = new JCheckBox();
        this.group12Check = new JCheckBox();
        this.group13Check = new JCheckBox();
        this.group14Check = new JCheckBox();
        this.group15Check = new JCheckBox();
        this.group16Check = new JCheckBox();
        this.group9Label = new JLabel();
        this.group10Label = new JLabel();
        this.group11Label = new JLabel();
        this.group12Label = new JLabel();
        this.group13Label = new JLabel();
        this.group14Label = new JLabel();
        this.group15Label = new JLabel();
        this.group16Label = new JLabel();

        this.setBackground(new Color(255, 255, 255));

        // Absolute positioning throughout; nothing resizes the children when the dialog grows.
        this.getContentPane().setLayout(null);
        //main panel =================================================================================
        this.mainPanel.setBackground(new Color(255, 255, 255));
        this.mainPanel.setLayout(null);

        this.pasteLocationButton.setText("Paste Location");
        this.mainPanel.add(this.pasteLocationButton);
        this.pasteLocationButton.setBounds(20, 240, 190, 30);

        this.deviceNameField.addActionListener(new DeviceNameActionListener(this));
        this.mainPanel.add(this.deviceNameField);
        this.deviceNameField.setBounds(30, 30, 140, 20);

        this.latitudeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.latitudeLabel.setText("Latitude");
        this.latitudeLabel.setEnabled(false);
        this.mainPanel.add(this.latitudeLabel);
        this.latitudeLabel.setBounds(100, 190, 100, 20);

        this.deviceNameLabel.setFont(new Font("Tahoma", 1, 12));
        this.deviceNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.deviceNameLabel.setText("Device Name");
        this.mainPanel.add(this.deviceNameLabel);
        this.deviceNameLabel.setBounds(30, 10, 140, 20);

        this.setTimeButton.setText("Set Date & Time");
        this.setTimeButton.setToolTipText("Click to set new date & time for the device.");
        this.setTimeButton.addActionListener(new SetTimeActionListener(this));
        this.mainPanel.add(this.setTimeButton);
        this.setTimeButton.setBounds(30, 110, 140, 24);

        this.timeZoneLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.timeZoneLabel.setText("Time Zone");
        this.timeZoneLabel.setEnabled(false);
        this.mainPanel.add(this.timeZoneLabel);
        this.timeZoneLabel.setBounds(310, 190, 90, 20);

        this.currentTimeField.setEditable(false);
        this.currentTimeField.setToolTipText("Click \"Set\" button to set new date & time");
        this.mainPanel.add(this.currentTimeField);
        this.currentTimeField.setBounds(30, 80, 140, 20);

        this.currentTimeLabel.setFont(new Font("Tahoma", 1, 12));
        this.currentTimeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.currentTimeLabel.setText("Current Date & Time");
        this.mainPanel.add(this.currentTimeLabel);
        this.currentTimeLabel.setBounds(30, 60, 130, 20);

        this.updateButton.setText("Update");
        this.updateButton.addActionListener(new DeviceSetupUpdateActionListener(this));
        this.mainPanel.add(this.updateButton);
        this.updateButton.setBounds(30, 300, 110, 24);

        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new DeviceSetupCloseActionListener(this));
        this.mainPanel.add(this.closeButton);
        this.closeButton.setBounds(320, 300, 100, 24);

        this.retrieveButton.setText("Retrieve");
        this.retrieveButton.addActionListener(new DeviceSetupRetrieveActionListener(this));
        this.mainPanel.add(this.retrieveButton);
        this.retrieveButton.setBounds(150, 300, 110, 24);

        this.statusLabel.setFont(new Font("Tahoma", 1, 10));
        this.statusLabel.setForeground(new Color(0, 0, 204));
        this.statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.mainPanel.add(this.statusLabel);
        // The base bounds overlap the progress bar's, at (20, 270).
        this.statusLabel.setBounds(20, 270, 400, 20);

        this.longitudeField.setToolTipText("Fill in device location for sunrise and sunset data");
        // The location fields, labels, combo and locate button start disabled, and only
        // sunriseCheckAction enables them.
        this.longitudeField.setEnabled(false);
        this.longitudeField.addActionListener(new LongitudeActionListener(this));
        this.mainPanel.add(this.longitudeField);
        this.longitudeField.setBounds(210, 210, 90, 24);

        this.latitudeField.setToolTipText("Fill in device location for sunrise and sunset data");
        this.latitudeField.setEnabled(false);
        this.latitudeField.addActionListener(new LatitudeActionListener(this));
        this.mainPanel.add(this.latitudeField);
        this.latitudeField.setBounds(100, 210, 100, 24);

        this.locateButton.setText("Locate");
        this.locateButton.setToolTipText("Obtain latitude & longitude using browser");
        this.locateButton.setActionCommand("GetLocation");
        this.locateButton.setEnabled(false);
        this.locateButton.setHorizontalTextPosition(SwingConstants.CENTER);
        this.locateButton.addActionListener(new LocateActionListener(this));
        this.mainPanel.add(this.locateButton);
        this.locateButton.setBounds(20, 210, 70, 25);

        this.timeZoneCombo.setToolTipText("Fill in time zone for sunrise and sunset data");
        this.timeZoneCombo.setEnabled(false);
        this.mainPanel.add(this.timeZoneCombo);
        this.timeZoneCombo.setBounds(310, 210, 100, 24);

        this.longitudeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.longitudeLabel.setText("Longitude");
        this.longitudeLabel.setEnabled(false);
        this.mainPanel.add(this.longitudeLabel);
        this.longitudeLabel.setBounds(210, 190, 90, 20);
        this.mainPanel.add(this.progressBar);
        this.progressBar.setBounds(20, 270, 400, 14);

        this.sunriseCheck.setText("<html><strong>Setup Sunrise/Sunset Time</strong></htm>");
        this.sunriseCheck.addActionListener(new SunriseCheckActionListener(this));
        this.mainPanel.add(this.sunriseCheck);
        this.sunriseCheck.setBounds(20, 160, 210, 20);

        this.mainPanel.add(this.separator);
        this.separator.setBounds(0, 150, 480, 10);

        // Checkbox and label bounds below are relative to this panel, which sits at (190, 20)
        // inside mainPanel.
        this.controlGroupPanel.setBackground(new Color(240, 255, 255));
        this.controlGroupPanel.setBorder(BorderFactory.createBevelBorder(1));
        this.controlGroupPanel.setLayout(null);

        this.controlGroupsLabel.setFont(new Font("Tahoma", 0, 12));
        this.controlGroupsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.controlGroupsLabel.setText("<html><center>Control <br>Groups</center></html>");
        this.controlGroupPanel.add(this.controlGroupsLabel);
        this.controlGroupsLabel.setBounds(10, 30, 60, 40);

        // Group 1 is ticked by default; a successful group read in loadSettings replaces all
        // sixteen states with the device's mask.
        this.group1Check.setSelected(true);
        this.group1Check.setOpaque(false);
        this.controlGroupPanel.add(this.group1Check);
        this.group1Check.setBounds(70, 10, 21, 21);

        this.group1Label.setText("1");
        this.controlGroupPanel.add(this.group1Label);
        this.group1Label.setBounds(79, 30, 20, 10);

        this.group2Check.setOpaque(false);
        this.controlGroupPanel.add(this.group2Check);
        this.group2Check.setBounds(90, 10, 21, 21);

        this.group2Label.setText("2");
        this.controlGroupPanel.add(this.group2Label);
        this.group2Label.setBounds(99, 30, 20, 10);

        this.group3Check.setOpaque(false);
        this.controlGroupPanel.add(this.group3Check);
        this.group3Check.setBounds(110, 10, 21, 21);

        this.group3Label.setText("3");
        this.controlGroupPanel.add(this.group3Label);
        this.group3Label.setBounds(119, 30, 20, 10);

        this.group4Check.setOpaque(false);
        this.controlGroupPanel.add(this.group4Check);
        this.group4Check.setBounds(130, 10, 21, 21);

        this.group4Label.setText("4");
        this.controlGroupPanel.add(this.group4Label);
        this.group4Label.setBounds(139, 30, 20, 10);

        this.group5Check.setOpaque(false);
        this.controlGroupPanel.add(this.group5Check);
        this.group5Check.setBounds(150, 10, 21, 21);

        this.group5Label.setText("5");
        this.controlGroupPanel.add(this.group5Label);
        this.group5Label.setBounds(159, 30, 20, 10);

        this.group6Check.setOpaque(false);
        this.controlGroupPanel.add(this.group6Check);
        this.group6Check.setBounds(170, 10, 21, 21);

        this.group6Label.setText("6");
        this.controlGroupPanel.add(this.group6Label);
        this.group6Label.setBounds(179, 30, 20, 10);

        this.group7Check.setOpaque(false);
        this.controlGroupPanel.add(this.group7Check);
        this.group7Check.setBounds(190, 10, 21, 21);

        this.group7Label.setText("7");
        this.controlGroupPanel.add(this.group7Label);
        this.group7Label.setBounds(199, 30, 20, 10);

        this.group8Check.setOpaque(false);
        this.controlGroupPanel.add(this.group8Check);
        this.group8Check.setBounds(210, 10, 21, 21);

        this.group8Label.setText("8");
        this.controlGroupPanel.add(this.group8Label);
        this.group8Label.setBounds(219, 30, 20, 10);

        // The second row, groups 9 to 16, uses y 50 for the boxes and y 70 for the labels.
        this.group9Check.setOpaque(false);
        this.controlGroupPanel.add(this.group9Check);
        this.group9Check.setBounds(70, 50, 21, 21);

        this.group10Check.setOpaque(false);
        this.controlGroupPanel.add(this.group10Check);
        this.group10Check.setBounds(90, 50, 21, 21);

        this.group11Check.setOpaque(false);
        this.controlGroupPanel.add(this.group11Check);
        this.group11Check.setBounds(110, 50, 21, 21);

        this.group12Check.setOpaque(false);
        this.controlGroupPanel.add(this.group12Check);
        this.group12Check.setBounds(130, 50, 21, 21);

        this.group13Check.setOpaque(false);
        this.controlGroupPanel.add(this.group13Check);
        this.group13Check.setBounds(151, 50, 20, 21);

        this.group14Check.setOpaque(false);
        this.controlGroupPanel.add(this.group14Check);
        this.group14Check.setBounds(170, 50, 21, 21);

        this.group15Check.setOpaque(false);
        this.controlGroupPanel.add(this.group15Check);
        this.group15Check.setBounds(190, 50, 21, 21);

        this.group16Check.setOpaque(false);
        this.controlGroupPanel.add(this.group16Check);
        this.group16Check.setBounds(210, 50, 21, 21);

        this.group9Label.setText("9");
        this.controlGroupPanel.add(this.group9Label);
        this.group9Label.setBounds(78, 70, 20, 10);

        this.group10Label.setText("10");
        this.controlGroupPanel.add(this.group10Label);
        this.group10Label.setBounds(95, 70, 20, 10);

        this.group11Label.setText("11");
        this.controlGroupPanel.add(this.group11Label);
        this.group11Label.setBounds(115, 70, 20, 10);

        this.group12Label.setText("12");
        this.controlGroupPanel.add(this.group12Label);
        this.group12Label.setBounds(135, 70, 20, 10);

        this.group13Label.setText("13");
        this.controlGroupPanel.add(this.group13Label);
        this.group13Label.setBounds(155, 70, 20, 10);

        this.group14Label.setText("14");
        this.controlGroupPanel.add(this.group14Label);
        this.group14Label.setBounds(175, 70, 20, 10);

        this.group15Label.setText("15");
        this.controlGroupPanel.add(this.group15Label);
        this.group15Label.setBounds(195, 70, 20, 10);

        this.group16Label.setText("16");
        this.controlGroupPanel.add(this.group16Label);
        this.group16Label.setBounds(215, 70, 20, 10);

        // Added last, so it is the final child captureLayout records for mainPanel.
        this.mainPanel.add(this.controlGroupPanel);
        this.controlGroupPanel.setBounds(190, 20, 250, 100);

        this.getContentPane().add(this.mainPanel);
        // Base size is 450 by 350; setVisible replaces this size with one taken from
        // basicConfigPanel.
        this.mainPanel.setBounds(0, 0, 450, 350);

    }


    /**
     * Reads the group mask and the name, and, with the sunrise box ticked, latitude, longitude and
     * time zone, in that order. When not connected it queues the not-connected error and returns
     * true, so Retrieve adds no second message. False means a reply was empty, lacked its echoed
     * prefix or was too short.
     */
    final boolean loadSettings() {

        int deviceHex = DeviceLink.parseHex(this.deviceId);

        this.setProgressVisible(false);
        this.pasteLocationButton.setVisible(false);
        if (!this.deviceProtocol.connected) {

            this.showError(UiConstants.notConnectedText);
            return true;
        }
        this.showStatus(UiConstants.connectingText);
        String response;
        if ((response = this.deviceProtocol.sendCommand("RXI001401", deviceHex)).length() == 0) {

            return false;
        }
        if (!response.substring(0, 3).equals("RXI")) {

            return false;
        }
        // Bit n of the value, counting from 0, sets group n+1: 0x0105 ticks groups 1, 3 and 9 and
        // clears the rest.
        int settings = DeviceLink.parseSigned16(response.substring(3, 7));
        if ((settings & 1) != 0) {

            this.group1Check.setSelected(true);
        } else {

            this.group1Check.setSelected(false);
        }
        if ((settings & 2) != 0) {

            this.group2Check.setSelected(true);
        } else {

            this.group2Check.setSelected(false);
        }
        if ((settings & 4) != 0) {

            this.group3Check.setSelected(true);
        } else {

            this.group3Check.setSelected(false);
        }
        if ((settings & 8) != 0) {

            this.group4Check.setSelected(true);
        } else {

            this.group4Check.setSelected(false);
        }
        if ((settings & 0x10) != 0) {

            this.group5Check.setSelected(true);
        } else {

            this.group5Check.setSelected(false);
        }
        if ((settings & 0x20) != 0) {

            this.group6Check.setSelected(true);
        } else {

            this.group6Check.setSelected(false);
        }
        if ((settings & 0x40) != 0) {

            this.group7Check.setSelected(true);
        } else {

            this.group7Check.setSelected(false);
        }
        if ((settings & 0x80) != 0) {

            this.group8Check.setSelected(true);
        } else {

            this.group8Check.setSelected(false);
        }
        if ((settings & 0x100) != 0) {

            this.group9Check.setSelected(true);
        } else {

            this.group9Check.setSelected(false);
        }
        if ((settings & 0x200) != 0) {

            this.group10Check.setSelected(true);
        } else {

            this.group10Check.setSelected(false);
        }
        if ((settings & 0x400) != 0) {

            this.group11Check.setSelected(true);
        } else {

            this.group11Check.setSelected(false);
        }
        if ((settings & 0x800) != 0) {

            this.group12Check.setSelected(true);
        } else {

            this.group12Check.setSelected(false);
        }
        if ((settings & 0x1000) != 0) {

            this.group13Check.setSelected(true);
        } else {

            this.group13Check.setSelected(false);
        }
        if ((settings & 0x2000) != 0) {

            this.group14Check.setSelected(true);
        } else {

            this.group14Check.setSelected(false);
        }
        if ((settings & 0x4000) != 0) {

            this.group15Check.setSelected(true);
        } else {

            this.group15Check.setSelected(false);
        }
        if ((settings & 32768) != 0) {

            this.group16Check.setSelected(true);
        } else {

            this.group16Check.setSelected(false);
        }
        // The name is read only after all sixteen boxes are set, so a failed name read still
        // leaves the device's mask showing.
        if ((response = this.deviceProtocol.sendCommand("RX$0001", deviceHex)).length() == 0) {

            return false;
        }
        if (!response.substring(0, 3).equals("RX$")) {

            return false;
        }
        // Drops the three-character echo and the reply's final character; latitude, longitude and
        // time zone are sliced the same way.
        String name = response.substring(3, response.length() - 1);
        this.deviceNameField.setText(name);
        // This read happens even with the sunrise box unticked; its reply is used only below.
        response = this.deviceProtocol.sendCommand("RX$0003", deviceHex);
        // Without the location section, a good name read ends the load with success.
        if (!this.sunriseCheck.isSelected()) {

            this.showInfo(UiConstants.infoPrefix + "ID=" + this.deviceId);
            return true;
        }
        // A reply of 3 characters or fewer, or one without the RX$ echo, fails the whole load,
        // even though groups and name are already filled in.
        if (response.length() < 4 || !response.startsWith("RX$")) {

            return false;
        }
        String latitude = response.substring(3, response.length() - 1);
        this.latitudeField.setText(latitude);
        if ((response = this.deviceProtocol.sendCommand("RX$0004", deviceHex)).length() > 3 && response.startsWith("RX$")) {

            String longitude2 = response.substring(3, response.length() - 1);
            this.longitudeField.setText(longitude2);
            if ((response = this.deviceProtocol.sendCommand("RX$0005", deviceHex)).length() > 3 && response.startsWith("RX$")) {

                String timeZone = response.substring(3, response.length() - 1);
                // On a non-editable combo, setSelectedItem ignores an id that is not in the model
                // and keeps the previous choice.
                this.timeZoneCombo.setSelectedItem(timeZone);
                this.showInfo(UiConstants.infoPrefix + "ID=" + this.deviceId);
                return true;
            }
        }
        // Reached when the longitude or time zone read fails.
        return false;
    }

    /**
     * Validates the longitude field. Only when it differs from appSettings.valueB does it store
     * the value and raise Main.loaded. An invalid value shows the error and leaves valueB
     * unchanged.
     */
    final void saveLongitude() {

        String longitude = this.longitudeField.getText();
        this.showStatus("");
        if (!DeviceSetupDialog.isValidLongitude(longitude)) {

            this.showError("Invalid Longitude. Should be -180.0\u2264 y \u2264180.0");
            return;
        }
        if (!longitude.equals(this.appSettings.valueB)) {
            this.appSettings.valueB = longitude;
            Main.loaded = true;
        }
    }

    /**
     * Pressing Enter in the name field changes nothing; the name reaches the device only through
     * Update.
     */
    static void deviceNameFieldAction(DeviceSetupDialog dialog, ActionEvent event) {
    }

    /**
     * Creates the date-time dialog once, placed 40 by 80 scaled pixels from this dialog's corner,
     * with any coordinate below 0 replaced by 10. At scale 100, a dialog at (-60, 200) gives (10,
     * 280). sendMode is set again on every click because the same dialog is reused after setDevice
     * switches devices.
     */
    static void setTimeButtonAction(DeviceSetupDialog dialog, ActionEvent event) {

        if (dialog.scheduleDialog == null) {

            dialog.scheduleDialog = new DateTimeDialog(dialog.parentFrame, dialog.deviceProtocol, true);
            int x;
            if ((x = dialog.selfRef.getX() + 40 * UiConstants.scale / 100) < 0) {
                x = 10;
            }
            int y;
            if ((y = dialog.selfRef.getY() + 80 * UiConstants.scale / 100) < 0) {
                y = 10;
            }
            dialog.scheduleDialog.setLocation(x, y);
        }
        dialog.scheduleDialog.sendMode = DeviceLink.parseHex(dialog.deviceId);
        dialog.scheduleDialog.setVisible(true);
    }

    /**
     * With the sunrise box ticked, both coordinates are validated before anything is sent. Groups,
     * name and, if ticked, latitude, longitude and time zone are then written one by one. Each
     * write goes ahead only when the previous reply equals its WXI* or WX$* echo, and a mismatch
     * returns with no message.
     */
    static void updateButtonAction(DeviceSetupDialog dialog, ActionEvent event) {

        dialog.pasteLocationButton.setVisible(false);
        int deviceHex = DeviceLink.parseHex(dialog.deviceId);
        if (dialog.sunriseCheck.isSelected()) {
            if (!DeviceSetupDialog.isValidLatitude(dialog.latitudeField.getText())) {
                dialog.showError("Invalid Latitude. Should be -90.0\u2264 y \u226490.0");
                return;
            }
            if (!DeviceSetupDialog.isValidLongitude(dialog.longitudeField.getText())) {
                dialog.showError("Invalid Longitude. Should be -180.0\u2264 y \u2264180.0");
                return;
            }
        }
        // Group n sets bit n-1, the reverse of loadSettings: groups 1, 2 and 16 give 0x8003, which
        // DeviceLink.toHex4 turns into the text appended to the command.
        int groups = 0;
        if (dialog.group1Check.isSelected()) {
            groups = 1;
        }
        if (dialog.group2Check.isSelected()) {
            groups |= 2;
        }
        if (dialog.group3Check.isSelected()) {
            groups |= 4;
        }
        if (dialog.group4Check.isSelected()) {
            groups |= 8;
        }
        if (dialog.group5Check.isSelected()) {
            groups |= 0x10;
        }
        if (dialog.group6Check.isSelected()) {
            groups |= 0x20;
        }
        if (dialog.group7Check.isSelected()) {
            groups |= 0x40;
        }
        if (dialog.group8Check.isSelected()) {
            groups |= 0x80;
        }
        if (dialog.group9Check.isSelected()) {
            groups |= 0x100;
        }
        if (dialog.group10Check.isSelected()) {
            groups |= 0x200;
        }
        if (dialog.group11Check.isSelected()) {
            groups |= 0x400;
        }
        if (dialog.group12Check.isSelected()) {
            groups |= 0x800;
        }
        if (dialog.group13Check.isSelected()) {
            groups |= 0x1000;
        }
        if (dialog.group14Check.isSelected()) {
            groups |= 0x2000;
        }
        if (dialog.group15Check.isSelected()) {
            groups |= 0x4000;
        }
        if (dialog.group16Check.isSelected()) {
            groups |= 0x8000;
        }
        String groupCommand = "WXI001401" + DeviceLink.toHex4(groups);
        if (dialog.deviceProtocol.sendCommand(groupCommand, deviceHex).equals("WXI*")) {

            String nameCommand = "WX$0001" + dialog.deviceNameField.getText();
            if (dialog.deviceProtocol.sendCommand(nameCommand, deviceHex).equals("WX$*")) {

                // Column 2 of the device table is rewritten only after the device accepted the
                // name, and only when the text changed.
                String oldName = String.valueOf(dialog.appSettings.deviceTable.getValueAt(dialog.deviceIndex, 2));
                if (!dialog.deviceNameField.getText().equals(oldName)) {
                    dialog.appSettings.deviceTable.setValueAt(dialog.deviceNameField.getText(), dialog.deviceIndex, 2);
                }
                if (dialog.sunriseCheck.isSelected()) {

                    String latitudeCommand = "WX$0003" + dialog.latitudeField.getText();
                    if (dialog.deviceProtocol.sendCommand(latitudeCommand, deviceHex).equals("WX$*")) {

                        String longitudeCommand = "WX$0004" + dialog.longitudeField.getText();
                        if (dialog.deviceProtocol.sendCommand(longitudeCommand, deviceHex).equals("WX$*")) {

                            String timeZoneCommand = "WX$0005" + String.valueOf(dialog.timeZoneCombo.getSelectedItem());
                            // verifyDailyKey is called only after the time zone write succeeded,
                            // and it must also return true before the transfer starts.
                            if (dialog.deviceProtocol.sendCommand(timeZoneCommand, deviceHex).equals("WX$*")
                                    && dialog.deviceProtocol.verifyDailyKey(dialog.deviceId)) {

                                dialog.showInfo("Parameters written to device ID=" + dialog.deviceId);
                                // The bar is reset and shown before SunTimesTransferThread is
                                // started.
                                dialog.setProgressVisible(true);
                                dialog.progressBar.setValue(0);
                                new SunTimesTransferThread(dialog).start();
                                // Sent on the event thread right after start, without waiting for
                                // the transfer thread.
                                dialog.deviceProtocol.sendCommand("Wb0413FF", deviceHex);
                                return;
                            }
                        }
                    }
                } else if (dialog.deviceProtocol.verifyDailyKey(dialog.deviceId)) {

                    // Without the location section, success needs only the group and name writes
                    // and verifyDailyKey.
                    dialog.showInfo("Parameters written to device");
                    return;
                }
            }
        }
    }

    /**
     * Goes through this class's setVisible, so an active worker gets pendingClose set.
     */
    static void closeButtonAction(DeviceSetupDialog dialog, ActionEvent event) {

        dialog.setVisible(false);
    }

    /**
     * loadSettings returns true when the link is down, so this error appears only for a failed
     * exchange.
     */
    static void retrieveButtonAction(DeviceSetupDialog dialog, ActionEvent event) {

        if (!dialog.loadSettings()) {
            dialog.showError("Error reading from device ID=" + dialog.deviceId);
        }
    }

    static void longitudeFieldAction(DeviceSetupDialog dialog, ActionEvent event) {

        dialog.saveLongitude();
    }

    /**
     * Validates the latitude and, when it differs from appSettings.valueA, stores it and raises
     * Main.loaded.
     */
    static void latitudeFieldAction(DeviceSetupDialog dialog, ActionEvent event) {

        String longitude = null;
        String text;
        int commaIndex;
        // a pasted "latitude,longitude" pair is split across both fields
        if ((commaIndex = (text = dialog.latitudeField.getText()).indexOf(44)) > 0) {
            // 44 is the comma character, and a comma at index 0 is not split. "37.5,-122.1" leaves
            // 37.5 in this field and puts -122.1 in the longitude field.
            longitude = text.substring(commaIndex + 1);
            dialog.longitudeField.setText(longitude);
            text = text.substring(0, commaIndex);
            dialog.latitudeField.setText(text);
        }
        dialog.showStatus("");
        if (!DeviceSetupDialog.isValidLatitude(text)) {
            dialog.showError("Invalid Latitude. Should be -90.0\u2264 y \u226490.0");
        } else if (!text.equals(dialog.appSettings.valueA)) {
            dialog.appSettings.valueA = dialog.latitudeField.getText();
            Main.loaded = true;
        }
        // The longitude is saved only when it came from a pasted pair. If it is invalid, its
        // queued error runs after any latitude error and replaces it.
        if (longitude != null) {
            dialog.saveLongitude();
        }
    }

    /**
     * Opens a fixed geocoding page in the browser through ComponentBounds.openUrl, then queues
     * ShowPortPromptTask to run after this event finishes.
     */
    static void locateButtonAction(DeviceSetupDialog dialog, ActionEvent event) {

        String url = "http://www.device-maker.example/geocoding.htm";
        dialog.showStatus("");
        dialog.setProgressVisible(false);
        ComponentBounds.openUrl(url);
        SwingUtilities.invokeLater(new ShowPortPromptTask(dialog));
    }

    /**
     * Switches the three location labels, both coordinate fields, the time zone combo and
     * locateButton on or off together.
     */
    static void sunriseCheckAction(DeviceSetupDialog dialog, ActionEvent event) {

        if (dialog.sunriseCheck.isSelected()) {
            dialog.latitudeLabel.setEnabled(true);
            dialog.longitudeLabel.setEnabled(true);
            dialog.timeZoneLabel.setEnabled(true);
            dialog.latitudeField.setEnabled(true);
            dialog.longitudeField.setEnabled(true);
            dialog.timeZoneCombo.setEnabled(true);
            dialog.locateButton.setEnabled(true);
            return;
        }
        dialog.latitudeLabel.setEnabled(false);
        dialog.longitudeLabel.setEnabled(false);
        dialog.timeZoneLabel.setEnabled(false);
        dialog.latitudeField.setEnabled(false);
        dialog.longitudeField.setEnabled(false);
        dialog.timeZoneCombo.setEnabled(false);
        dialog.locateButton.setEnabled(false);
    }

}
