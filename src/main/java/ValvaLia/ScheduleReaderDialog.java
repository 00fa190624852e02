/*
 * Lets the user pick the serial server or a saved gateway, connect, and read a device's lighting
 * plans, schedule time slots, schedule names and file name into the owning ScheduleFrame.
 * attachDevice must run first to bind the frame and build the combo and table. setVisible then
 * scales the layout, refills the combo and copies the frame's device table into the dialog's own
 * table. The link lives in gateway, which is shared with the frame's device panel, and
 * updateConnectionState keeps the buttons in step with it. readSettings makes blocking device
 * calls with sleeps, posts status and progress to the event dispatch thread, and reports through
 * readStatus and the busyState run flag.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * This dialog is used to read settings from a device, connected through
 * a gateway or the serial server, and shows the devices found in a table.
 */
public class ScheduleReaderDialog extends JDialog {
    /**
     * Sized to programs.length + 2 in attachDevice. Slot 0 is the prompt and slot 1 the USB entry;
     * populateGatewayCombo later clears the combo and rebuilds its items.
     */
    private String[] comboItems;
    JFrame parentFrame;
    /**
     * Set by attachDevice and read by the layout, combo, table and read code, so it must be set
     * before the dialog is shown or used.
     */
    ScheduleFrame device;

    private String selectPrompt = "Select A Gateway or USB, then click the CONNECT button";
    private String usbLabel = "USB/Serial Port (Requires Serial Server)";

    /**
     * populateGatewayCombo selects combo item deviceIndex + 2, so -1 selects the USB entry and 0
     * the first saved gateway. readSettings checks it for -1 to choose which title task to post.
     */
    int deviceIndex;

    /**
     * The frame's device table model, used as the copy source each time the dialog is attached or
     * shown.
     */
    private DeviceTableBuilder sourceTableModel;
    private DeviceTableBuilder scheduleTableModel; // ScheduleReaderDialog table

    private JScrollPane tableScroll;

    /**
     * Column 0 holds the Boolean check flag and column 1 the device ID. DeviceIdUpdater, fillTable
     * and the connect listener all write into it.
     */
    JTable scheduleTable;
    boolean compactView = false;

    /**
     * Shared with device.device.serialLink. It stays null until attachDevice copies a link or the
     * connect listener creates one.
     */
    DeviceLink gateway;
    /**
     * Its run flag is set for the whole of readSettings and cleared on every exit path, on success
     * or failure.
     */
    DevicePanel busyState;
    SteppedComboBox portCombo;

    /**
     * Result of the last readSettings: 0 when it completes, -1 when it stops early.
     */
    int readStatus = 0;
    /**
     * One flag per schedule 1-20 at index schedule - 1. readSettings sets a flag to 1 when a day
     * plan or special date refers to that schedule.
     */
    int[] scheduleUsed = new int[20];

    /**
     * Outgoing commands for one sendBatch call: schedule blocks use slots 0-1 and schedule names
     * use all five. responseBuffer receives the replies at the same indices.
     */
    private String[] commandBuffer = new String[5];
    private String[] responseBuffer = new String[5];

    /**
     * Kept so setVisible can detach the previous ProgramSelectionListener before refilling the
     * combo, then attach a fresh one.
     */
    private ItemListener comboListener;

    Font labelFont;
    private Font boldFont;
    Font smallFont;

    public JRadioButton allSchedulesButton;
    protected JButton closeButton;
    private JButton connectButton;
    protected JLabel instructionLabel;
    protected JPanel contentPanel;
    protected JProgressBar progressBar;
    private JSeparator separator;
    protected JCheckBox lightingPlansCheck;
    protected JLabel statusLabel;
    protected JButton readButton;
    private ButtonGroup scheduleGroup;
    private JRadioButton displayedScheduleButton;

