/*
 * Provides the window for editing twenty day schedules, S1 to S20, plus a default-settings view
 * numbered 21, and moves that data to and from CSV files and a device. All schedule data lives in
 * flat int arrays on the frame: timeSlots holds five-int slot records per schedule, and
 * scheduleNames, slotPrograms and dialogValues sit beside it; the table, timeline and dialog
 * classes are handed this frame to reach them. Switching schedules goes through showScheduleIndex
 * or showSavedSchedule, which set currentSchedule, recolor the header with updateDayBar, and swap
 * the table for the overlay when 21 is chosen. Zooming changes one scale percentage and resizes
 * the window, and layoutComponents recomputes every bound and font from that percentage. Table
 * edits raise tableChanged, which moves editing on to the next cell.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;

public final class ScheduleFrame extends JFrame implements TableModelListener {

    /**
     * Refers to this frame itself, set in the constructor, so dialogs and helpers can use it as
     * their parent window.
     */
    JFrame frame;
    private Main app;
    ScheduleTable scheduleTable;
    DevicePanel device;
    /**
     * Row selected in the device panel's device table when a device read was last started;
     * readFromDevice copies it on each call.
     */
    int selectedRow;
    ScheduleTableModel scheduleModel;
    /**
     * One SlotRecord per table row, sixteen in all; after a whole-table change tableChanged
     * creates a record for any row that lacks one.
     */
    private SlotRecord[] slots = new SlotRecord[16];
    JScrollPane tableScroll;
    /**
     * True until the first setVisible(true), which does one-time setup; later calls skip that
     * setup.
     */
    private boolean firstShow = true;
    private JPanel contentPanel;
    private JScrollPane mainScroll;
    private JPanel headerPanel;
    private BasePanel dayBar;
    private JPanel buttonPanel;
    LightingPlanPanel timelinePanel;
    /**
     * Twenty radio buttons, S1 to S10 on the first row of the day bar and S11 to S20 on the
     * second, all in one ButtonGroup, so only one stays selected.
     */
    private JRadioButton[] scheduleButtons;
    JCheckBox amPmBox;
    JComboBox presetCombo;
    private ButtonGroup scheduleGroup;
    JLabel nameLabel;
    JTextField nameField;
    private JButton increaseButton;
    private JButton decreaseButton;
    JButton saveButton;
    JButton loadButton;
    JButton writeButton;
    JButton readButton;
    private OverlayPanel overlay;
    private String[] columnNames;
    private FileDialog fileDialog;
    /**
     * Unscaled window size in pixels; resizeWindow multiplies both by the scale percentage, so 510
     * at scale 120 gives 612.
     */
    int baseWidth;
    int baseHeight;
    private ButtonCellEditorRenderer tableActions;
    GatewaySettings[] programs;
    int entryCount;
    /**
     * Zoom as a percentage, copied from UiConstants.scale at construction; every scaled size is
     * written as units * scale / 100, so at 100 the units are pixels.
     */
    int scale;
    Font tableFont;
    int spareCounter;
    int spareOffset;
    JPopupMenu contextMenu;
    MenuActionListener menuHandler;
    int[] pendingValues;
    boolean ready;
    private JLabel dayTitle;
    int spareIndex;
    /**
     * Slot last passed to editSlot; values below 7 only repaint, values from 7 index dialogValues
     * at currentSlot - 7.
     */
    int currentSlot;
    /**
     * Thirty schedule numbers, all 1 after initData; showSavedSchedule(n) makes slotPrograms[n]
     * the current schedule, and files store these values on P lines.
     */
    int[] slotPrograms;
    /**
     * Twenty-five date codes edited through the slot editor, element k belonging to slot k + 7;
     * files store them on D lines.
     */
    int[] dialogValues;
    // 20 schedules of 100 values each, five values per time slot
    int[] timeSlots;
    static String[] dayNames;
    private static String[] shortDayNames;
    Point[] points;
    Point[] altPoints;
    int comboWidth;
    int comboHeight;
    private SlotEditorDialog slotEditor;
    private ComboItemListener presetListener;
    ScheduleRefresher refresher;
    /**
     * Zero-based index of the radio button that has the black highlight border, so
     * highlightSchedule can clear it before moving it.
     */
    private int highlightedIndex;
    private JPopupMenu presetMenu;
    private PresetMenuListener presetActionListener;
    String[] presetNames;
    private MouseAdapter mouseHandler;
    Font smallFont;
    private Font boldFont;
    String[] scheduleNames;
    /**
     * One-based schedule number: 1 to 20 shows that schedule's table, 21 the default-settings
     * overlay. The timeSlots block of schedule n starts at (n - 1) * 100.
     */
    int currentSchedule;
    private ActionListener radioHandler;
    /**
     * Twenty-one header color pairs, entry n - 1 for schedule n; updateDayBar reads them.
     */
    ColorHolder[] colorSchemes;
    private Action tableAction;
    private String placeholder;
    boolean dirty;
    private ActionListener buttonHandler;
    /**
     * Bare file name without its folder, set by a successful save or load and empty before that;
     * writeToDevice refuses to run while it is empty and shows it in the write dialog's title.
     */
    String fileName;
    ScheduleReaderDialog readDialog;
    WriteSettingsDialog writeDialog;

    /**
     * Builds every component, fills the data arrays and wires the listeners; the frame is not
     * shown here, and first-show setup waits for setVisible.
     */
    public ScheduleFrame(Main paramMain, DevicePanel paramDevicePanel){
            super();
            this.contentPanel = new JPanel();
            this.headerPanel = new JPanel();
            this.dayBar = new BasePanel(Main.brushImage4);
            this.buttonPanel = new JPanel();
            this.scheduleButtons = new JRadioButton[20];
            this.amPmBox = new JCheckBox("AM/PM");
            this.presetCombo = new JComboBox();
            this.scheduleGroup = new ButtonGroup();
            this.nameLabel = new JLabel("S1 - Day Schedule Name:");
            new JLabel();
            this.nameField = new JTextField();
            this.saveButton = new JButton("Save To File");
            this.loadButton = new JButton("Load From File");
            this.writeButton = new JButton("Write to Device");
            this.readButton = new JButton("Read From Device");
            this.overlay = new OverlayPanel();
            this.columnNames = new String[] { "<html><center>Slot<br>#", "Time", "<html><center>Vacancy/Sched <br>Light Level (0-100%)</center></html>", "<html><center>High-End<br>Trim Limit", "<html><center>Press Switch<br>OFF Timer(s)", "<html><center>Vacancy<br>OFF Timer(s)", "<html><center>Occupancy<br>->ON?" };
            this.fileDialog = new FileDialog(this);
            this.baseWidth = 510;
            this.baseHeight = 510;
            // Copying the shared value means a new frame starts at whatever zoom zoomIn or zoomOut
            // last published to UiConstants.scale.
            this.scale = UiConstants.scale;
            this.tableFont = new Font(UiConstants.fontName, 0, this.scale * 10 / 100);
            new Font(UiConstants.fontName, 1, this.scale * 10 / 100);
            this.pendingValues = new int[5];
            this.ready = false;
            this.dayTitle = new JLabel("Day Schedules");
            this.currentSlot = 8;
            this.slotPrograms = new int[30];
            this.dialogValues = new int[25];
            // The twenty schedules use indexes 0 to 1999; saving writes any five-int record
            // anywhere in the 2100 entries whose time is non-negative, and loading clears all 2100
            // before reading.
            this.timeSlots = new int[2100];
            this.points = new Point[30];
            this.altPoints = new Point[30];
            this.comboWidth = 49;
            this.comboHeight = 18;
            this.presetListener = new ComboItemListener(this);
            this.refresher = new ScheduleRefresher();
            this.highlightedIndex = 0;
            this.presetNames = new String[] { "Read from this Device", "Read from another Device" };
            this.mouseHandler = new CalendarMouseHandler(this);
            this.scheduleNames = new String[20];
            this.currentSchedule = 1;
            this.radioHandler = new ScheduleButtonListener(this);
            this.colorSchemes = new ColorHolder[21];
            this.tableAction = new ToggleSignAction(this);
            this.placeholder = "";
            String placeholderValue = placeholder;
            this.dirty = false;
            this.buttonHandler = new MainButtonListener(this);
            this.fileName = "";
            this.frame = this;
            this.app = paramMain;
            this.device = paramDevicePanel;
            addWindowListener(new EmptyWindowCloseAdapter(this));
            // Mode 0 is FileDialog.LOAD.
            this.fileDialog.setMode(0);
            // Sixteen rows and seven columns, matching the sixteen slots per schedule handled by
            // sortSlots and validateSlots and the seven column headers set below.
            this.scheduleModel = new ScheduleTableModel(this, 16, 7);
            try {
                // A missing icon only prints a message; the catch lets construction go on without
                // an icon.
                final URL url = ClassLoader.getSystemResource("ValvaLia/resources/alecCmdr.gif");
                System.out.println("Starting up");
                final Image image = Toolkit.getDefaultToolkit().getImage(url);
                this.setIconImage(image);
            }
            catch (Exception ex) {
                System.out.println("Get Icon Exception:" + ex);
            }
            this.setFont(this.tableFont);
            this.setTitle("Day Schedules & Lighting Programs");
            this.setResizable(true);
            this.contentPanel.setLocation(0, 0);
            // With a null layout every child sits at explicit bounds, which layoutComponents
            // recomputes from scale.
            this.contentPanel.setLayout(null);
            this.mainScroll = new JScrollPane(this.contentPanel);
            this.getContentPane().add(this.mainScroll);
            this.headerPanel.setBackground(Color.WHITE);
            this.headerPanel.setLayout(null);
            this.headerPanel.setOpaque(true);
            this.amPmBox.addActionListener(this.radioHandler);
            // 4 is SwingConstants.RIGHT, so the label text ends next to the name field placed to
            // its right.
            this.nameLabel.setHorizontalAlignment(4);
            this.nameField.getDocument().addDocumentListener(new CellTextSync(this));
            this.headerPanel.add(this.amPmBox);
            this.headerPanel.add(this.nameLabel);
            this.headerPanel.add(this.nameField);
            this.increaseButton = new JButton();
            // loadFontSizeIcons, called below, overwrites these bounds with squares 20 * scale /
            // 100 wide, putting increase at x 0 and decrease right of it.
            this.increaseButton.setBounds(30, 0, 30, 30);
            this.increaseButton.addActionListener(new IncreaseActionListener(this));
            this.headerPanel.add(this.increaseButton);
            this.decreaseButton = new JButton();
            this.decreaseButton.setBounds(0, 0, 30, 30);
            this.decreaseButton.addActionListener(new DecreaseActionListener(this));
            this.addComponentListener(new ScheduleFrameResizeListener(this));
            this.headerPanel.add(this.decreaseButton);
            // The icons need both buttons to exist, so this call must follow their creation.
            this.loadFontSizeIcons();
            this.initData();
            // initColorSchemes must run before updateDayBar(1), which reads colorSchemes[0];
            // initData first fills scheduleNames, whose entry 0 updateDayBar puts in the name
            // field.
            this.initColorSchemes();
            this.updateDayBar(1);
            // Creates the radio buttons that layoutDayBar and showScheduleIndex later index, so it
            // must run before either.
            this.buildScheduleButtons();
            this.dayBar.setLocation(0, this.headerPanel.getHeight() + this.mainScroll.getHeight());
            // Scales the day bar's image to the frame width; with no image the call changes
            // nothing.
            this.fitDayBar(this.dayBar, true);
            this.contentPanel.add(this.dayBar);
            this.scheduleTable = new ScheduleTable(this, this.scheduleModel);
            this.scheduleTable.setFont(this.tableFont);
            // Rows are 15 scaled units tall, 15 px at scale 100.
            this.scheduleTable.setRowHeight(this.scale * 15 / 100);
            for (int i = 0; i < 7; ++i) {
                this.scheduleTable.getColumnModel().getColumn(i).setHeaderValue(this.columnNames[i]);
            }
            // At scale 100 the preferred widths add up to 430 px over the seven columns, within
            // the 480-unit width given to the table's scroll pane below.
            this.scheduleTable.getColumnModel().getColumn(0).setPreferredWidth(this.scale * 10 / 100);
            this.scheduleTable.getColumnModel().getColumn(1).setPreferredWidth(this.scale * 50 / 100);
            this.scheduleTable.getColumnModel().getColumn(2).setPreferredWidth(this.scale * 80 / 100);
            this.scheduleTable.getColumnModel().getColumn(3).setPreferredWidth(this.scale * 80 / 100);
            this.scheduleTable.getColumnModel().getColumn(4).setPreferredWidth(this.scale * 80 / 100);
            this.scheduleTable.getColumnModel().getColumn(5).setPreferredWidth(this.scale * 80 / 100);
            this.scheduleTable.getColumnModel().getColumn(6).setPreferredWidth(this.scale * 50 / 100);
            this.scheduleTable.getColumnModel().getColumn(0).setResizable(false);
            this.scheduleModel.addTableModelListener(this);
            this.scheduleTable.setColumnSelectionAllowed(false);
            this.scheduleTable.setRowSelectionAllowed(true);
            // Input map 1 is WHEN_ANCESTOR_OF_FOCUSED_COMPONENT and key code 10 is Enter, so Enter
            // anywhere in the table moves to the next cell in the row instead of the next row.
            this.scheduleTable.getInputMap(1).put(KeyStroke.getKeyStroke(10, 0), "selectNextColumnCell");
            // With auto-creation off, a structure change from the model does not rebuild the
            // columns, so the headers, widths, editors and renderers set here stay in place.
            this.scheduleTable.setAutoCreateColumnsFromModel(false);
            this.scheduleTable.addMouseListener(new TablePopupMouseAdapter(this));
            final JTextField textField;
            (textField = new JTextField()).setHorizontalAlignment(0);
            textField.setFont(this.tableFont);
            new DefaultCellEditor(textField);
            final DefaultTableCellRenderer defaultTableCellRenderer;
            (defaultTableCellRenderer = new DefaultTableCellRenderer()).setHorizontalAlignment(0);
            defaultTableCellRenderer.setFont(new Font(UiConstants.fontName, 0, 11 * this.scale / 100));
            final TimeButtonCellEditor timeButtonCellEditor = new TimeButtonCellEditor(this);
            final SignedCellEditor signedCellEditor = new SignedCellEditor(this);
            final IntegerCellEditor integerCellEditor = new IntegerCellEditor(this);
            final PercentCellEditor percentCellEditor = new PercentCellEditor(this);
            // Columns 1 to 5 each get their own editor: time, light level, high-end trim limit,
            // press-switch timer and vacancy timer, in that order.
            this.scheduleTable.getColumnModel().getColumn(1).setCellEditor(timeButtonCellEditor);
            this.scheduleTable.getColumnModel().getColumn(2).setCellEditor(percentCellEditor);
            this.scheduleTable.getColumnModel().getColumn(3).setCellEditor(new ScheduleCellEditor(this));
            this.scheduleTable.getColumnModel().getColumn(4).setCellEditor(integerCellEditor);
            this.scheduleTable.getColumnModel().getColumn(5).setCellEditor(signedCellEditor);
            // Column 0 shows the slot number centered with a plain renderer; the other renderers
            // receive this frame.
            this.scheduleTable.getColumnModel().getColumn(0).setCellRenderer(defaultTableCellRenderer);
            this.scheduleTable.getColumnModel().getColumn(1).setCellRenderer(new TimeValueRenderer(this));
            this.scheduleTable.getColumnModel().getColumn(2).setCellRenderer(new PercentCellRenderer(this));
            this.scheduleTable.getColumnModel().getColumn(3).setCellRenderer(new ScheduleCellRenderer(this));
            this.scheduleTable.getColumnModel().getColumn(4).setCellRenderer(new DisabledValueRenderer(this));
            this.scheduleTable.getColumnModel().getColumn(5).setCellRenderer(new AbsoluteValueRenderer(this));
            // Column 6 is handed to ButtonCellEditorRenderer with the ToggleSignAction;
            // tableChanged ignores events from this column, as it does for columns 0 and 3.
            this.tableActions = new ButtonCellEditorRenderer(this.scheduleTable, this.tableAction, 6);
            this.contentPanel.add(this.headerPanel);
            this.tableScroll = new JScrollPane(this.scheduleTable);
            // At scale 100 the table's scroll pane is 480 by 168 px; layoutComponents later resets
            // these bounds from the content size.
            this.tableScroll.setBounds(0, this.headerPanel.getHeight(), 480 * this.scale / 100, 168 * this.scale / 100);
            this.contentPanel.add(this.tableScroll);
            // The overlay takes exactly the table's bounds, and showScheduleIndex shows one or the
            // other, so the default-settings view appears in the table's place.
            this.overlay.setBounds(this.tableScroll.getX(), this.tableScroll.getY(), this.tableScroll.getWidth(), this.tableScroll.getHeight());
            this.overlay.setVisible(false);
            this.overlay.controller = this.device;
            this.overlay.parentFrame = this.frame;
            this.contentPanel.add(this.overlay);
            (this.timelinePanel = new LightingPlanPanel(this, paramMain)).setLayout(null);
            // One CalendarMouseHandler receives both the click and the motion events of the
            // timeline.
            this.timelinePanel.addMouseListener(this.mouseHandler);
            this.timelinePanel.addMouseMotionListener(this.mouseHandler);
            this.timelinePanel.setBounds(0, this.headerPanel.getHeight() + this.tableScroll.getHeight(), this.tableScroll.getWidth(), this.scale * 50 / 100);
            this.contentPanel.add(this.timelinePanel);
            this.buttonPanel.setBackground(new Color(204, 255, 255));
            this.buttonPanel.setLayout(null);
            this.contentPanel.add(this.buttonPanel);
            // 21 items: S1 to S20 at indexes 0 to 19 and Default at 20, so an item's index is its
            // schedule number minus one.
            for (int j = 1; j <= 20; ++j) {
                this.presetCombo.addItem("S" + String.valueOf(j));
            }
            this.presetCombo.addItem("Default");
            this.saveButton.addActionListener(this.buttonHandler);
            this.loadButton.addActionListener(this.buttonHandler);
            this.readButton.addActionListener(this.buttonHandler);
            this.writeButton.addActionListener(this.buttonHandler);
            this.buttonPanel.add(this.saveButton);
            this.buttonPanel.add(this.loadButton);
            this.buttonPanel.add(this.writeButton);
            this.buttonPanel.add(this.readButton);
            // The combo stays hidden inside the timeline until showPresetSelector places and shows
            // it.
            this.presetCombo.setVisible(false);
            this.presetCombo.addItemListener(this.presetListener);
            this.timelinePanel.add(this.presetCombo);
            // This is the body panel's own array object, not a copy, so changes made through
            // either reference are seen by both; entryCount, by contrast, is the count as it
            // stands now.
            this.programs = paramMain.bodyPanel.gateways;
            this.entryCount = paramMain.bodyPanel.gatewayCount;
            this.presetActionListener = new PresetMenuListener(this);
            // A two-item popup built from presetNames, both items sent to one PresetMenuListener.
            this.presetMenu = new JPopupMenu();
            final FontMenuItem e;
            (e = new FontMenuItem(this, this.presetNames[0])).addActionListener(this.presetActionListener);
            this.presetMenu.add(e);
            final FontMenuItem fontMenuItem;
            (fontMenuItem = new FontMenuItem(this, this.presetNames[1])).addActionListener(this.presetActionListener);
            this.presetMenu.add(fontMenuItem);
        }

    /**
     * Steps up by 5% of dpiScale, to at most 200%. At the limit the value is clamped, and the
     * clamped value is published and applied. Example with dpiScale 100: 200 stays 200.
     */
    public final void zoomIn() {
        this.scale += 5 * UiConstants.dpiScale / 100;
        if (this.scale > 200 * UiConstants.dpiScale / 100) {
            this.scale = 200 * UiConstants.dpiScale / 100;
        }
        // Publishing to UiConstants.scale keeps the shared value equal to this.scale; updateDayBar
        // sizes the name label from the shared one.
        UiConstants.scale = this.scale;
        // At dpiScale 100, one step from 100 gives 105 and a 535 by 535 window, since 510 * 105 /
        // 100 truncates to 535.
        this.resizeWindow();
    }

    /**
     * Same steps downward, to at least 50% of dpiScale.
     */
    public final void zoomOut() {
        // At dpiScale 100, a press at 55 gives 50, the floor, and further presses stay at 50.
        this.scale -= 5 * UiConstants.dpiScale / 100;
        if (this.scale < 50 * UiConstants.dpiScale / 100) {
            this.scale = 50 * UiConstants.dpiScale / 100;
        }
        UiConstants.scale = this.scale;
        this.resizeWindow();
    }

    /**
     * Adds five items to contextMenu with a separator before the fifth; each item's action command
     * is its label string, so the one MenuActionListener can tell them apart by command.
     * contextMenu must already exist: setVisible creates it just before the single call, and a
     * second call would add the items again.
     */
    final void buildContextMenu() {
        this.menuHandler = new MenuActionListener(this);
        final ScheduleMenuItem item1;
        this.contextMenu.add(item1 = new ScheduleMenuItem(this, UiConstants.menuCommand1));
        item1.setActionCommand(UiConstants.menuCommand1);
        item1.addActionListener(this.menuHandler);
        final ScheduleMenuItem item2;
        this.contextMenu.add(item2 = new ScheduleMenuItem(this, UiConstants.menuCommand2));
        item2.setActionCommand(UiConstants.menuCommand2);
        item2.addActionListener(this.menuHandler);
        final ScheduleMenuItem item3;
        this.contextMenu.add(item3 = new ScheduleMenuItem(this, UiConstants.menuCommand3));
        item3.setActionCommand(UiConstants.menuCommand3);
        item3.addActionListener(this.menuHandler);
        final ScheduleMenuItem item4;
        this.contextMenu.add(item4 = new ScheduleMenuItem(this, UiConstants.menuCommand4));
        item4.setActionCommand(UiConstants.menuCommand4);
        item4.addActionListener(this.menuHandler);
        this.contextMenu.addSeparator();
        final ScheduleMenuItem item5;
        this.contextMenu.add(item5 = new ScheduleMenuItem(this, UiConstants.menuCommand5));
        item5.setActionCommand(UiConstants.menuCommand5);
        item5.addActionListener(this.menuHandler);
    }

    /**
     * Checks every schedule for the order the table needs: filled slots first, in strictly rising
     * time, and empty slots, with a time below 0, only after them. Each of slots 0 to 14 is
     * compared with the next, which covers all 16 table slots. The first problem shows a modal
     * message naming the schedule and returns false; true means all twenty schedules passed.
     */
    final boolean validateSlots() {
        for (int i = 0; i < 20; ++i) {
            for (int j = 0; j < 15; ++j) {
                // Slot j's time sits at offset j * 5 inside the schedule's 100-int block.
                final int n = this.timeSlots[i * 100 + j * 5];
                final int n2 = this.timeSlots[i * 100 + (j + 1) * 5];
                if (n >= 0) {
                    // Example: 800 followed by 600 is out of order; 800 followed by 800 falls
                    // through to the duplicate check below; 800 followed by -1 passes.
                    if ((n == -1 && n2 >= 0) || (n2 >= 0 && n2 < n)) {
                        final MessageDialog dialog;
                        (dialog = new MessageDialog(this, "Time Slots in S" + (i + 1) + " not in order", "Please sort the records of S" + (i + 1) + " in ascending order")).setModal(true);
                        dialog.setVisible(true);
                        return false;
                    }
                    if (n2 == n) {
                        final MessageDialog dialog;
                        (dialog = new MessageDialog(this, "Duplicate Time Slots in S" + (i + 1), "Please remove the duplicate time slots in S" + (i + 1))).setModal(true);
                        dialog.setVisible(true);
                        return false;
                    }
                }
                else if (n2 >= 0) {
                    // An empty slot followed by a filled one also counts as out of order, for
                    // example -1 then 900; two empty slots in a row pass.
                    final MessageDialog dialog;
                    (dialog = new MessageDialog(this, "Time Slots in S" + (i + 1) + " not in order", "Please sort the records of S" + (i + 1) + " in ascending order")).setModal(true);
                    dialog.setVisible(true);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sorts the current schedule's sixteen slot records by time, moves empty slots to the end, and
     * rewrites the schedule's whole 100-int block. It only reorders, so duplicate times stay for
     * validateSlots to report.
     */
    public final void sortSlots() {
        final int[] array = new int[100];
        final int[] array2 = new int[20];
        // Start of the current schedule's block; schedule 3 starts at 200.
        final int n = (this.currentSchedule - 1) * 100;
        int n2 = 0;
        final int[] array3 = new int[20];
        // Only the first 16 of array2's 20 entries are filled; the search below never reads the
        // rest.
        for (int i = 0; i < 16; ++i) {
            array2[i] = this.timeSlots[n + i * 5];
        }
        // selection sort of slot indices by time; 9999 marks a slot as used or empty
        while (n2 < 16) {
            // Each pass picks the smallest remaining time below 9999, so Sunrise (9800) and Sunset
            // (9900) follow the clock times. The comparison is strict, so equal times keep their
            // original order.
            int n3 = 9999;
            int n4 = -1;
            for (int j = 0; j < 16; ++j) {
                final int n5;
                // Negative times mark empty slots, and turning them into 9999 keeps them out of
                // every pass.
                if ((n5 = array2[j]) < 0) {
                    array2[j] = 9999;
                }
                else if (n5 < n3) {
                    n3 = n5;
                    n4 = j;
                }
            }
            // No time below 9999 remains, so the order is complete.
            if (n4 < 0) {
                break;
            }
            array3[n2] = n4;
            array2[n4] = 9999;
            ++n2;
        }
        // Trace: times 800, -1, 600 and the rest -1 give the order 2, 0, so slot 0 receives the
        // whole five-int record with 600 and slot 1 the one with 800.
        for (int k = 0; k < n2; ++k) {
            for (int l = 0; l < 5; ++l) {
                final int n6 = array3[k];
                array[k * 5 + l] = this.timeSlots[n + n6 * 5 + l];
            }
        }
        // Unfilled positions of all 20 slots get time -1 and four zeros, the same empty record
        // initData writes.
        for (int n7 = n2; n7 < 20; ++n7) {
            array[n7 * 5] = -1;
            for (int n8 = 1; n8 < 5; ++n8) {
                array[n7 * 5 + n8] = 0;
            }
        }
        // Writing all 100 ints also turns slots 16 to 19 of this schedule into empty records.
        for (int n9 = 0; n9 < 100; ++n9) {
            this.timeSlots[n + n9] = array[n9];
        }
    }

    /**
     * Loads both icons from the classpath and scales them to squares 20 * scale / 100 wide, 20 px
     * at scale 100, with hint 0, Image.SCALE_DEFAULT. Increase goes at x 0 and decrease right
     * beside it. Any failure prints the exception and skips the remaining steps.
     */
    private void loadFontSizeIcons() {
        final int n = 20 * this.scale / 100;
        try {
            final Image scaledInstance = new ImageIcon(this.getClass().getResource("/ValvaLia/resources/incFontSize.jpg")).getImage().getScaledInstance(n, n, 0);
            this.increaseButton.setBounds(0, 0, n, n);
            this.increaseButton.setIcon(new ImageIcon(scaledInstance));
            final Image scaledInstance2 = new ImageIcon(this.getClass().getResource("/ValvaLia/resources/decFontSize.jpg")).getImage().getScaledInstance(n, n, 0);
            this.decreaseButton.setBounds(n, 0, n, n);
            this.decreaseButton.setIcon(new ImageIcon(scaledInstance2));
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Lays the day bar out at the current scale: a bold title, then two rows of ten radio buttons,
     * each a tenth of the bar's width. At scale 100 the bar is 480 by 56, the buttons 48 wide and
     * 20 high, the first row at y 16 and the second at y 36. The background image is then
     * refitted.
     */
    private void layoutDayBar() {
        final Font font = new Font(UiConstants.fontName, 1, this.scale * 10 / 100);
        this.dayTitle.setFont(font);
        this.dayTitle.setBounds(10 * this.scale / 100, 2 * this.scale / 100, 150 * this.scale / 100, 16 * this.scale / 100);
        this.dayBar.setSize(480 * this.scale / 100, 56 * this.scale / 100);
        final int n = this.dayBar.getWidth();
        for (int i = 0; i < 10; ++i) {
            // The 10 px x offset is not scaled, so at every zoom the rows start 10 px right of the
            // bar's left edge.
            this.scheduleButtons[i].setBounds(10 + i * (n / 10), 16 * this.scale / 100, n / 10, 20 * this.scale / 100);
            this.scheduleButtons[i].setBorderPainted(true);
        }
        for (int j = 10; j < 20; ++j) {
            this.scheduleButtons[j].setBounds(10 + (j - 10) * (n / 10), 36 * this.scale / 100, n / 10, 20 * this.scale / 100);
            this.scheduleButtons[j].setBorderPainted(true);
        }
        this.fitDayBar(this.dayBar, true);
    }

    /**
     * Creates the twenty radio buttons, wires each to radioHandler and the ButtonGroup, and
     * selects S1 to match the starting currentSchedule of 1. These first bounds put the rows at y
     * 0 and 20 * scale / 100; layoutDayBar later moves them below the title.
     */
    private void buildScheduleButtons() {
        this.dayTitle.setBounds(10, 2, 150, 16);
        this.dayBar.addComponent(this.dayTitle);
        this.dayBar.setSize(480 * this.scale / 100, 40 * this.scale / 100);
        // Without a background image the bar turns dark gray, and the buttons created below copy
        // whatever background the bar then has.
        if (this.dayBar.getImageSize() == null) {
            this.dayBar.setBackground(Color.darkGray);
        }
        this.dayBar.setLayout(null);
        final int n = this.dayBar.getWidth();
        for (int i = 0; i < 10; ++i) {
            this.scheduleButtons[i] = new JRadioButton("S" + String.valueOf(i + 1));
            this.scheduleButtons[i].setBackground(this.dayBar.getBackground());
            this.scheduleButtons[i].setBounds(10 + i * (n / 10), 0, n / 10, 20 * this.scale / 100);
            this.scheduleButtons[i].addActionListener(this.radioHandler);
            this.scheduleButtons[i].setToolTipText("View Schedule #" + (i + 1));
            this.scheduleGroup.add(this.scheduleButtons[i]);
            this.dayBar.addComponent(this.scheduleButtons[i]);
        }
        for (int j = 10; j < 20; ++j) {
            this.scheduleButtons[j] = new JRadioButton("S" + String.valueOf(j + 1));
            this.scheduleButtons[j].setBackground(this.dayBar.getBackground());
            this.scheduleButtons[j].setBounds(10 + (j - 10) * (n / 10), 20 * this.scale / 100, n / 10, 24 * this.scale / 100);
            this.scheduleButtons[j].addActionListener(this.radioHandler);
            this.scheduleButtons[j].setToolTipText("View Schedule #" + (j + 1));
            this.scheduleGroup.add(this.scheduleButtons[j]);
            this.dayBar.addComponent(this.scheduleButtons[j]);
        }
        this.scheduleButtons[0].setSelected(true);
    }

    /**
     * Turns an encoded number into display text in one of three forms. 0 gives "--/--". When the
     * last digit is 0, the text is n / 1000, a slash, the hundreds digit and a weekday taken from
     * the tens digit, 1 to 7 with 1 = Mo: 12340 gives "12/3Th". Otherwise n / 1000 and (n % 1000)
     * / 10 are joined by "-", and a last digit above 1 is added in parentheses: 5203 gives
     * toDecimal2(5) + "-" + toDecimal2(20) + "(3)".
     */
    public static String formatTimeCode(final int n) {
        if (n == 0) {
            return "--/--";
        }
        if (n % 10 == 0) {
            return String.valueOf(n / 1000) + "/" + String.valueOf(n / 100 % 10) + ScheduleFrame.shortDayNames[n / 10 % 10 - 1];
        }
        final int n2 = n / 1000;
        final int n3 = n % 1000 / 10;
        String s = ComponentBounds.toDecimal2(n2) + "-" + ComponentBounds.toDecimal2(n3);
        if (n % 10 > 1) {
            s = s + "(" + n % 10 + ")";
        }
        return s;
    }

    /**
     * Creates the editor once, 100 px right of and below the frame, and reuses it. Slots below 7
     * only repaint the timeline for the new current slot. From 7, dialogValues[slot - 7] goes into
     * the editor and its dateCode is copied back after setVisible, which relies on setVisible
     * returning only once the dialog is closed; slot 9 edits dialogValues[2].
     */
    public final void editSlot(final int currentSlot) {
        if (this.slotEditor == null) {
            (this.slotEditor = new SlotEditorDialog(this, true)).setLocation(this.getX() + 100, this.getY() + 100);
        }
        this.currentSlot = currentSlot;
        if (currentSlot < 7) {
            this.timelinePanel.repaint();
        }
        else {
            this.timelinePanel.repaint();
            this.slotEditor.setDateCode(this.dialogValues[currentSlot - 7]);
            this.slotEditor.setVisible(true);
            this.dialogValues[currentSlot - 7] = this.slotEditor.dateCode;
            this.timelinePanel.repaint();
        }
    }

    /**
     * Makes schedule n current. For 1 to 20 it recolors the header, selects that radio button,
     * queues a table refresh and shows the table; for 21 it shows the default-settings overlay in
     * the table's place. The range is 1 to 21, since updateDayBar indexes colorSchemes by n - 1.
     */
    public final void showScheduleIndex(final int currentSchedule) {
        this.currentSchedule = currentSchedule;
        if (this.currentSchedule < 21) {
            this.updateDayBar(this.currentSchedule);
            this.scheduleButtons[this.currentSchedule - 1].setSelected(true);
            // The refresh is queued with invokeLater, so it runs after this method's changes are
            // done.
            SwingUtilities.invokeLater(new TableRefreshTask(this));
            this.overlay.setVisible(false);
            this.tableScroll.setVisible(true);
        }
        else {
            this.updateDayBar(this.currentSchedule);
            this.overlay.setVisible(true);
            this.tableScroll.setVisible(false);
        }
        this.timelinePanel.repaint();
    }

    /**
     * Same switch as showScheduleIndex, but the schedule number comes from slotPrograms[n] and a
     * different refresh task is queued. loadFromFile calls it with 0, so after a load the schedule
     * in slotPrograms[0] is shown: 1 unless the file set another.
     */
    public final void showSavedSchedule(final int n) {
        this.currentSchedule = this.slotPrograms[n];
        if (this.currentSchedule < 21) {
            this.updateDayBar(this.currentSchedule);
            this.scheduleButtons[this.currentSchedule - 1].setSelected(true);
            SwingUtilities.invokeLater(new TableRefreshTaskB(this));
            this.overlay.setVisible(false);
            this.tableScroll.setVisible(true);
        }
        else {
            this.updateDayBar(this.currentSchedule);
            this.overlay.setVisible(true);
            this.tableScroll.setVisible(false);
        }
        this.timelinePanel.repaint();
    }

    /**
     * hidePopupOnSelect is false only while setSelectedIndex runs and is true again before the
     * combo is shown, so presetListener sees this selection with the flag off. The combo is then
     * placed at x, y inside the timeline, and ShowPresetMenuTask runs afterwards on the event
     * queue, once the combo is visible.
     */
    public final void showPresetSelector(final int n, final int x, final int y) {
        this.presetListener.hidePopupOnSelect = false;
        this.presetCombo.setSelectedIndex(n);
        this.presetListener.hidePopupOnSelect = true;
        this.presetCombo.setVisible(true);
        this.presetCombo.setLocation(x, y);
        EventQueue.invokeLater(new ShowPresetMenuTask(this));
    }

    /**
     * For 1 to 20 it moves the black line border to radio button index - 1, removing it from the
     * button bordered before, and gives the timeline focus; any other value only clears the old
     * border. highlightSchedule(5) borders S5 and stores 4.
     */
    final void highlightSchedule(final int highlightedIndex) {
        if (highlightedIndex > 0 && highlightedIndex <= 20) {
            this.scheduleButtons[this.highlightedIndex].setBorder(null);
            this.scheduleButtons[highlightedIndex - 1].setBorder(BorderFactory.createLineBorder(Color.black));
            this.highlightedIndex = highlightedIndex - 1;
            this.timelinePanel.requestFocus();
        }
        else {
            this.scheduleButtons[this.highlightedIndex].setBorder(null);
        }
    }

    private void resizeWindow() {
        final int scale = this.scale;
        this.setSize(this.baseWidth * scale / 100, this.baseHeight * scale / 100);
    }

    /**
     * Recomputes fonts, sizes and positions from scale, stacking from the top: header 24 units
     * high, table, day bar 56, timeline 144, button panel 100, each starting at the bottom edge of
     * the one above. The table absorbs whatever height remains.
     */
    public final void layoutComponents() {
        final int scale = this.scale;
        this.smallFont = new Font(UiConstants.fontName, 0, scale * 10 / 100);
        this.boldFont = new Font(UiConstants.fontName, 1, scale * 10 / 100);
        // A visible vertical bar takes 1 px off the width, a visible horizontal bar 2 px off the
        // height.
        final int n = this.mainScroll.getVerticalScrollBar().isVisible() ? 1 : 0;
        final int n2 = this.mainScroll.getHorizontalScrollBar().isVisible() ? 2 : 0;
        final int n3 = super.getContentPane().getWidth() - n;
        final int n4 = super.getContentPane().getHeight() - n2;
        this.contentPanel.setPreferredSize(new Dimension(n3 - n - 10, n4 - 10));
        this.loadFontSizeIcons();
        this.amPmBox.setFont(this.boldFont);
        this.amPmBox.setBounds(scale * 400 / 100, 0 * scale / 100, scale * 80 / 100, scale * 20 / 100);
        this.nameLabel.setFont(this.boldFont);
        this.nameField.setBounds(scale * 220 / 100, 0 * scale / 100, scale * 120 / 100, scale * 20 / 100);
        this.nameField.setFont(this.smallFont);
        this.headerPanel.setBounds(0, 0, super.getContentPane().getWidth() - n, scale * 24 / 100);
        // updateDayBar sizes the name label from UiConstants.scale, which zoomIn and zoomOut keep
        // equal to this.scale.
        this.updateDayBar(this.currentSchedule);
        // Table height is 168 units plus the content height minus 436 units; at scale 100 with a
        // 500 px content height and no horizontal bar that is 168 + 64 = 232 px.
        this.tableScroll.setBounds(0, scale * 24 / 100, this.headerPanel.getWidth(), scale * 168 / 100 + (n4 - scale * 436 / 100));
        this.overlay.setBounds(this.tableScroll.getX(), this.tableScroll.getY(), this.tableScroll.getWidth(), this.tableScroll.getHeight());
        this.overlay.resizeComponents();
        this.layoutDayBar();
        // layoutDayBar has just set the bar's size and buttons; this places it directly under the
        // table and widens it to the header's width.
        this.dayBar.setBounds(0, this.tableScroll.getY() + this.tableScroll.getHeight(), this.headerPanel.getWidth(), scale * 56 / 100);
        this.tableFont = new Font(UiConstants.fontName, 0, 10 * this.scale / 100);
        this.scheduleTable.setFont(this.tableFont);
        this.scheduleTable.setRowHeight(scale * 15 / 100);
        this.scheduleTable.getTableHeader().setFont(this.boldFont);
        this.timelinePanel.setBounds(0, this.dayBar.getY() + this.dayBar.getHeight(), this.headerPanel.getWidth(), scale * 144 / 100);
        for (int i = 0; i < 20; ++i) {
            this.scheduleButtons[i].setFont(this.smallFont);
        }
        // The combo is 10 units wider than comboWidth: 59 by 18 at scale 100.
        this.presetCombo.setBounds(10, 10, (this.comboWidth + 10) * scale / 100, this.comboHeight * scale / 100);
        this.presetCombo.setFont(this.smallFont);
        this.buttonPanel.setBounds(0, this.timelinePanel.getY() + this.timelinePanel.getHeight(), this.timelinePanel.getWidth(), scale * 100 / 100);
        final JPanel buttonPanel = this.buttonPanel;
        final Font font = new Font(UiConstants.fontName, 0, scale * 10 / 100);
        this.saveButton.setFont(font);
        this.saveButton.setBounds(scale * 10 / 100, scale * 15 / 100, scale * 115 / 100, scale * 20 / 100);
        this.loadButton.setFont(font);
        this.loadButton.setBounds(this.saveButton.getX() + this.saveButton.getWidth() + 2, this.saveButton.getY(), scale * 115 / 100, scale * 20 / 100);
        this.readButton.setFont(font);
        // Read is set 15 units after Load, while Save to Load and Read to Write are 2 px apart; at
        // scale 100 the x positions are 10, 127, 257 and 374.
        this.readButton.setBounds(this.loadButton.getX() + this.loadButton.getWidth() + scale * 15 / 100, this.saveButton.getY(), scale * 115 / 100, scale * 20 / 100);
        this.writeButton.setFont(font);
        this.writeButton.setBounds(this.readButton.getX() + this.loadButton.getWidth() + 2, this.saveButton.getY(), scale * 115 / 100, scale * 20 / 100);
        super.repaint();
        // The refresher and the column-6 buttons pick up the new font size after the table fonts
        // change.
        this.refresher.updateFont();
        this.tableActions.updateFonts();
    }

    /**
     * Resets every program entry to schedule 1, every name to empty, and every slot record of the
     * twenty schedules, 20 records of 5 ints each, to time -1 with four zeros, the empty form that
     * sortSlots and validateSlots expect. dialogValues and timeSlots indexes from 2000 are left as
     * they are.
     */
    private void initData() {
        for (int i = 0; i < this.slotPrograms.length; ++i) {
            this.slotPrograms[i] = 1;
        }
        for (int j = 0; j < 20; ++j) {
            this.scheduleNames[j] = "";
        }
        for (int k = 0; k < 20; ++k) {
            for (int l = 0; l < 20; ++l) {
                this.timeSlots[k * 100 + l * 5] = -1;
                this.timeSlots[k * 100 + l * 5 + 1] = 0;
                this.timeSlots[k * 100 + l * 5 + 2] = 0;
                this.timeSlots[k * 100 + l * 5 + 3] = 0;
                this.timeSlots[k * 100 + l * 5 + 4] = 0;
            }
        }
    }

    /**
     * Creates 21 ColorHolders; foreground becomes the header background of schedule n at index n -
     * 1, and color is set to white only for the darker backgrounds, the other entries keeping the
     * value ColorHolder starts with.
     */
    private void initColorSchemes() {
        for (int i = 0; i < this.colorSchemes.length; ++i) {
            this.colorSchemes[i] = new ColorHolder(this);
        }
        this.colorSchemes[0].foreground = new Color(204, 255, 255);
        this.colorSchemes[1].foreground = new Color(255, 255, 180);
        this.colorSchemes[2].foreground = new Color(0, 240, 240);
        this.colorSchemes[3].foreground = new Color(0, 255, 0);
        this.colorSchemes[4].foreground = new Color(255, 204, 0);
        this.colorSchemes[5].foreground = new Color(192, 192, 192);
        this.colorSchemes[6].foreground = new Color(0, 180, 255);
        this.colorSchemes[7].foreground = new Color(255, 0, 0);
        this.colorSchemes[7].color = Color.WHITE;
        this.colorSchemes[8].foreground = new Color(255, 255, 0);
        this.colorSchemes[9].foreground = new Color(51, 153, 102);
        this.colorSchemes[10].foreground = new Color(51, 102, 255);
        this.colorSchemes[10].color = Color.WHITE;
        this.colorSchemes[11].foreground = new Color(153, 51, 102);
        this.colorSchemes[11].color = Color.WHITE;
        this.colorSchemes[12].foreground = new Color(128, 128, 128);
        this.colorSchemes[12].color = Color.WHITE;
        this.colorSchemes[13].foreground = new Color(0, 128, 0);
        this.colorSchemes[13].color = Color.WHITE;
        this.colorSchemes[14].foreground = new Color(255, 102, 0);
        this.colorSchemes[15].foreground = new Color(255, 204, 153);
        this.colorSchemes[16].foreground = new Color(255, 153, 204);
        this.colorSchemes[17].foreground = new Color(153, 204, 0);
        this.colorSchemes[18].foreground = new Color(0, 0, 255);
        this.colorSchemes[18].color = Color.WHITE;
        this.colorSchemes[19].foreground = new Color(64, 64, 64);
        this.colorSchemes[19].color = Color.WHITE;
        this.colorSchemes[20].foreground = Color.BLACK;
        this.colorSchemes[20].color = Color.WHITE;
    }

    /**
     * 21 gives a black header, a wide centered label and a hidden name field. 1 to 20 uses that
     * schedule's color entry, a right-aligned label such as "S3 - Day Schedule Name:" and the name
     * from scheduleNames[n - 1].
     */
    public final void updateDayBar(final int n) {
        if (n == 21) {
            this.headerPanel.setBackground(Color.BLACK);
            this.nameLabel.setText("Default Settings - Not dependent on Time-of-the-day");
            this.nameLabel.setHorizontalAlignment(0);
            this.nameLabel.setBounds(50 * UiConstants.scale / 100, 0, 400 * UiConstants.scale / 100, 20 * UiConstants.scale / 100);
            this.nameField.setVisible(false);
        }
        else {
            final Color foreground = this.colorSchemes[n - 1].foreground;
            final Color color = this.colorSchemes[n - 1].color;
            this.headerPanel.setBackground(foreground);
            this.nameLabel.setHorizontalAlignment(4);
            this.nameLabel.setBounds(50 * UiConstants.scale / 100, 0 * UiConstants.scale / 100, 160 * UiConstants.scale / 100, 20 * UiConstants.scale / 100);
            this.nameField.setText(this.scheduleNames[n - 1]);
            this.nameField.setVisible(true);
            this.nameLabel.setText("S" + String.valueOf(n) + " - Day Schedule Name:");
        }
    }

    /**
     * Turns an HHMM time into text. Below 0 gives "-", 9800 "Sunrise", 9900 "Sunset". With the
     * AM/PM box checked, 1345 gives "1:" + toDecimal2(45) + " PM", 1215 gives a "12:" PM time, 30
     * gives "12:" + toDecimal2(30) + " AM" and 930 a "9:" AM time. Unchecked, hours and minutes
     * are each passed through toDecimal2 and joined by a colon.
     */
    public final String formatClock(final int n) {
        String s;
        if (n < 0) {
            s = "-";
        }
        else if (n == 9800) {
            s = "Sunrise";
        }
        else if (n == 9900) {
            s = "Sunset";
        }
        else if (this.amPmBox.isSelected()) {
            if (n >= 1200 && n < 1300) {
                s = "12:" + ComponentBounds.toDecimal2(n % 100) + " PM";
            }
            else if (n >= 1300) {
                s = String.valueOf((n - 1200) / 100) + ":" + ComponentBounds.toDecimal2(n % 100) + " PM";
            }
            else if (n >= 0 && n < 100) {
                s = "12:" + ComponentBounds.toDecimal2(n % 100) + " AM";
            }
            else {
                s = String.valueOf(n / 100) + ":" + ComponentBounds.toDecimal2(n % 100) + " AM";
            }
        }
        else {
            s = ComponentBounds.toDecimal2(n / 100) + ":" + ComponentBounds.toDecimal2(n % 100);
        }
        return s;
    }

    /**
     * Parses 12-hour "hh:mm a" text with the default locale's AM/PM markers and returns a
     * four-digit 24-hour string: "01:45 PM" gives "1345", "12:05 AM" gives "0005". Text that
     * cannot be parsed throws IllegalArgumentException wrapping the ParseException.
     */
    public static String convertAmPmToHhmm(final String s) {
        final DateFormat format = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = format.parse(s);
        }
        catch (ParseException ex) {
            throw new IllegalArgumentException(ex);
        }
        return new SimpleDateFormat("HHmm").format(date);
    }

    /**
     * Same conversion for 24-hour "HH:mm" text: "07:30" gives "0730". The parser is lenient by
     * default, so "25:00" rolls over to "0100" instead of failing.
     */
    public static String convertColonToHhmm(final String s) {
        final DateFormat format = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = format.parse(s);
        }
        catch (ParseException ex) {
            throw new IllegalArgumentException(ex);
        }
        return new SimpleDateFormat("HHmm").format(date);
    }

    @Override
    public final void setVisible(final boolean visible) {
        if (this.firstShow && visible) {
            // One-time setup on first show: table scrolled to the top with row 0 selected, content
            // panel sized to the content pane, and the context menu created and filled.
            this.tableScroll.getVerticalScrollBar().setValue(0);
            this.scheduleTable.setRowSelectionInterval(0, 0);
            this.contentPanel.setSize(super.getContentPane().getSize());
            this.firstShow = false;
            this.contextMenu = new JPopupMenu();
            this.buildContextMenu();
        }
        this.resizeWindow();
        super.setVisible(visible);
    }

    @Override
    public final void tableChanged(final TableModelEvent tableModelEvent) {
        final int firstRow = tableModelEvent.getFirstRow();
        final int column;
        // Events for columns 0, 3 and 6 are ignored.
        if ((column = tableModelEvent.getColumn()) != 0 && column != 3 && column != 6) {
            // -1 is TableModelEvent.ALL_COLUMNS, sent for whole-table changes; rows are renumbered
            // 1 to 16 in column 0 and each row is given a SlotRecord if it has none.
            if (column == -1) {
                for (int i = 0; i < 16; ++i) {
                    this.scheduleModel.setValueAt(new Integer(i + 1), i, 0);
                }
                for (int j = 0; j < 16; ++j) {
                    if ((String.valueOf(this.scheduleModel.getValueAt(j, 1))) == null) {
                        this.slots[j] = null;
                    }
                    else {
                        if (this.slots[j] == null) {
                            this.slots[j] = new SlotRecord();
                        }
                    }
                }
                return;
            }
            int int1;
            try {
                // The changed cell must read as an integer; anything else prints the event and
                // stops here.
                int1 = Integer.parseInt(String.valueOf(this.scheduleTable.getModel().getValueAt(firstRow, column)));
            }
            catch (Exception ex) {
                System.out.println(tableModelEvent);
                return;
            }
            if (column == 1) {
                this.repaint();
            }
            // A time of -1 marks an emptied slot, so editing does not move on from it; a column-1
            // change repaints the frame before this test either way.
            if (column == 1 && int1 == -1) {
                return;
            }
            this.scheduleTable.setRowSelectionInterval(firstRow, firstRow);
            // The edited row is selected and CellEditStarter is queued for later on the event
            // queue, so it runs after the current edit has finished.
            SwingUtilities.invokeLater(new CellEditStarter(this, column, firstRow));
        }
    }

    /**
     * Sets the panel's image scale so the image spans the frame's width: a 612 px frame over a 480
     * px image gives 1.275. Without an image it returns false and changes nothing.
     */
    private boolean fitDayBar(final BasePanel basePanel, final boolean b) {
        final Dimension baseSize;
        if ((baseSize = basePanel.getImageSize()) == null) {
            return false;
        }
        final Dimension size;
        final double n = (double)(size = this.getSize()).width / baseSize.width;
        final int height = size.height;
        final int baseSizeHeight = baseSize.height;
        basePanel.setScale(n);
        return true;
    }

    /**
     * Shows a modal ConfirmDialog centered on the frame with "Confirm To " + text + "?" and the
     * detail line, and returns the dialog's confirmed flag, read once the dialog has closed;
     * confirmAction("Save", ...) asks "Confirm To Save?".
     */
    final boolean confirmAction(final String text, final String detailLabel) {
        final ConfirmDialog confirmDialog;
        (confirmDialog = new ConfirmDialog(this.frame)).setLocationRelativeTo(this.frame);
        confirmDialog.setModal(true);
        confirmDialog.setTitle(UiConstants.confirmTitle);
        confirmDialog.messageLabel.setText("Confirm To " + text + "?");
        confirmDialog.detailLabel.setText(detailLabel);
        confirmDialog.setVisible(true);
        return confirmDialog.confirmed;
    }

    /**
     * Asks for a file, starting in the install folder's Schedules folder, and writes all schedule
     * data as comma-separated lines after a fixed signature line. Returns false on cancel or a
     * write error, true once written.
     */
    final boolean saveToFile() {
        final String defaultPath = UiConstants.defaultPath;
        new File("");
        final JFileChooser jFileChooser = new JFileChooser(Main.installPath + "/Schedules");
        jFileChooser.setLocation(this.app.getLocation().x + 50, this.app.getLocation().y + 50);
        jFileChooser.setDialogTitle(UiConstants.saveDialogTitle);
        jFileChooser.setFileFilter(new CsvFileFilter());
        if (this.fileName.equals("")) {
            jFileChooser.setSelectedFile(new File("*.csv"));
        }
        else {
            jFileChooser.setSelectedFile(new File(this.fileName));
        }
        // 1 is JFileChooser.CANCEL_OPTION.
        if (jFileChooser.showSaveDialog(this.app) == 1) {
            return false;
        }
        String name;
        // A name with no dot gets ".csv"; a name containing any dot is kept as typed.
        if ((name = jFileChooser.getSelectedFile().getName()).indexOf(".") == -1) {
            name += ".csv";
        }
        // Only the bare name is kept, not the folder.
        this.fileName = name;
        final String directory = jFileChooser.getCurrentDirectory().toString() + File.separatorChar;
        try {
            final PrintWriter printWriter;
            (printWriter = new PrintWriter(new FileWriter(directory + name))).println("TRiLite Plans & Schedule Memory");
            for (int i = 0; i < 4; ++i) {
                printWriter.print("N" + String.valueOf(i * 5) + ",");
                for (int j = 0; j < 5; ++j) {
                    printWriter.print(this.scheduleNames[i * 5 + j] + ",");
                }
                printWriter.println("");
            }
            for (int k = 0; k < this.slotPrograms.length / 5; ++k) {
                printWriter.print("P" + String.valueOf(k * 5) + ",");
                for (int l = 0; l < 5; ++l) {
                    printWriter.print(String.valueOf(this.slotPrograms[k * 5 + l]) + ",");
                }
                printWriter.println("");
            }
            for (int n = 0; n < this.dialogValues.length / 5; ++n) {
                printWriter.print("D" + String.valueOf(n * 5) + ",");
                for (int n2 = 0; n2 < 5; ++n2) {
                    printWriter.print(String.valueOf(this.dialogValues[n * 5 + n2]) + ",");
                }
                printWriter.println("");
            }
            // Only records with a non-negative time are written, so empty slots leave no line;
            // schedule 2, slot 3 is index 115 and is written as "S115," followed by its five ints.
            for (int n3 = 0; n3 < this.timeSlots.length / 5; ++n3) {
                if (this.timeSlots[n3 * 5] >= 0) {
                    printWriter.print("S" + String.valueOf(n3 * 5) + ",");
                    for (int n4 = 0; n4 < 5; ++n4) {
                        printWriter.print(String.valueOf(this.timeSlots[n3 * 5 + n4]) + ",");
                    }
                    printWriter.println("");
                }
            }
            printWriter.close();
        }
        catch (IOException ex) {
            System.err.println(ex);
            return false;
        }
        final String fullPath = directory + name;
        this.frame.repaint();
        return true;
    }

    final boolean loadFromFile() {
        final String defaultPath = UiConstants.defaultPath;
        new File("");
        final JFileChooser jFileChooser = new JFileChooser(Main.installPath + "/Schedules");
        jFileChooser.setLocation(this.app.getLocation().x + 50, this.app.getLocation().y + 50);
        // This second call replaces the first placement, so the chooser appears at 100, 100.
        jFileChooser.setLocation(100, 100);
        jFileChooser.setDialogTitle(UiConstants.openDialogTitle);
        jFileChooser.setFileFilter(new CsvFileFilter());
        jFileChooser.setSelectedFile(new File("*.csv"));
        if (jFileChooser.showOpenDialog(this.app) == 1) {
            return false;
        }
        String name;
        // Same .csv rule as saving; the file is then opened from the chooser's current folder.
        if ((name = jFileChooser.getSelectedFile().getName()).indexOf(".") == -1) {
            name += ".csv";
        }
        final String s = jFileChooser.getCurrentDirectory().toString() + File.separatorChar;
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(new FileReader(s + name));
        }
        catch (Exception ex) {
            System.err.println(UiConstants.readErrorMessage);
            return false;
        }
        try {
            // The signature is compared ignoring case. A file with no first line makes readLine
            // return null, and the exception that follows lands in the catch below, which closes
            // the reader and returns false.
            if (!bufferedReader.readLine().equalsIgnoreCase("TRiLite Plans & Schedule Memory")) {
                new MessageDialog(this, "Wrong File Type", "File Signature mismatched").setVisible(true);
                bufferedReader.close();
                return false;
            }
        }
        catch (Exception ex2) {
            System.out.println(ex2);
            try {
                bufferedReader.close();
            }
            catch (Exception ex7) {}
            return false;
        }
        // Slot data is cleared after the signature check, so a rejected file leaves every
        // schedule as it was.
        for (int i = 0; i < this.timeSlots.length / 5; ++i) {
            this.timeSlots[i * 5] = -1;
            for (int j = 1; j < 5; ++j) {
                this.timeSlots[i * 5 + j] = 0;
            }
        }
        // initData then resets names and programs, so anything the file lacks comes back as
        // defaults; dialogValues is cleared by neither step, so D lines overwrite only the entries
        // they contain.
        this.initData();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // record type from the first character: N names, P programs, D dialog values, S slots
                int n;
                // An empty line makes charAt(0) throw; the outer catch then ends the whole read,
                // keeping what was stored so far.
                if (line.charAt(0) == 'N') {
                    n = 0;
                }
                else if (line.charAt(0) == 'P') {
                    n = 1;
                }
                else if (line.charAt(0) == 'D') {
                    n = 2;
                }
                else if (line.charAt(0) == 'S') {
                    n = 3;
                }
                else {
                    n = -1;
                }
                if (n == 0) {
                    // 44 is the comma character; the text between the tag letter and the first
                    // comma is the starting index.
                    int index = line.indexOf(44);
                    try {
                        final int start = Integer.parseInt(line.substring(1, index));
                        for (int k = 0; k < 5; ++k) {
                            // Each pass cuts the line after the last comma and takes text up to
                            // the next comma, or the rest of the line if there is none;
                            // "N5,a,b,c,d,e," sets names 5 to 9 to a to e.
                            if ((index = (line = line.substring(index + 1)).indexOf(44)) < 0) {
                                this.scheduleNames[start + k] = line.substring(0);
                            }
                            else {
                                this.scheduleNames[start + k] = line.substring(0, index);
                            }
                        }
                    }
                    catch (Exception ex3) {}
                }
                else {
                    int index2 = line.indexOf(44);
                    try {
                        // Numeric lines parse the same way; lines with an unknown tag are still
                        // parsed, but their values are stored nowhere.
                        final int start = Integer.parseInt(line.substring(1, index2));
                        for (int l = 0; l < 5; ++l) {
                            int value;
                            if ((index2 = (line = line.substring(index2 + 1)).indexOf(44)) < 0) {
                                value = Integer.parseInt(line.substring(0));
                            }
                            else {
                                value = Integer.parseInt(line.substring(0, index2));
                            }
                            // "S115,930,50,0,0,0," stores 930, 50, 0, 0 and 0 into timeSlots[115]
                            // to [119].
                            if (n == 1) {
                                this.slotPrograms[start + l] = value;
                            }
                            else if (n == 2) {
                                this.dialogValues[start + l] = value;
                            }
                            else if (n == 3) {
                                this.timeSlots[start + l] = value;
                            }
                        }
                    }
                    catch (Exception ex4) {
                        // A bad number or an index out of range ends only this line; values
                        // already stored from it stay, and reading goes on with the next line.
                        System.out.println(ex4);
                    }
                }
            }
        }
        catch (Exception ex5) {
            System.out.println(ex5);
        }
        this.showSavedSchedule(0);
        try {
            bufferedReader.close();
        }
        catch (Exception ex6) {}
        final String s2 = s + name;
        this.fileName = name;
        this.setTitle("Lighting Program Load from File: \"" + this.fileName + "\"");
        return true;
    }

    final void readFromDevice() {
        // Creates the read dialog on first use, owned by the read button's window and given the
        // device panel's selected index and busy-state object as they are then; later calls reuse
        // it without updating deviceIndex. Each call records the device table's selected row in
        // selectedRow before showing the dialog.
        final Window window = SwingUtilities.windowForComponent(this.readButton);
        if (this.readDialog == null) {
            this.readDialog = new ScheduleReaderDialog((JFrame)window, true);
            this.readDialog.deviceIndex = this.device.selectedIndex;
            this.readDialog.busyState = this.device;
            this.readDialog.attachDevice(this);
            this.readDialog.setLocation(window.getLocation().x + 30, window.getLocation().y + 30);
            this.readDialog.setTitle("Read Settings From Device");
        }
        this.selectedRow = this.device.deviceTable.getSelectedRow();
        this.readDialog.setVisible(true);
        this.repaint();
    }

    final void writeToDevice() {
        final Window window = SwingUtilities.windowForComponent(this.readButton);

        // Ending any open cell edit first passes the typed value to the model, so it is part of
        // what gets written.
        this.scheduleTable.editingStopped(new ChangeEvent(this.scheduleTable));

        // A file name from an earlier save or load is required, and this is checked before any
        // dialog is created.
        if (this.fileName.equals("")) {
            final MessageDialog dialog;
            (dialog = new MessageDialog(this.frame, "No File Name Defined For Schedule", "Please save new configuration to file first")).setModal(true);
            dialog.setVisible(true);
            return;
        }
        // Created once with deviceIndex copied at that moment and then reused; only the title is
        // refreshed on each call with the current file name.
        if (this.writeDialog == null) {
            (this.writeDialog = new WriteSettingsDialog((JFrame)window, false)).deviceIndex = this.device.selectedIndex;
            this.writeDialog.busyState = this.device;
            this.writeDialog.attachDevice(this);
            this.writeDialog.setLocation(window.getLocation().x + 5, window.getLocation().y + 5);
            this.writeDialog.layoutComponents();
        }
        this.writeDialog.setTitle("Write Settings (" + this.fileName + ") To Device");
        this.writeDialog.setVisible(true);
    }

    // values below 10000 are disabled, below 20000 shown as (-), otherwise as (o)
    static String formatTrimLimit(final ScheduleFrame deviceData, final int value) {
        String s;
        if (value < 10000) {
            s = "disabled";
        }
        else {
            // Trace: 15050 gives 5050 / 100 = 50 and "50 % (-)" with a black foreground; 25075
            // gives 50 and "50 % (o)" with a blue one. The foreground is set on the frame passed
            // in.
            final int percent = value % 10000 / 100;
            if (value < 20000) {
                deviceData.setForeground(Color.black);
                s = String.valueOf(Math.abs(percent)) + " % (-)";
            }
            else {
                deviceData.setForeground(Color.blue);
                s = String.valueOf(Math.abs(percent)) + " % (o)";
            }
        }
        return s;
    }

    static {
        // Index 0 is Monday in both arrays; formatTimeCode turns weekday digit 1 into index 0.
        ScheduleFrame.dayNames = new String[] { "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun" };
        ScheduleFrame.shortDayNames = new String[] { "Mo", "Tu", "We", "Th", "Fr", "Sa", "Su" };
    }

}
