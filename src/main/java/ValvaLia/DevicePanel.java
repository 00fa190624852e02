/*
 * Builds and drives a Swing view that splits into a left control panel (address field, connect
 * button, status line, auto-disconnect timeout, device table and Edit/Delete/Menu buttons) and a
 * right scrollable canvas showing one pin icon per device over a layout image. A table row index
 * is also the slot in deviceIcons, occupiedLabels and pendingValues (0 to 127): addDevice fills a
 * row and its icon together, and refreshLayout places icons from the table's stored coordinates
 * times the current zoom. Device reads go through DeviceLink in batches gathered by queueRead, and
 * replies are written back into table columns and icon states. The popup menus exist only after
 * rescaleLayout has run once, and the sub-dialogs are created lazily, some gated by
 * Main.editionLevel.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import serialComm.SerialSetupWindow;

public class DevicePanel extends JPanel {
	final JFrame frame;
	private Main mainApp;
	/**
	 * Lets listener and dialog constructors receive this panel, as in the ScheduleFrame,
	 * SettingsDialog and ZoneControlFrame calls below.
	 */
	final DevicePanel self = this;

	private SplitPaneWrapper splitPane;

	// control panel
	JPanel controlPanel;
	private JLabel gatewayLabel;
	JLabel statusLabel;
	private JButton connectButton;
	JCheckBox autoDisconnectBox;
	JTextField autoDisconnectField;
	JPanel buttonPanel;
	public JButton editButton;
	public JButton deleteButton;
	public JButton menuButton;

	// settings
	public GatewaySettings gatewayHost;
	public StatusDialog overlayPanel;
	private String placeholderText = "Select A Gateway or USB";
	private String usbPortLabel = "USB Port";
	int selectedIndex = 0;
	private JTextField addressField = new JTextField();

	// table
	JTable deviceTable;
	private JScrollPane tableScroll;

	JScrollPane canvasScroll;
	private BufferedImage backgroundImage;
	private ImageIcon greenOnIcon, greenOffIcon, brownIcon, brightRedIcon, occupiedIcon;
	CanvasPanel canvas;

	DeviceTableBuilder deviceTableModel = new DeviceTableBuilder(false);
	DeviceLink serialLink;
	DevicePollThread monitorThread;

	// view stats
	double scale = 1.0;
	/**
	 * Pin icon size in pixels, scaled by dpiScale as a percentage: at 150 the width is 26 * 150 /
	 * 100 = 39 and the height 66. Icons are anchored so their bottom centre sits on the stored
	 * device point.
	 */
	int itemWidth = 26 * UiConstants.dpiScale / 100;
	int itemHeight = 44 * UiConstants.dpiScale / 100;
	private int pinWidth = 24 * UiConstants.dpiScale / 100;
	private int pinHeight = 42 * UiConstants.dpiScale / 100;

	/**
	 * Its tipPanel is given a yellow background in the constructor.
	 */
	ScheduleRefresher theme = new ScheduleRefresher();
	/**
	 * Last UiConstants.scale applied by rescaleLayout. Starting at 0 means the first call always
	 * rebuilds fonts and menus unless scale is 0.
	 */
	int appliedScale = 0;
	private int rowHeight = 15;
	int idleTimeout = 1800;
	private Font font;
	/**
	 * Kept at 1 or 0 by setRunFlag, and only changed while the monitor thread is alive.
	 */
	int runFlag = 0;
	/**
	 * Set by stopMonitor to ask the running monitor thread to finish.
	 */
	boolean monitorDone = false;
	int pendingCount = 0;
	/**
	 * Holds at most five pending read commands, because queueRead sends the batch as soon as more
	 * than four are waiting. Device ids, commands and replies share each slot index.
	 */
	private ResponseBuffer readQueue = new ResponseBuffer(this);
	private ResponseBuffer writeQueue = new ResponseBuffer(this);

	// canvas
	public String backgroundName = "";
	public String valueA = "0.0", valueB = "0.0";
	/**
	 * Indexed by table row. A null slot means no device in that row, and every loop over the
	 * canvas skips such slots.
	 */
	public IconButton[] deviceIcons = new IconButton[128];
	/**
	 * Created together with the matching deviceIcons entry in addDevice, so code that reaches a
	 * non-null icon also reads this label without a null check.
	 */
	public JLabel[] occupiedLabels = new JLabel[128];
	PendingValue[] pendingValues = new PendingValue[128];
	private int addedCount = 0;

	// sub dialogs
	ScheduleFrame managementDialog;
	ZoneControlFrame scheduleDialog;
	private ButtonCommandListener menuListener;
	JPopupMenu menu;
	JPopupMenu configMenu;
	private ResetCommandListener configMenuListener;
	/**
	 * Item 0 becomes the only entry of configMenu in rescaleLayout.
	 */
	String[] configMenuItems = { "Load New Layout File" };
	boolean usbOpen = false;

	EnergyMeterFrame consumptionDialog;
	/**
	 * Order matters: rescaleLayout builds the popup items from indices 0 to 3 and gives each its
	 * own edition check and accelerator key.
	 */
	String[] menuTitles = { "Configuration Setup", "Monitoring & Control", "Program Schedules", "Energy Data" };

	SettingsDialog configDialog;
	boolean configDirty = false;
	QuickSetupPanel quickSetupPanel;
	BasicConfigPanel basicConfigPanel;
	AdvancedSettingsPanel advancedConfigPanel;

	// listeners
	private MouseAdapter canvasMouseHandler = new DragScrollListener(this);
	MouseAdapter deviceMouseHandler = new CellDragListener(this);

	/**
	 * Builds the whole view at once: loads every icon, lays out the control panel in five grid
	 * rows, and attaches the listeners. The pin icons must load before any addDevice call.
	 */
	public DevicePanel(JFrame frame, Main mainApp, GatewaySettings settings) {
		super();
		String[] names = { placeholderText, usbPortLabel };
		this.mainApp = mainApp;
		this.frame = frame;
		gatewayHost = settings;
		// Every one of the 128 slots gets an object up front, so other code can use any device
		// index without a null check.
		for (int i = 0; i < pendingValues.length; i++) {
			pendingValues[i] = new PendingValue();
		}

		theme.tipPanel.setBackground(Color.yellow);
		splitPane = new SplitPaneWrapper(this, JSplitPane.HORIZONTAL_SPLIT);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(250);

		new LayoutImageLoader(this.frame);

		// canvas
		canvas = new CanvasPanel(new BufferedImage(500, 500,java.awt.image.BufferedImage.TYPE_INT_ARGB));
		canvas.setBackground(Color.WHITE);
		canvas.addMouseMotionListener(canvasMouseHandler);
		canvas.addMouseListener(canvasMouseHandler);
		canvasScroll = new JScrollPane(canvas);
		canvasScroll.getVerticalScrollBar().setUnitIncrement(50); 
		canvasScroll.getHorizontalScrollBar().setUnitIncrement(50);

		// replace the default wheel scrolling with a custom wheel listener
		canvasScroll.setWheelScrollingEnabled(false);
		// Removes the scroll pane's default wheel handler, which assumes at least one listener is
		// present, so that GraphMouseWheelListener alone handles the wheel.
		canvasScroll.removeMouseWheelListener(canvasScroll.getMouseWheelListeners()[0]);

		canvasScroll.addMouseWheelListener(new GraphMouseWheelListener(this));

		splitPane.setRightComponent(canvasScroll);

		gatewayLabel = new JLabel("Gateway");
		gatewayLabel.setPreferredSize(new Dimension(30 * UiConstants.dpiScale / 100, 20 * UiConstants.dpiScale / 100));
		// loadIcon returns null for a missing resource, so getImage then throws a
		// NullPointerException. The catch prints it and ends the program, so the view never runs
		// without its pin images.
		try {
			ImageIcon gatewayIcon = loadIcon("resources/gatewayMgmtIcon.jpg");
			Image gatewayScaled = gatewayIcon.getImage().getScaledInstance(38 * UiConstants.dpiScale / 100,
					24 * UiConstants.dpiScale / 100, Image.SCALE_SMOOTH);

			gatewayLabel.setIcon(new ImageIcon(gatewayScaled));
			gatewayLabel.setToolTipText("Open Gateway Management Panel");

			ImageIcon redPinIcon = loadIcon("resources/BrightRedPin.png");
			Image redPinScaled = redPinIcon.getImage().getScaledInstance(pinWidth, pinHeight, Image.SCALE_SMOOTH);
			brightRedIcon = new ImageIcon(redPinScaled);

			ImageIcon greenOnSource = loadIcon("resources/GreenOnPin.png");
			Image greenOnScaled = greenOnSource.getImage().getScaledInstance(pinWidth, pinHeight, Image.SCALE_SMOOTH);
			greenOnIcon = new ImageIcon(greenOnScaled);

			ImageIcon greenOffSource = loadIcon("resources/GreenOffPin.png");
			Image greenOffScaled = greenOffSource.getImage().getScaledInstance(pinWidth, pinHeight, Image.SCALE_SMOOTH);
			greenOffIcon = new ImageIcon(greenOffScaled);

			ImageIcon brownSource = loadIcon("resources/BrownPin.png");
			Image brownScaled = brownSource.getImage().getScaledInstance(pinWidth, pinHeight, Image.SCALE_SMOOTH);
			brownIcon = new ImageIcon(brownScaled);

			ImageIcon redPinSource = loadIcon("resources/BrightRedPin.png");
			Image redPinSourceScaled = redPinSource.getImage().getScaledInstance(pinWidth, pinHeight,
					Image.SCALE_SMOOTH);
			brightRedIcon = new ImageIcon(redPinSourceScaled);

			ImageIcon occupiedSource = loadIcon("resources/occupiedIcon.png");
			// The occupied marker is square, pinWidth by pinWidth, and matches the square bounds
			// that addDevice gives occupiedLabels.
			Image occupiedScaled = occupiedSource.getImage().getScaledInstance(pinWidth, pinWidth, Image.SCALE_SMOOTH);
			occupiedIcon = new ImageIcon(occupiedScaled);
		} catch (Exception e) {
			System.out.println(e);
			System.exit(1);
		}
		addressField.setEditable(false);

		gatewayLabel.addMouseListener(new RestoreWindowListener(this, mainApp));
		serialLink = new DeviceLink(self);

		// status label
		statusLabel = new JLabel();
		statusLabel.setOpaque(true);
		statusLabel.setHorizontalAlignment(SwingConstants.CENTER);

		// connect button
		connectButton = new JButton("CONNECT");
		connectButton.setToolTipText("Connecct to the IP Gateway");

		controlPanel = new JPanel();
		controlPanel.setLayout(new GridBagLayout());

		// One constraints object is reused for every cell, so each block sets only the fields it
		// changes. Any field a block leaves alone keeps the value from the block before it.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.weightx = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Row 0: the read-only address field spans columns 0 to 2 and stretches horizontally, and
		// the gateway icon label takes column 3.
		gridBagConstraints.gridwidth = 3;

		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(2, 2, 2, 0);
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;

		controlPanel.add(addressField, gridBagConstraints);

		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		controlPanel.add(gatewayLabel, gridBagConstraints);

		// Row 1: the connect button sits in column 0, and the status label fills columns 1 to 3.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;

		gridBagConstraints.insets = new Insets(0, 2, 5, 0);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.weighty = 0;

		gridBagConstraints.gridx = 0;
		controlPanel.add(connectButton, gridBagConstraints);

		gridBagConstraints.weightx = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridwidth = 3;

		controlPanel.add(statusLabel, gridBagConstraints);
		connectButton.addActionListener(new ConnectButtonListener(this));

		autoDisconnectBox = new JCheckBox("Auto-Disconnect After: ");
		autoDisconnectBox.setFocusPainted(false);
		autoDisconnectBox.setSelected(true); // default
		autoDisconnectBox.addActionListener(new TimeoutCheckListener(this));

		// Row 2: the auto-disconnect checkbox spans columns 0 and 1, and its number field is
		// anchored east in column 2.
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;

		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.gridx = 0;
		controlPanel.add(autoDisconnectBox, gridBagConstraints);

		autoDisconnectField = new JTextField();
		autoDisconnectField.setMinimumSize(
				new Dimension(60 * UiConstants.scale / 100, 16 * UiConstants.scale / 100));
		autoDisconnectField.setPreferredSize(
				new Dimension(60 * UiConstants.scale / 100 - 1, 16 * UiConstants.scale / 100));
		// Blank spaces give the field initial content until a timeout value is written into it.
		autoDisconnectField.setText("            ");

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		controlPanel.add(autoDisconnectField, gridBagConstraints);
		autoDisconnectField.addActionListener(new TimeoutFieldListener(this));
		autoDisconnectField.addFocusListener(new TimeoutFocusListener(this));

		// Id Table View
		deviceTableModel.setSession(this);

		deviceTable = deviceTableModel.createTable();
		// A minimum width of 0 lets column 3 be dragged down to nothing.
		deviceTable.getColumnModel().getColumn(3).setMinWidth(0);
		tableScroll = new JScrollPane(deviceTable);

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;

		gridBagConstraints.insets = new Insets(2, 2, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		// Weight 0.8 on row 3 gives the table nearly all the extra vertical space, while the
		// button row below keeps weight 0.
		gridBagConstraints.weighty = 0.8;
		controlPanel.add(tableScroll, gridBagConstraints);

		buttonPanel = new JPanel();

		editButton = new JButton("Edit");
		editButton.setToolTipText("Add or Edit ID at the selected row");
		editButton.addActionListener(new EditDeviceListener(this));

		deleteButton = new JButton("Delete");
		deleteButton.setToolTipText("Delete the device at the selected row");

		JFrame ownerFrame = frame;
		deleteButton.addActionListener(new DeleteDeviceListener(this, ownerFrame));

		menuButton = new JButton("Menu");
		menuButton.setToolTipText("Config & Setup Zone Controller");
		menuButton.addMouseListener(new PopupMouseListener(this));

		buttonPanel.add(editButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(menuButton);

		// button panel
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;

		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.PAGE_END;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 0.0;
		controlPanel.add(buttonPanel, gridBagConstraints);
		Dimension dimension = new Dimension(200, 100);

		controlPanel.setPreferredSize(new Dimension(300, 400));
		controlPanel.setMinimumSize(dimension);
		canvasScroll.setMinimumSize(dimension);
		splitPane.setLeftComponent(controlPanel);
		splitPane.setPreferredSize(new Dimension(800, 500));

		// status dialog
		overlayPanel = new StatusDialog(this);
		overlayPanel.addFocusListener(new GraphFocusListener(this));
	}

	public final void startMonitor() {
		// Each call starts a new CountdownThread. Nothing here checks for one that is already
		// running.
		CountdownThread monitor = new CountdownThread(this);

		monitor.start();
	}

	/**
	 * Runs only when scale differs from the last applied value. appliedScale starts at 0, so the
	 * first call does the work unless scale is 0. Sizes are integer percentages, e.g. a 10-point
	 * font at 150 becomes 15.
	 */
	public final void rescaleLayout() {
		// Compares against the global scale rather than a parameter, so increaseScale and
		// decreaseScale must change UiConstants.scale before calling this.
		if (appliedScale != UiConstants.scale) {
			appliedScale = UiConstants.scale;

			this.font = new Font("Tahoma", Font.PLAIN, 10 * this.appliedScale / 100);

			Insets panelMargins = this.getInsets();
			int oldX = this.getX();
			int oldY = this.getY();
			int oldWidth = this.getWidth();
			int oldHeight = this.getHeight();

			this.setSize(panelMargins.left + panelMargins.right + oldWidth * this.appliedScale / 100,
					panelMargins.top + panelMargins.bottom + oldHeight * this.appliedScale / 100);

			this.setBounds(oldX * this.appliedScale / 100, oldY * this.appliedScale / 100,
					oldWidth * this.appliedScale / 100, oldHeight * this.appliedScale / 100);

			List<Component> controls = new ArrayList<>();

			// Only the direct children of controlPanel are resized, so widgets nested inside them
			// (such as the buttons in buttonPanel) are handled by the separate loop below.
			Component[] components = controlPanel.getComponents();
			for (Component component : components) {
				if (component instanceof JComponent) {

					int editOldX = component.getX();
					int editOldY = component.getY();
					int editOldWidth = component.getWidth();
					int editOldHeight = component.getHeight();

					component.setBounds(editOldX * this.appliedScale / 100, editOldY * this.appliedScale / 100,
							editOldWidth * this.appliedScale / 100, editOldHeight * this.appliedScale / 100);

					component.setFont(this.font);
				}
			}

			splitPane.setDividerLocation(250 * this.appliedScale / 100);

			Component[] panelItems = buttonPanel.getComponents();
			for (Component component : panelItems) {
				if (component instanceof JComponent) {
					JComponent component2 = (JComponent) component;

					int editOldX = component2.getX();
					int editOldY = component2.getY();
					int editOldWidth = component2.getWidth();
					int editOldHeight = component2.getHeight();

					component2.setBounds(editOldX * this.appliedScale / 100, editOldY * this.appliedScale / 100,
							editOldWidth * this.appliedScale / 100, editOldHeight * this.appliedScale / 100);

					component2.setFont(this.font);
				}
			}

			deviceTable.setFont(this.font);
			deviceTable.getTableHeader().setFont(this.font);
			deviceTable.setRowHeight(this.rowHeight * this.appliedScale / 100);

			DevicePanel handler = this;
			// The menu is rebuilt from scratch on every rescale, so the new font reaches each
			// item. The first three items are disabled when editionLevel is above 1, and Energy
			// Data only when it is above 3.
			this.menuListener = new ButtonCommandListener(handler);

			handler.menu = new JPopupMenu();

			StyledMenuItem configSetup = new StyledMenuItem(handler, handler.menuTitles[0]);
			if (Main.editionLevel > 1) {
				configSetup.setEnabled(false);
			} else {
				configSetup.setEnabled(true);
				configSetup.setMnemonic(KeyEvent.VK_C);
				configSetup.setAccelerator(
						KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK));
				configSetup.addActionListener(handler.menuListener);
			}
			handler.menu.add(configSetup);

			StyledMenuItem monitorControl = new StyledMenuItem(handler, handler.menuTitles[1]);
			if (Main.editionLevel > 1) {
				monitorControl.setEnabled(false);
			} else {
				monitorControl.setEnabled(true);
				monitorControl.setMnemonic(KeyEvent.VK_M);
				monitorControl.setAccelerator(
						KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK));
				monitorControl.addActionListener(handler.menuListener);
			}
			handler.menu.add(monitorControl);

			StyledMenuItem scheduleControl = new StyledMenuItem(handler, handler.menuTitles[2]);
			if (Main.editionLevel > 1) {
				scheduleControl.setEnabled(false);
			} else {
				scheduleControl.setEnabled(true);
				scheduleControl.setMnemonic(KeyEvent.VK_P);
				scheduleControl.setAccelerator(
						KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK));
				scheduleControl.addActionListener(handler.menuListener);
			}
			handler.menu.add(scheduleControl);

			StyledMenuItem logControl = new StyledMenuItem(handler, handler.menuTitles[3]);
			if (Main.editionLevel > 3) {
				logControl.setEnabled(false);
			} else {
				logControl.setEnabled(true);
				logControl.setMnemonic(KeyEvent.VK_E);
				logControl.setAccelerator(
						KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK));
				logControl.addActionListener(handler.menuListener);
			}
			handler.menu.add(logControl);

			handler = this;
			handler.configMenuListener = new ResetCommandListener(handler);

			handler.configMenu = new JPopupMenu();

			StyledMenuItem restart = new StyledMenuItem(handler, handler.configMenuItems[0]);
			restart.addActionListener(handler.configMenuListener);
			handler.configMenu.add(restart);
		}
	}

	public final void clearRow(int row) {
		// Column 0 becomes null rather than false. Columns 1 to 3 are blanked, and the icon is
		// taken off the canvas with its slot set to null, which marks the row as empty for the
		// rest of the panel.
		deviceTable.setValueAt("", row, 1);
		deviceTable.setValueAt(null, row, 0);
		deviceTable.setValueAt("", row, 2);
		deviceTable.setValueAt("", row, 3);

		if (this.deviceIcons[row] != null) {
			canvas.remove(this.deviceIcons[row]);
			this.deviceIcons[row] = null;
		}
		// The repaint is queued on the event thread, so it runs after the current event finishes.
		Runnable repaintTask = new RepaintGraphRunnable(this);

		SwingUtilities.invokeLater(repaintTask);
	}

	public final void stopMonitor() {

		// Asks the thread to stop, then waits in 10 ms steps for up to 500 checks, about 5
		// seconds. The reference is dropped whether or not the thread has ended by then.
		if (monitorThread != null && monitorThread.isAlive()) {
			this.monitorDone = true;
			for (int i = 0; i < 500; i++) {
				if (!monitorThread.isAlive()) {
					this.monitorDone = true;
					break;
				}
				try {
					Thread.sleep(10);
				} catch (Exception localException) {
				}
			}
			monitorThread = null;
		}
	}

	public final void setRunFlag(boolean flag) {
		if ((monitorThread != null) && (monitorThread.isAlive())) {
			if (flag) {
				runFlag = 1;
			} else {
				runFlag = 0;
			}
		}
	}

	public final int getRunFlag() {
		return this.runFlag;
	}

	/**
	 * Adds device id to the read batch and sends the batch when flush is true or more than four
	 * are queued. Passing a negative id with flush true only sends what is waiting. A flush with
	 * an empty queue returns at once. The id must have an icon, because its caption is parsed as a
	 * hex address.
	 */
	public final void queueRead(int id, boolean flush) {
		if (!this.serialLink.connected)
			return;

		if ((flush) && (this.readQueue.count == 0))
			return;

		if ((flush) || (this.readQueue.count > 4)) {
			// First pass: sends the queued RX$0001 commands. DeviceLink.sendBatch fills
			// readQueue.texts with one reply per slot over the inclusive range 0 to count-1.
			this.serialLink.sendBatch(this.readQueue.names, this.readQueue.texts, 0, this.readQueue.count - 1);

			for (int i = 0; i < this.readQueue.count; i++) {
				String response = this.readQueue.texts[i];

				// A missing reply, or one under 9 characters, shows "~~~" in column 2. Otherwise
				// the text between the first 6 characters and the last 3 is kept: a 12-character
				// reply gives the 3 characters at positions 6 to 8.
				if ((response == null) || (response.length() < 9)) {
					int dataIndex = this.readQueue.ids[i];

					deviceTable.setValueAt("~~~", dataIndex, 2);
				} else {
					int deviceId = this.readQueue.ids[i];
					String payload = response.substring(6, response.length() - 3);

					deviceTable.setValueAt(payload, deviceId, 2);

					deviceTable.repaint();
				}
			}
			if (serialLink.connected) {
				// Second pass: the same slots are reused with RX$0002 commands to the same
				// addresses. Their payloads go to column 3, and failures mark the icon hovered and
				// put "~~~" in column 2.
				for (int i = 0; i < this.readQueue.count; i++) {
					int deviceId = this.readQueue.ids[i];
					this.readQueue.names[i] = this.serialLink.buildCommand("RX$0002",
							DeviceLink.parseHex(this.deviceIcons[deviceId].caption));
				}
				this.serialLink.sendBatch(this.readQueue.names, this.readQueue.texts, 0, this.readQueue.count - 1);

				for (int i = 0; i < this.readQueue.count; i++) {
					String response = this.readQueue.texts[i];
					if ((response == null) || (response.length() < 9)) {
						int deviceId = this.readQueue.ids[i];

						this.deviceIcons[deviceId].setHovered(true);
						deviceTable.setValueAt("~~~", deviceId, 2);
					} else {
						int deviceId = this.readQueue.ids[i];
						String payload = response.substring(6, response.length() - 3);

						deviceTable.setValueAt(payload, deviceId, 3);
					}

				}

				deviceTable.repaint();
			}

			// Resetting the count empties the batch before the new id is appended, so after a
			// flush that id starts the next batch at slot 0.
			this.readQueue.count = 0;
		}

		if (id >= 0) {
			int newIndex = this.readQueue.count;
			this.readQueue.ids[newIndex] = id;

			this.readQueue.names[newIndex] = this.serialLink.buildCommand("RX$0001",
					DeviceLink.parseHex(this.deviceIcons[id].caption));

			this.readQueue.count += 1;
		}
	}

	/**
	 * Sends whatever writeQueue holds and turns each reply into icon state. It returns at once
	 * when disconnected or when the queue is empty.
	 */
	public final void processStatus(int deviceSlot, boolean flush) {
		if (!this.serialLink.connected)
			return;

		if (this.writeQueue.count == 0)
			return;

		this.serialLink.sendBatch(this.writeQueue.names, this.writeQueue.texts, 0, this.writeQueue.count - 1);

		for (int i = 0; i < this.writeQueue.count; i++) {
			String result = this.writeQueue.texts[i];

			// Replies under 10 characters count as failures: the row shows "~~~" and the icon is
			// marked hovered, which the success path clears again.
			if ((result == null) || (result.length() < 10)) {
				int deviceId = this.writeQueue.ids[i];

				deviceTable.setValueAt("~~~", deviceId, 2);
				this.deviceIcons[deviceId].setHovered(true);
			} else {
				int deviceId = this.writeQueue.ids[i];

				// Characters 5 and 6 are read as a hex mode byte, and bit 0x4 sets the icon's
				// selected state. For example "0C" gives 12, and 12 & 4 = 4, so the icon is
				// selected.
				String modeText = result.substring(5, 7);
				int mode = DeviceLink.parseHex(modeText);

				if ((mode & 0x4) != 0) {
					this.deviceIcons[deviceId].setSelected(true);
				} else {
					this.deviceIcons[deviceId].setSelected(false);
				}
				this.deviceIcons[deviceId].setHovered(false);
			}
		}
		this.writeQueue.count = 0;
	}

	public final void closeDialogs() {
		// Despite the name, nothing is closed here: each visible dialog is brought back to normal
		// state and given focus.
		if ((this.managementDialog != null) && (this.managementDialog.isVisible())) {
			managementDialog.setState(ScheduleFrame.NORMAL);
			managementDialog.requestFocus();
		}
		if ((configDialog != null) && (configDialog.isVisible())) {
			configDialog.requestFocus();
		}
		if ((consumptionDialog != null) && (consumptionDialog.isVisible())) {
			consumptionDialog.setState(EnergyMeterFrame.NORMAL);
			consumptionDialog.requestFocus();
		}
	}

	public final void loadBackground(String imagePath) {

		System.out.println("Loading background=" + imagePath);

		LayoutImageLoader loader = new LayoutImageLoader(this.frame);

		// On success the image goes to the canvas and its path is kept. If loading fails but the
		// loader still reports a non-empty path, the path is stored and the view is refitted
		// instead.
		if (loader.loadImage(imagePath)) {
			this.backgroundImage = loader.image;
			this.canvas.setBackgroundImage(this.backgroundImage);

			this.backgroundName = loader.imagePath;
		} else if (!loader.imagePath.equals("")) {
			this.backgroundName = loader.imagePath;
			fitToView();
		}
	}

	public final void setConnected(boolean connected) {

		if (connected) {
			connectButton.setText("Disconnect");

			// Connected text depends on the monitor thread: a live thread shows the on-line state
			// on dark green, and otherwise the plain connected text keeps the label's current
			// background.
			if ((this.monitorThread != null) && (this.monitorThread.isAlive())) {
				this.statusLabel.setText("On-Line Monitoring");
				this.statusLabel.setBackground(new Color(0, 64, 0));
			} else {
				this.statusLabel.setText("Connected to Gateway");
			}
		} else {
			if(usbOpen) {
				statusLabel.setText("USB port closed");
			}else {
				this.statusLabel.setText("Disconnected from Gateway");
			}
			this.statusLabel.setBackground(Color.darkGray);
			connectButton.setText("CONNECT");

			// On disconnect every present device is reset: the icon returns to its default look,
			// the occupied marker is hidden, and any "~~~" failure mark in column 2 is cleared
			// while other values stay.
			for (int i = 0; i < 128; i++) {
				if (deviceIcons[i] != null) {
					deviceIcons[i].resetIcon();

					occupiedLabels[i].setVisible(false);
					if (deviceTable.getValueAt(i, 2).equals("~~~")) {
						deviceTable.setValueAt("", i, 2);
					}
				}
			}
			canvas.repaint();
		}
	}

	public final void setPortName(String name) {
		addressField.setText(name);
	}

	public final void clearDevices() {

		for (int i = 0; i < 128; i++) {
			if (deviceIcons[i] != null) {
				canvas.remove(deviceIcons[i]);
				deviceIcons[i] = null;
			}
		}
		canvas.repaint();
		// Icon slots are emptied before the table rows are cleared. The occupiedLabels entries are
		// left in place.
		deviceTableModel.tableModel.clearRows();
	}

	/**
	 * data[i] fills table column i+1, so data needs at least columnCount-1 entries. data[0] is
	 * also the icon caption, and data[3] and data[4] are the unscaled x and y that refreshLayout
	 * later reads back from columns 4 and 5.
	 */
	public final void addDevice(int id, String data[]) {
		this.addedCount += 1;
		for (int col = 1; col < deviceTable.getModel().getColumnCount(); col++) {
			deviceTable.getModel().setValueAt(data[col - 1], id, col);
		}
		deviceIcons[id] = new IconButton(greenOnIcon, greenOffIcon, brownIcon, brightRedIcon);
		deviceIcons[id].setCaption(data[0]);
		deviceIcons[id].setIndex(id);

		occupiedLabels[id] = new JLabel();
		occupiedLabels[id].setIcon(occupiedIcon);
		occupiedLabels[id].setVisible(false);
		occupiedLabels[id].setToolTipText("Space is Occupied");

		if (id == 0) {
			deviceTable.setValueAt(Boolean.valueOf(false), id, 0);
			deviceIcons[id].setHighlighted(false);
		} else {
			deviceTable.setValueAt(Boolean.valueOf(false), id, 0);
			deviceIcons[id].setHighlighted(false);
		}
		// The icon's bottom centre sits at (x, y), with the occupied marker just to its right.
		// With itemWidth 26 and itemHeight 44, point (100, 200) gives icon bounds (87, 156, 26,
		// 44) and marker bounds (113, 156, 26, 26). A non-numeric coordinate is printed, and the
		// icon stays in the array but is never added to the canvas.
		try {
			int xLocation = Integer.parseInt(data[3]);
			int yLocation = Integer.parseInt(data[4]);
			deviceIcons[id].setBounds(xLocation - this.itemWidth / 2, yLocation - this.itemHeight, this.itemWidth,
					this.itemHeight);
			deviceIcons[id].addMouseListener(this.deviceMouseHandler);
			deviceIcons[id].addMouseMotionListener(this.deviceMouseHandler);

			canvas.addItem(deviceIcons[id]);

			occupiedLabels[id].setBounds(xLocation + this.itemWidth / 2, yLocation - this.itemHeight, this.itemWidth,
					this.itemWidth);
			canvas.addItem(occupiedLabels[id]);
		} catch (Exception e) {
			System.out.print(e);
		}
	}

	/**
	 * Repositions every present icon from the unscaled coordinates in table columns 4 and 5 times
	 * scale: at scale 1.2 a stored x of 100 becomes 120. Because positions come from the table
	 * each time, repeated zooms do not accumulate rounding error.
	 */
	private void refreshLayout() {
		for (int id = 0; id < deviceIcons.length; id++) {
			if (deviceIcons[id] != null) {
				String data = String.valueOf(deviceTable.getModel().getValueAt(id, 4));
				String value = String.valueOf(deviceTable.getModel().getValueAt(id, 5));

				int x = (int) (Integer.parseInt(data) * scale);
				int y = (int) (Integer.parseInt(value) * scale);
				deviceIcons[id].setBounds(x - itemWidth / 2, y - itemHeight, itemWidth,
						itemHeight);
				occupiedLabels[id].setBounds(x + itemWidth / 2, y - itemHeight, itemWidth,
						itemWidth);
			}
		}
		canvas.setScale(scale);
		canvas.revalidate();
		canvasScroll.setPreferredSize(canvas.getSize());
		this.repaint();
	}

	public final void zoomIn() {
		// Each step multiplies by 1.2 with no upper limit.
		scale *= 1.2;
		refreshLayout();
	}

	public final void zoomOut() {
		// Shrinking stops once scale is no longer above 0.2, so the smallest reachable value is
		// just under that: 0.21 becomes 0.189, and further calls do nothing.
		if (scale > 0.2) {
			scale *= 0.9;
			refreshLayout();
		}
	}

	/**
	 * Picks the smaller of the width and height ratios, so the whole layout fits the viewport. A
	 * 600x400 viewport over a 1200x1000 canvas gives ratios 0.5 and 0.4, so scale becomes 0.4.
	 */
	public final void fitToView() {
		try {
			Dimension dimension = canvas.getCanvasSize();

			Dimension scroll = this.canvasScroll.getViewport().getSize();

			double scaleX = (double) scroll.width / dimension.width;
			double scaleY = (double) scroll.height / dimension.height;

			if (scaleX < scaleY) {
				scale = ((double) scaleX);
			} else {
				scale = ((double) scaleY);
			}
			refreshLayout();
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	@Override
	public void repaint() {
		super.repaint();
	}

	public final SplitPaneWrapper getSplitPane() {
		return splitPane;
	}

	/**
	 * A missing device is created first at a default position scaled by UiConstants.scale, so its icon and
	 * label exist before the caption is set.
	 */
	public final void setDeviceName(int id, String deviceName) {
		// Placeholder data has empty middle columns, and the default position is given as strings
		// because addDevice parses data[3] and data[4].
		if (deviceIcons[id] == null)
			addDevice(id, new String[] { deviceName, "", "", String.valueOf(24 * UiConstants.scale / 100),
					String.valueOf(42 * UiConstants.scale / 100) });
		deviceIcons[id].setCaption(deviceName);
		deviceIcons[id].repaint();
		occupiedLabels[id].repaint();

		// Every rename also refreshes the other gateway tables in the main body panel and sets the
		// global loaded flag.
		mainApp.bodyPanel.syncGatewayTables();
		Main.loaded = true;
	}

	public final void selectDevice(int row) {
		// Highlights only the icon of the given row and clears every other present icon, then
		// moves the table selection through the model.
		for (int index = 0; index < deviceTable.getRowCount(); index++) {
			if (deviceIcons[index] != null) {
				if (index == row) {
					deviceIcons[row].setHighlighted(true);
				} else {
					deviceIcons[index].setHighlighted(false);
				}
			}
		}
		deviceTableModel.tableModel.selectRow(row);

		controlPanel.repaint();
	}

	/**
	 * Switches the link to USB mode with a new SerialSetupWindow. An empty result from
	 * getUsbAddress starts USB polling, and any other text is shown in the address field instead.
	 */
	final void connectUsb() {
		usbOpen = true; 
		serialLink.usbMode = true;
		serialLink.usbLink = new SerialSetupWindow(serialLink);
		serialLink.lastError = serialLink.usbLink.getUsbAddress();
		
		if (serialLink.lastError.equals("")) {
			serialLink.startUsbPoll();
		} else
			serialLink.owner.setPortName(serialLink.lastError);
	}

	public final void showManagement() {
		// Unavailable above edition level 1. The frame is built once and reused, with the current
		// table selection passed in on each call.
		if (Main.editionLevel > 1) {
			return;
		}
		if (this.managementDialog == null)
			this.managementDialog = new ScheduleFrame(this.mainApp, self);
		this.managementDialog.selectedRow = this.deviceTable.getSelectedRow();
		this.managementDialog.setVisible(true);

		// Centres the dialog over the owner frame. A negative coordinate is replaced by 10 so the
		// dialog does not start off-screen to the left or top.
		int left = this.frame.getX() + this.frame.getWidth() / 2 - this.managementDialog.getWidth() / 2;
		if (left < 0) {
			left = 10;
		}
		int top = this.frame.getY() + this.frame.getHeight() / 2 - this.managementDialog.getHeight() / 2;
		if (top < 0) {
			top = 10;
		}
		this.managementDialog.setLocation(left, top);
	}

	public final void showConsumption() {
		int row = deviceTable.getSelectedRow();

		if ((row < 0) || (deviceIcons[row] == null)) {
			MessageDialog dialog = new MessageDialog(this.frame, "No Device Selected Error",
					"Please click to select a valid device", "before calling this function");

			dialog.setVisible(true);
			return;
		}
		String name = "Electricity Consumption for ID=" + deviceIcons[row].getCaption();

		// A new frame is built on every call and replaces the previous reference. The device
		// address is the icon caption parsed as hex.
		consumptionDialog = new EnergyMeterFrame(name, serialLink,
				DeviceLink.parseHex(deviceIcons[row].getCaption()));
		consumptionDialog.devicePanel = self;
		consumptionDialog.setSize(600 * UiConstants.scale / 100, 500 * UiConstants.scale / 100);

		int left = this.frame.getX() + this.frame.getWidth() / 2 - this.consumptionDialog.getWidth() / 2;
		if (left < 0) {
			left = 10 * UiConstants.scale / 100;
		}
		int top = this.frame.getY() + this.frame.getHeight() / 2 - this.consumptionDialog.getHeight() / 2;
		if (top < 0) {
			top = 10 * UiConstants.scale / 100;
		}
		this.consumptionDialog.setLocation(left, top);
		this.consumptionDialog.setVisible(true);
		// Runs last, so the final position is the screen centre rather than the frame-relative one
		// computed above.
		this.consumptionDialog.setLocationRelativeTo(null); // center the dialog
	}

	/**
	 * The selected row must be valid and have an icon; otherwise an error dialog is shown. The
	 * dialog and its three tabs are built once, and later calls only pass the new device id to
	 * each tab.
	 */
	public final void showConfig() {
		int row = deviceTable.getSelectedRow();

		if ((row < 0) || (deviceIcons[row] == null)) {
			MessageDialog dialog = new MessageDialog(this.frame, "No Device Selected Error",
					"Please click to select a valid device", "before calling this function");

			dialog.setVisible(true);
			return;
		}
		String deviceId = deviceIcons[row].getCaption();

		if (configDialog == null) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

			int width = 490 * UiConstants.scale / 100;
			int height = 560 * UiConstants.scale / 100;

			configDialog = new SettingsDialog(this.frame, self, false);

			configDialog.setLocation(this.frame.getX() + 10 * UiConstants.scale / 100,
					frame.getY() + 10 * UiConstants.scale / 100);
			configDialog.setSize(width, height);
			configDialog.tabbedPane.addChangeListener(new TabChangeListener(this));

			quickSetupPanel = new QuickSetupPanel(frame, self);
			quickSetupPanel.deviceId = deviceId;
			quickSetupPanel.applyScale();
			this.configDialog.tabbedPane.addTab("Quick Setup", quickSetupPanel);

			basicConfigPanel = new BasicConfigPanel(this.frame, self, row);
			basicConfigPanel.setDevice(deviceId, row);
			basicConfigPanel.applyScale();

			this.configDialog.tabbedPane.addTab("Basic Config.", basicConfigPanel);

			advancedConfigPanel = new AdvancedSettingsPanel(this.frame, self);
			advancedConfigPanel.deviceId = deviceId;
			advancedConfigPanel.rescaleLayout();

			this.configDialog.tabbedPane.addTab("Advanced Config.", advancedConfigPanel);
			
			this.configDialog.tabbedPane.setSelectedIndex(0);
		}

		quickSetupPanel.deviceId = deviceId;

		basicConfigPanel.setDevice(deviceId, row);

		advancedConfigPanel.deviceId = deviceId;

		configDialog.setTitle("Configure & Setup Device ID=" + deviceId);
		configDialog.setVisible(true);
		this.configDirty = false;

		// Shows only the panel of the selected tab and hides the other two. Index -1 (no tab)
		// leaves all three as they are.
		int index = this.configDialog.tabbedPane.getSelectedIndex();

		if (index >= 0) {
			switch (index) {
			case 0:
				if (quickSetupPanel != null) {
					quickSetupPanel.setVisible(true);
				}

				if (basicConfigPanel != null) {
					basicConfigPanel.setVisible(false);
				}

				if (advancedConfigPanel != null) {
					advancedConfigPanel.setVisible(false);
				}
				break;

			case 1:
				if (quickSetupPanel != null) {
					quickSetupPanel.setVisible(false);
				}

				if (basicConfigPanel != null) {
					basicConfigPanel.setVisible(true);
				}

				if (advancedConfigPanel != null) {
					advancedConfigPanel.setVisible(false);
				}
				break;

			case 2:
				if (quickSetupPanel != null) {
					quickSetupPanel.setVisible(false);
				}

				if (basicConfigPanel != null) {
					basicConfigPanel.setVisible(false);
				}

				if (advancedConfigPanel != null) {
					advancedConfigPanel.setVisible(true);
				}
			}
		}
	}

	/**
	 * Requires showConfig to have built the dialog and its three panels at least once, since none
	 * of them are null-checked here.
	 */
	public final void resizeConfig() {
		configDialog.setSize(500 * UiConstants.scale / 100, 560 * UiConstants.scale / 100);

		quickSetupPanel.applyScale();
		basicConfigPanel.applyScale();
		advancedConfigPanel.rescaleLayout();

		configDialog.layoutTabs();
	}

	public final void showSchedule() {
		// Allowed up to edition level 2, one level more than showManagement. The frame is created
		// once, with the row selected at that first call, and later calls only pass the new zone
		// id and row.
		if (Main.editionLevel > 2) {
			return;
		}
		int row = this.deviceTable.getSelectedRow();

		if ((row < 0) || (this.deviceIcons[row] == null)) {
			MessageDialog dialog = new MessageDialog(this.frame, "No Device Selected Error",
					"Please click to select a valid device", "before calling this function");

			dialog.setVisible(true);
			return;
		}
		if (this.scheduleDialog == null) {
			this.scheduleDialog = new ZoneControlFrame(this.frame, self, row);
			// Fixed offsets of 300 and 100 pixels from the owner frame, with no scaling, set only
			// when the frame is first created.
			this.scheduleDialog.setLocation(this.frame.getX() + 300, this.frame.getY() + 100);
		}

		String deviceName = this.deviceIcons[row].getCaption();

		this.scheduleDialog.setZoneId(deviceName, row);
		this.scheduleDialog.setVisible(true);
	}

	/**
	 * Steps UiConstants.scale by 5% of dpiScale, capped at 200% of dpiScale. When a step passes the cap the
	 * value is clamped and the method returns without rescaling, so the layout catches up on the
	 * next change.
	 */
	public final void increaseScale() {

		UiConstants.scale += 5 * UiConstants.dpiScale / 100;

		if (UiConstants.scale > 200 * UiConstants.dpiScale / 100) {
			UiConstants.scale = 200 * UiConstants.dpiScale / 100;
			return;
		}
		rescaleLayout();
	}

	/**
	 * Mirror of increaseScale with a floor at 50% of dpiScale. At dpiScale 100 each call lowers
	 * scale by 5, and a step below 50 clamps to 50 and returns without rescaling.
	 */
	public final void decreaseScale() {

		UiConstants.scale -= 5 * UiConstants.dpiScale / 100;

		if (UiConstants.scale < 50 * UiConstants.dpiScale / 100) {
			UiConstants.scale = 50 * UiConstants.dpiScale / 100;
			return;
		}
		rescaleLayout();
	}

	/**
	 * Looks up a class-path resource. The relative path resolves against this class's package, so
	 * a missing file yields null after the message is printed to standard error.
	 */
	private static ImageIcon loadIcon(String path) {

		URL iconUrl = DevicePanel.class.getResource(path);

		if (iconUrl != null) {
			return new ImageIcon(iconUrl);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
}