    /**
     * Builds the widgets at fixed pixel positions, which layoutComponents later resizes and moves
     * by the frame's scale. The combo and table are made in attachDevice, not here.
     */
    public ScheduleReaderDialog(JFrame parentFrame, boolean modal) {
        super(parentFrame, modal);
        new JScrollPane();
        this.scheduleGroup = new ButtonGroup();
        this.contentPanel = new JPanel();
        this.lightingPlansCheck = new JCheckBox();
        this.instructionLabel = new JLabel();
        this.readButton = new JButton();
        this.closeButton = new JButton();
        this.connectButton = new JButton();
        this.progressBar = new JProgressBar();
        this.statusLabel = new JLabel();
        this.separator = new JSeparator();
        this.displayedScheduleButton = new JRadioButton();
        this.allSchedulesButton = new JRadioButton();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new GridLayout(1, 0));
        this.contentPanel.setBackground(new Color(255, 255, 255));
        this.contentPanel.setFont(new Font("Tahoma", 0, 12));
        // With a null layout, each component is placed only by its own setBounds call, here and in
        // layoutComponents.
        this.contentPanel.setLayout(null);
        this.lightingPlansCheck.setBackground(new Color(255, 255, 255));
        this.lightingPlansCheck.setFont(new Font("Arial", 0, 11));  // NOI18N
        this.lightingPlansCheck.setSelected(true);
        this.lightingPlansCheck.setActionCommand("LightingPlans");
        this.lightingPlansCheck.setLabel("Lighting Plans (Mon-Sun & Special Dates)");
        this.contentPanel.add(this.lightingPlansCheck);
        this.lightingPlansCheck.setBounds(40, 30, 264, 30);
        this.instructionLabel.setFont(new Font("Tahoma", 1, 12));
        this.instructionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.instructionLabel.setText("Check The Items to Read From The Device");
        this.contentPanel.add(this.instructionLabel);
        this.instructionLabel.setBounds(20, 10, 301, 20);
        this.readButton.setFont(new Font("Arial", 1, 11));  // NOI18N
        this.readButton.setText("Read Settings");
        this.readButton.addActionListener(new ScheduleReaderReadActionListener(this));
        this.contentPanel.add(this.readButton);
        this.readButton.setBounds(220, 130, 160, 40);
        this.closeButton.setFont(new Font("Arial", 0, 11));
        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new ScheduleReaderCloseActionListener(this));
        this.contentPanel.add(this.closeButton);
        this.closeButton.setBounds(330, 20, 70, 40);
        this.connectButton.setFont(new Font("Arial", 1, 12));
        this.connectButton.setText("CONNECT");
        this.connectButton.addActionListener(new ScheduleReaderConnectListener(this));
        this.contentPanel.add(this.connectButton);
        this.connectButton.setBounds(40, 130, 160, 40);
        this.contentPanel.add(this.progressBar);
        this.progressBar.setBounds(60, 210, 300, 20);
        this.statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.contentPanel.add(this.statusLabel);
        this.statusLabel.setBounds(60, 260, 300, 14);
        this.contentPanel.add(this.separator);
        this.separator.setBounds(0, 80, 430, 10);
        this.displayedScheduleButton.setBackground(new Color(255, 255, 255));
        this.scheduleGroup.add(this.displayedScheduleButton);
        this.displayedScheduleButton.setText("Displayed Schedule");
        this.contentPanel.add(this.displayedScheduleButton);
        this.displayedScheduleButton.setBounds(180, 60, 130, 23);
        this.allSchedulesButton.setBackground(new Color(255, 255, 255));
        this.scheduleGroup.add(this.allSchedulesButton);
        this.allSchedulesButton.setSelected(true);
        this.allSchedulesButton.setText("All Schedules (1-20)");
        this.contentPanel.add(this.allSchedulesButton);
        this.allSchedulesButton.setBounds(40, 60, 130, 23);
        getContentPane().add(this.contentPanel);
        pack();

        // Kept for the connect listener, which passes it to each new DeviceLink.
        this.parentFrame = parentFrame;

        // Reading stays disabled until updateConnectionState sees a connected link. The progress
        // bar stays hidden until readSettings starts.
        readButton.setEnabled(false);
        progressBar.setVisible(false);
    }

    /**
     * Must run before setVisible(true), since layoutComponents and populateGatewayCombo use
     * portCombo, tableScroll and scheduleTable created here. gateway may still be null;
     * ScheduleReaderConnectListener creates it on first connect.
     */
    public final void attachDevice(ScheduleFrame device) {
        this.device = device;
        gateway = device.device.serialLink;

        // Two fixed entries come before the saved programs, which is why combo index i maps to
        // programs[i - 2].
        comboItems = new String[device.programs.length + 2];
        comboItems[0] = selectPrompt;
        comboItems[1] = usbLabel;
        portCombo = new SteppedComboBox(comboItems);
        contentPanel.add(portCombo);
        portCombo.setBounds(21, 102, 300, 20);

        sourceTableModel = device.device.deviceTableModel;

        // The dialog gets its own table model, built with compactView, which is then filled by
        // copying the frame's rows into it.
        scheduleTableModel = new DeviceTableBuilder(compactView);
        scheduleTableModel.modified = true;
        scheduleTable = scheduleTableModel.createTable();
        sourceTableModel.copyTableData(sourceTableModel.tableModel, scheduleTableModel.tableModel);
        tableScroll = new JScrollPane(scheduleTable);
        contentPanel.add(tableScroll);
    }

    // Fill the dialog's table with the devices of the given gateway entry.
    public final void fillTable(int deviceIndex) {
        // Values for table columns 1-5 in order: the hex ID from first, two empty columns, then
        // second and third.
        String[] row = new String[5];
        int colIndex;
        int rowCount = 0;

        clearTable();

        // Scans all 128 slots, and table row t always corresponds to entry t. A null entry leaves
        // its row as cleared, so the table can have gaps.
        for (int t=0; t<128; t++) {
            if (device.programs[deviceIndex].entries[t] != null) {
                row[0] = ComponentBounds.toHex2(device.programs[deviceIndex].entries[t].first);
                row[2] = "";
                row[1] = "";
                row[3] = String.valueOf(device.programs[deviceIndex].entries[t].second);
                row[4] = String.valueOf(device.programs[deviceIndex].entries[t].third);
                // Only the first non-null entry is checked. For example, entries at slots 3 and 7
                // give row 3 true and row 7 false.
                if (rowCount == 0) {
                    scheduleTable.getModel().setValueAt(new Boolean(true), t, 0);
                }
                else {
                    scheduleTable.getModel().setValueAt(new Boolean(false), t, 0);
                }

                for (colIndex = 1; colIndex < scheduleTable.getModel().getColumnCount(); colIndex++) {
                    scheduleTable.getModel().setValueAt(row[colIndex - 1], t, colIndex);
                }
                rowCount++;
            }
        }
    }

    /**
     * Load the combo box with the saved connections
     */
    public final void populateGatewayCombo() {
        int itemWidth;
        int popupWidth;

        // Rebuilt from scratch on each call, so the two fixed items always come first and the
        // saved entries follow in program order.
        portCombo.removeAllItems();
        // The size follows UiConstants.scale: 10 points at 100, 15 at 150.
        Font font = new Font("Arial", Font.PLAIN, ((10 * UiConstants.scale) / 100));
        portCombo.setFont(font);
        portCombo.addItem(selectPrompt);
        portCombo.addItem(usbLabel);
        FontMetrics fm = portCombo.getFontMetrics(font);
        // The popup starts at the combo's own width and grows to fit the widest item.
        popupWidth = portCombo.getWidth();

        for (int t=0; t<device.entryCount; t++) {
            String item = device.programs[t].ipAddress + " (" +
                    device.programs[t].gatewayName + ")";
            portCombo.addItem(item);
            if ((itemWidth = fm.stringWidth(item)) > popupWidth) {
                popupWidth = itemWidth;
            }
        }
        // Padding is added only when some item is wider than the combo. With scale 100, a
        // 340-pixel combo and a 400-pixel item, the popup becomes 420.
        if (popupWidth > portCombo.getWidth()) {
            popupWidth = popupWidth + ((20 * UiConstants.scale) / 100);
        }
        portCombo.setFixedWidth(popupWidth);
        // The selection must be set again after the refill, and item deviceIndex + 2 must exist.
        portCombo.setSelectedIndex(deviceIndex + 2);
        portCombo.repaint();
    }

    /**
     * Derives the button label, read button, frame connection flag and progress bar from
     * gateway.connected alone, and a null gateway counts as disconnected. Callers run it after
     * each connect or disconnect so the UI matches the link.
     */
    public final void updateConnectionState() {
        if (gateway != null && gateway.connected) {
            connectButton.setText("DISCONNECT");
            device.device.setConnected(true);
            readButton.setEnabled(true);
            // The connected text names the combo's selected item, so the combo must already be
            // filled and selected.
            statusLabel.setText("Connected to " + portCombo.getSelectedItem());
        }
        else {
            connectButton.setText("CONNECT");
            device.device.setConnected(false);
            readButton.setEnabled(false);
            // On disconnect the progress bar is reset and hidden.
            progressBar.setValue(0);
            progressBar.setVisible(false);
        }
    }

    // Remove all data from the dialog's table.
    final void clearTable() {
        scheduleTableModel.tableModel.clearRows();
    }

    /**
     * Parse a Read Settings response into the device time slots
     */
    private void parseSettingsHex(String response, int programDay, int segments) {
        int minutes;

        // Reads 25 values of four hex digits each, with value t at offset 4t, so 100 characters
        // are needed after the preamble.
        for (int t = 0; t < 25; t++) {
            try {
                minutes = Integer.parseInt(response.substring(t << 2, (t << 2) + 4), 16);
                // Values are signed 16-bit: 7FFF stays 32767, while FFFF is 65535 and becomes -1.
                if (minutes > 32767) {
                    minutes -= 65536;
                }
                // programDay is the block number times 25, so block 9 fills timeSlots[225] to
                // [249].
                device.timeSlots[programDay + t] = minutes;
            }
            catch (Exception e) {
                // A bad or short field is printed and skipped, leaving that slot's old value, and
                // parsing continues with the next one.
                System.out.println(e);
            }
        }
    }

    /**
     * Posts a ValueSetRunnable with the percent through invokeLater, so the bar is updated on the
     * event dispatch thread while the caller keeps running.
     */
    protected final void showProgress(int percent) {
        try {
            SwingUtilities.invokeLater(new ValueSetRunnable(this, percent));
        }
        catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Posted through invokeLater like showProgress, so messages are applied in the order they were
     * posted.
     */
    protected final void showStatus(String message) {
        SwingUtilities.invokeLater(new ScheduleReaderLabelTask(this, message));
    }

    // Read settings from the device.
    public final void readSettings(int deviceIndex) {
        int arrayIndexes, slots, day, entries;
        int schedule;
        String deviceId;
        String rawData;

        progressBar.setVisible(true);
        progressBar.setEnabled(true);
        progressBar.setStringPainted(true);
        showProgress(0);
        try {
            Thread.sleep(200);
        }
        catch (Exception ignored) {}
        // The deviceIndex parameter is passed with every command and shown after ID in two hex
        // digits. It shadows the field of the same name, which is read as this.deviceIndex near
        // the end.
        deviceId = "ID" + gateway.toHex2(deviceIndex);
        showStatus("Retrieving Settings from Device " + deviceId + "...");
        // Set before any device I/O. Every return below clears it and sets readStatus.
        busyState.setRunFlag(true);

        // Clear the schedule usage flags
        for (int t = 0; t < 20; t++) {
            // The flags are rebuilt on each read. When lighting plans are not read, all of them
            // stay 0.
            scheduleUsed[t] = 0;
        }

        // See if internal plans (DOW and special dates) are to be read.
        if (lightingPlansCheck.isSelected()) {
            // Reads the 30 day plan words. An empty reply or Quit is treated as no answer.
            rawData = gateway.sendCommand("RXI00151E", deviceIndex);
            if (rawData.length() == 0 || rawData.equals("Quit")) {
                showStatus(deviceId + ": No Response from Device!");
                readStatus = -1;
                busyState.setRunFlag(false);
                return;
            }
            // 30 words of four hex digits plus the 3-character preamble make 123 characters, so a
            // usable reply must be longer than that.
            if (rawData.length() <= 123) {
                showStatus(deviceId + ": Response length Errors!");
                readStatus = -1;
                busyState.setRunFlag(false);
                return;
            }
            String readDayText = rawData.substring(3);
            for (day=0; day<30; day++) {
                try {
                    schedule = Integer.parseInt(readDayText.substring(day << 2, (day << 2) + 4), 16);
                    // Out-of-range numbers fall back to schedule 1. A value of 21 passes this
                    // check and is stored, but it is not counted in scheduleUsed below.
                    if (schedule <= 0 || schedule > 21) {
                        schedule = 1;
                        String errorMsg = "Invalid Schedule number for item#" + (day + 1) + ". Default to S1";
                        showStatus(errorMsg);
                        System.out.println(errorMsg);
                    }
                    // Progress counts in 33rds over this phase: day 0 gives 3 and day 29 gives 90.
                    showProgress(((day + 1) * 100) / 33);
                    showStatus(deviceId + ": Day #" + (day + 1) + " : Sched #" + schedule);
                    device.slotPrograms[day] = schedule;
                    if (schedule > 0 && schedule < 21) {
                        scheduleUsed[schedule-1] = 1;
                    }
                    Thread.sleep(20);
                }
                catch (Exception e) {
                    // A parse failure skips only that day, and its slotPrograms entry keeps its
                    // old value.
                    System.out.println(e);
                }
            }

            // Read 23 special date entries
            if ((rawData = gateway.sendCommand("RXI003317", deviceIndex)) == null ||
                rawData.length() <= 95) {
                // The special-date reply needs 23 × 4 hex digits plus the preamble, which is 95
                // characters, so anything of 95 or fewer stops the read.
                showStatus(deviceId + ": Memory Read Errors");
                readStatus = -1;
                busyState.setRunFlag(false);
                return;
            }
            readDayText = rawData.substring(3);
            for (day=0; day<23; day++) {
                try {
                    schedule = Integer.parseInt(readDayText.substring(day << 2, (day << 2) + 4), 16);
                    // Special dates are stored without the fallback used for day plans, and only
                    // values 1-20 mark scheduleUsed.
                    device.dialogValues[day] = schedule;
                    if (schedule > 0 && schedule < 21) {
                        scheduleUsed[schedule-1] = 1;
                    }
                    // Progress continues from 21 on the same 33rds scale: day 0 gives 63 and day
                    // 12 gives 100.
                    showProgress(((day + 21) * 100) / 33);
                    showStatus(deviceId + ": specialDates[" + day + "]=" + schedule);
                    Thread.sleep(10);
                }
                catch (Exception e) {
                    System.out.println(e);
                }
            }

            showStatus(deviceId + ": Day Of Week Plan & Special Dates successfully retrieved!");
            try {
                Thread.sleep(200);
            }
            catch (Exception e) {
                System.out.println(e);
            }
        }

        // Each schedule spans 4 blocks of 25 slots, so 80 blocks cover schedules 1-20. For one
        // schedule, e.g. schedule 3, blocks 8 to 11 are read, two per batch (entries = 11, so the
        // name loop below, five names a batch, runs only when all schedules are read).
        if (allSchedulesButton.isSelected()) {
            arrayIndexes = 0;
            entries = 80;
        }
        else {
            // currentSchedule is 1-based, so schedule 1 starts at block 0.
            arrayIndexes = (device.currentSchedule - 1) * 4;
            entries = arrayIndexes + 3;
        }
        // Progress restarts at 0 for the block phase, then follows the block number up to 79; the
        // name batches continue from 81.
        showProgress(0);
        try {
            Thread.sleep(200);
        }
        catch (Exception e) {
            System.out.println(e);
        }
        // Read the schedule time slots, two blocks per batch
        for (day = arrayIndexes; day < entries; day+=2) {
            // Build the commands to read the next two schedule blocks.
            commandBuffer[0] = gateway.buildCommand("RXI" + gateway.toHex4((200 + ((day) * 25) + 1)) +
                               gateway.toHex2(25), deviceIndex);
            // Block b starts at address 200 + 25b + 1 and is 25 words long, so blocks 0 and 1
            // start at 201 and 226.
            commandBuffer[1] = gateway.buildCommand("RXI" + gateway.toHex4((200 + ((day + 1) * 25) + 1)) +
                               gateway.toHex2(25), deviceIndex);

            // The index range is inclusive: slots 0 to 1 here, and 0 to 4 for the five name
            // commands below. Each reply is unwrapped by stripWrapper before it is used.
            gateway.sendBatch(commandBuffer, responseBuffer, 0, 1);

            rawData = gateway.stripWrapper(responseBuffer[0]);
            showProgress(day);
            // Status changes only on the first block of each schedule. For example, block 8
            // announces schedule 3.
            if (day % 4 == 0) {
                showStatus(deviceId + ":Retrieve Schedule #" + ((day / 4) + 1));
            }
            // A usable block reply is longer than 103 characters: 25 × 4 hex digits plus the
            // 3-character preamble. The second reply is checked only after the first has been
            // parsed.
            if (rawData != null && rawData.length() > 103) {
                rawData = rawData.substring(3);
                parseSettingsHex(rawData, (day * 25), 25);

                rawData = gateway.stripWrapper(responseBuffer[1]);
                showProgress(day + 1);
                if ((day + 1) % 4 == 0) {
                    showStatus(deviceId + ":Retrieve Schedule #" + (((day + 1) / 4) + 1));
                }
                if (rawData != null && rawData.length() > 103) {
                    rawData = rawData.substring(3);
                    parseSettingsHex(rawData, ((day + 1) * 25), 25);
                }
                else {
                    showStatus(deviceId + ": Memory Read Errors");
                    readStatus = -1;
                    busyState.setRunFlag(false);
                    return;
                }
            }
            else {
                showStatus(deviceId + ": Memory Read Errors");
                readStatus = -1;
                busyState.setRunFlag(false);
                return;
            }
        }
        // Read the schedule names, five per batch
        for (day=(arrayIndexes/4); day<(entries/4); day=(day+5)) {
            showStatus("Reading Schedule Name #" + (day + 1));
            // Name progress steps by 5 per batch: 81, 86, 91, 96.
            showProgress(day + 81);
            // Build the commands to read the schedule names
            commandBuffer[0] = gateway.buildCommand("RX$" + gateway.toHex4(11 + day), deviceIndex);
            commandBuffer[1] = gateway.buildCommand("RX$" + gateway.toHex4(12 + day), deviceIndex);
            commandBuffer[2] = gateway.buildCommand("RX$" + gateway.toHex4(13 + day), deviceIndex);
            commandBuffer[3] = gateway.buildCommand("RX$" + gateway.toHex4(14 + day), deviceIndex);
            commandBuffer[4] = gateway.buildCommand("RX$" + gateway.toHex4(15 + day), deviceIndex);

            gateway.sendBatch(commandBuffer, responseBuffer, 0, 4);

            for (slots=0; slots<5; slots++) {
                rawData = gateway.stripWrapper(responseBuffer[slots]);
                // A missing or empty name reply stops the whole read, and names already stored
                // stay in place.
                if (rawData == null || rawData.equals("")) {
                    showStatus(deviceId + ": Response error:" + rawData);
                    readStatus = -1;
                    busyState.setRunFlag(false);
                    return;
                }
                rawData = rawData.substring(3, rawData.length() - 1); // Strip preamble and prompt
                // The index is zero-based, so schedule 1's name goes to scheduleNames[0].
                device.scheduleNames[day+slots] = rawData;
            }
        }
        showProgress(100);
        if (allSchedulesButton.isSelected()) {
            showStatus(deviceId + ": All Day Schedules successfully retrieved.");
        }
        else {
            showStatus(deviceId + ": Day Schedule #" + device.currentSchedule + " retrieved.");
        }
        // Runs only after all requested blocks and names are stored.
        device.showScheduleIndex(device.currentSchedule);

        // Read the file name in the device
        rawData = gateway.sendCommand( "RX$0002", deviceIndex);
        // At least 4 characters are needed for the preamble and the trailing prompt, and exactly 4
        // gives an empty name. A failure here sets readStatus to -1 even though the schedules were
        // already stored.
        if (rawData == null || rawData.length() < 4) {
            showStatus(deviceId + ": Response error:" + rawData);
            readStatus = -1;
            busyState.setRunFlag(false);
            return;
        }
        rawData = rawData.substring(3, rawData.length() - 1); // Strip preamble and prompt
        device.fileName = rawData;

        // The field, not the parameter, chooses the title task, and -1 matches the USB combo
        // entry.
        if (this.deviceIndex == -1) {
            SwingUtilities.invokeLater(new SetProgramIdTitleTask(this, deviceIndex));
        }
        else {
            SwingUtilities.invokeLater(new SetProgramIdPortTitleTask(this, deviceIndex));
        }
        // Success is recorded only here, after the file name. The repaint is posted last, so it
        // follows the title task in the event queue.
        readStatus = 0;
        busyState.setRunFlag(false);
        SwingUtilities.invokeLater(new RepaintTask(this));
    }

    @Override
    public void setVisible(boolean requested) {
        if (requested) {
            // Layout is redone on every show, so a changed device.scale takes effect.
            layoutComponents();
            // The listener is detached while the combo is refilled and reselected, so those
            // changes do not fire ProgramSelectionListener. It is attached again at the end.
            if (comboListener != null) {
                portCombo.removeItemListener(comboListener);
            }
            populateGatewayCombo();

            // Names the frame's current schedule, which is the one readSettings reads when this
            // button is chosen.
            displayedScheduleButton.setText("Schedule #" + device.currentSchedule);

            // The table is copied from the frame again on each show, so rows changed in the frame
            // appear here.
            sourceTableModel.copyTableData(sourceTableModel.tableModel, scheduleTableModel.tableModel);
            // JTable rejects a negative row index, so the view selection is set only when the
            // frame has a selected row.
            if (device.selectedRow >= 0) {
                scheduleTable.setRowSelectionInterval(device.selectedRow, device.selectedRow);

            }
            scheduleTableModel.tableModel.selectRow(device.selectedRow);

            // Runs after populateGatewayCombo because the connected status text reads the combo's
            // selected item.
            updateConnectionState();
            progressBar.setValue(0);
            progressBar.setVisible(false);
            portCombo.addItemListener(comboListener = new ProgramSelectionListener(this));
        }

        // Hiding skips all the setup above.
        super.setVisible(requested);
    }

    public void layoutComponents() {
        // Sizes are base pixels times scale / 100 with integer division: at 100 the dialog is 425
        // × 475, and at 150 it is 637 × 712.
        int d = device.scale;

        setSize((425 * d) / 100, (475 * d) / 100);

        smallFont = new Font(UiConstants.fontName, Font.PLAIN, (9 * d) / 100);
        labelFont = new Font(UiConstants.fontName, Font.PLAIN, (11 * d) / 100);
        boldFont = new Font(UiConstants.fontName, Font.BOLD, (11 * d) / 100);

        setFont(labelFont);

        allSchedulesButton.setFont(labelFont);
        allSchedulesButton.setBounds((40 * d) / 100, (55 * d) / 100, (130 * d) / 100, (23 * d) / 100);
        displayedScheduleButton.setFont(labelFont);
        displayedScheduleButton.setBounds((180 * d) / 100, (55 * d) / 100, (130 * d) / 100, (23 * d) / 100);
        lightingPlansCheck.setFont(labelFont);
        lightingPlansCheck.setBounds((40 * d) / 100, (33 * d) / 100, (264 * d) / 100, (23 * d) / 100);

        closeButton.setFont(labelFont);
        closeButton.setBounds((340 * d) / 100, (35 * d) / 100, (60 * d) / 100, (30 * d) / 100);
        instructionLabel.setFont(boldFont);
        instructionLabel.setBounds((20 * d) / 100, (10 * d) / 100, (301 * d) / 100, (15 * d) / 100);
        // The separator starts at -10 × scale / 100, just left of the panel edge.
        separator.setBounds((-10 *d) /100, (80 * d) / 100, (430 * d) / 100, (2 * d) / 100);
        portCombo.setBounds((40 * d) / 100, (100 * d) / 100, (340 * d) / 100, (20 * d) / 100);
        portCombo.setFont(labelFont);

        connectButton.setFont(labelFont);
        connectButton.setBounds((40 * d) / 100, (130 * d) / 100, (150 * d) / 100, (25 * d) / 100);
        readButton.setFont(labelFont);
        readButton.setBounds((220 * d) / 100, (130 * d) / 100, (150 * d) / 100, (25 * d) / 100);

        statusLabel.setFont(labelFont);
        statusLabel.setBounds((40 * d) / 100, (165 * d) / 100, (300 * d) / 100, (14 * d) / 100);

        progressBar.setBounds((60 * d) / 100, (180 * d) / 100, (300 * d) / 100, (16 * d) / 100);

        tableScroll.setBounds((10 * d) / 100, (200 * d) / 100, (400 * d) / 100, (240 * d) / 100);

        scheduleTable.setFont(labelFont);
        scheduleTable.getTableHeader().setFont(boldFont);
        scheduleTable.setRowHeight((15 * d) / 100);

    }

    public void startRefresh() {
        // Each call starts a new SelectedRowThread bound to this dialog.
        SelectedRowThread refresher = new SelectedRowThread(this);
        refresher.start();
    }

    /**
     * Close button: only hides the dialog. The frame keeps this instance and shows it again, and
     * the link is the device panel's, so it stays connected.
     */
    static void closeButtonAction(ScheduleReaderDialog dialog, ActionEvent e) {
        dialog.setVisible(false);
    }

}
