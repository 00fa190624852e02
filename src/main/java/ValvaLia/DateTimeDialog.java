/*
 * A modal AWT dialog that shows the current date and time in editable fields, checks them and
 * sends them to the gateway as one command string. The shared modified flag drives refreshing:
 * setVisible(true) fires the auto-update checkbox's listeners, which set the flag and start a
 * thread that reloads the fields every second, and hiding the dialog clears the flag so that loop
 * ends. The set button, the cancel button and the weekday field share one MainActionListener.
 * Every text field sends its key events to a single DateTimeEscapeKeyListener.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public final class DateTimeDialog extends Dialog {
	/**
	 * Loop condition of AutoUpdateThread. It is true while auto-update is on and the dialog is
	 * shown, and false after hiding or unchecking.
	 */
	boolean modified;
	private DeviceLink gateway;
	/**
	 * Passed unchanged to gateway.sendCommand by validateAndSend. It starts at 1 and is
	 * package-visible.
	 */
	int sendMode;

	private JFrame owner;
	/**
	 * Makes addNotify apply the inset adjustment only once, even if the peer is created again.
	 */
	private boolean sized;

	private Panel panel;
	private TextField yearField;
	private TextField monthField;
	private TextField dayField;
	private TextField secondField;
	private TextField hourField;
	private TextField minuteField;
	TextField weekdayField;
	private JLabel yearLabel;
	private JLabel monthLabel;
	private JLabel dayLabel;
	private JLabel hourLabel;
	private JLabel minuteLabel;
	private JLabel secondLabel;
	private JLabel weekLabel;
	JLabel statusLabel;

	JButton setButton;
	JButton cancelButton;
	private JLabel weekdayNameLabel;
	JCheckBox utcCheckBox;
	JCheckBox autoUpdateCheckBox;
	/**
	 * Index 0 is a placeholder, so indexes 1 to 7 match Monday to Sunday in the weekday field.
	 * loadUtcTime also compares the formatter's English abbreviations against these entries.
	 */
	private String[] dayNames;
	/**
	 * Holds year, month, day and weekday in that order, filled by validateAndSend; timeValues
	 * holds hour, minute and second.
	 */
	private int[] dateValues;
	private int[] timeValues;
	private KeyListener keyListener;

	/**
	 * Places every component at absolute, scaled bounds inside a null-layout panel. The dialog
	 * starts hidden, with auto-update checked and UTC unchecked.
	 */
	private DateTimeDialog(JFrame owner, DeviceLink gateway) {
		super(owner);
		sendMode = 1;
		sized = false;
		panel = new Panel();
		yearField = new TextField();
		monthField = new TextField();
		dayField = new TextField();
		secondField = new TextField();
		hourField = new TextField();
		minuteField = new TextField();
		weekdayField = new TextField();
		yearLabel = new JLabel();
		monthLabel = new JLabel();
		dayLabel = new JLabel();
		hourLabel = new JLabel();
		minuteLabel = new JLabel();
		secondLabel = new JLabel();
		weekLabel = new JLabel();
		statusLabel = new JLabel();
		setButton = new JButton();
		cancelButton = new JButton();
		weekdayNameLabel = new JLabel();
		utcCheckBox = new JCheckBox("UTC Time");
		autoUpdateCheckBox = new JCheckBox("Auto Update");
		dayNames = new String[] { "Non", "Mon", "Tue", "Wed", "Thu", "Fri",
				"Sat", "Sun" };
		dateValues = new int[4];
		timeValues = new int[3];
		keyListener = new DateTimeEscapeKeyListener(this);
		this.owner = owner;
		this.gateway = gateway;
		// Sizes scale by UiConstants.scale as a percentage, with integer division: at 150, 12 becomes
		// 18.
		Font font = new Font("Dialog", 0, (12 * UiConstants.scale) / 100);
		Font font2 = new Font("Dialog", 1, (12 * UiConstants.scale) / 100);
		setFont(font);
		setLayout(null);
		// These bounds cover the content area only; addNotify later enlarges the dialog by the
		// window insets.
		setBounds(300, 200, (280 * UiConstants.scale) / 100, (190 * UiConstants.scale) / 100);
		// This goes through the overridden setVisible, which clears modified before any listener
		// exists.
		setVisible(false);
		panel.setLayout(null);
		add(panel);
		panel.setBackground(getBackground());
		panel.setBounds(0, 0, (280 * UiConstants.scale) / 100, (190 * UiConstants.scale) / 100);
		panel.add(yearField);
		yearField.addKeyListener(keyListener);
		yearField.setBounds((120 * UiConstants.scale) / 100, (36 * UiConstants.scale) / 100,
				(48 * UiConstants.scale) / 100, (24 * UiConstants.scale) / 100);
		panel.add(monthField);
		monthField.addKeyListener(keyListener);
		monthField.setBounds((24 * UiConstants.scale) / 100, (36 * UiConstants.scale) / 100,
				(30 * UiConstants.scale) / 100, (24 * UiConstants.scale) / 100);
		panel.add(dayField);
		dayField.setBounds((72 * UiConstants.scale) / 100, (36 * UiConstants.scale) / 100,
				(30 * UiConstants.scale) / 100, (24 * UiConstants.scale) / 100);
		dayField.addKeyListener(keyListener);
		panel.add(secondField);
		secondField.setBounds((120 * UiConstants.scale) / 100, (72 * UiConstants.scale) / 100,
				(30 * UiConstants.scale) / 100, (24 * UiConstants.scale) / 100);
		secondField.addKeyListener(keyListener);
		panel.add(hourField);
		hourField.setBounds((24 * UiConstants.scale) / 100, (72 * UiConstants.scale) / 100,
				(30 * UiConstants.scale) / 100, (24 * UiConstants.scale) / 100);
		hourField.addKeyListener(keyListener);
		panel.add(minuteField);
		minuteField.setBounds((72 * UiConstants.scale) / 100, (72 * UiConstants.scale) / 100,
				(30 * UiConstants.scale) / 100, (24 * UiConstants.scale) / 100);
		minuteField.addKeyListener(keyListener);
		panel.add(weekdayField);
		weekdayField.setBounds((192 * UiConstants.scale) / 100, (36 * UiConstants.scale) / 100,
				(30 * UiConstants.scale) / 100, (24 * UiConstants.scale) / 100);
		weekdayField.addKeyListener(keyListener);
		yearLabel.setFont(font);
		yearLabel.setText(UiConstants.yearText);
		yearLabel.setBounds((132 * UiConstants.scale) / 100, (15 * UiConstants.scale) / 100,
				(50 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		panel.add(yearLabel);
		monthLabel.setFont(font);
		monthLabel.setText(UiConstants.monthText);
		monthLabel.setBounds((24 * UiConstants.scale) / 100, (15 * UiConstants.scale) / 100,
				(50 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		panel.add(monthLabel);
		dayLabel.setFont(font);
		dayLabel.setText(UiConstants.dayText);
		dayLabel.setBounds((77 * UiConstants.scale) / 100, (15 * UiConstants.scale) / 100,
				(50 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		panel.add(dayLabel);
		hourLabel.setFont(font);
		hourLabel.setText(UiConstants.hourText);
		hourLabel.setBounds((24 * UiConstants.scale) / 100, (100 * UiConstants.scale) / 100,
				(50 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		panel.add(hourLabel);
		minuteLabel.setFont(font);
		minuteLabel.setText(UiConstants.minuteText);
		minuteLabel.setBounds((72 * UiConstants.scale) / 100, (100 * UiConstants.scale) / 100,
				(50 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		panel.add(minuteLabel);
		secondLabel.setFont(font);
		secondLabel.setText(UiConstants.secondText);
		secondLabel.setBounds((120 * UiConstants.scale) / 100, (100 * UiConstants.scale) / 100,
				(50 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		panel.add(secondLabel);
		weekLabel.setFont(font);
		weekLabel.setText("1-7day");
		weekLabel.setHorizontalAlignment(JLabel.CENTER);
		weekLabel.setBounds((180 * UiConstants.scale) / 100, (15 * UiConstants.scale) / 100,
				(52 * UiConstants.scale) / 100, (20 * UiConstants.scale) / 100);
		panel.add(weekLabel);
		statusLabel.setFont(font);
		// The label is opaque with the panel's background and white text; it starts empty, and
		// showContacting fills it.
		statusLabel.setOpaque(true);
		statusLabel.setText("");
		statusLabel.setForeground(Color.WHITE);
		statusLabel.setBackground(panel.getBackground());
		statusLabel.setHorizontalAlignment(JLabel.CENTER);
		statusLabel.setBounds((24 * UiConstants.scale) / 100, (160 * UiConstants.scale) / 100,
				(230 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		panel.add(statusLabel);
		setButton.setFont(font2);
		setButton.setText(UiConstants.setButtonText);
		setButton.setBounds((24 * UiConstants.scale) / 100, (125 * UiConstants.scale) / 100,
				(140 * UiConstants.scale) / 100, (30 * UiConstants.scale) / 100);
		panel.add(setButton);
		cancelButton.setFont(font);
		cancelButton.setText(UiConstants.cancelButtonText);
		cancelButton.setBounds((180 * UiConstants.scale) / 100, (125 * UiConstants.scale) / 100,
				(80 * UiConstants.scale) / 100, (30 * UiConstants.scale) / 100);
		panel.add(cancelButton);
		weekdayNameLabel.setFont(font);
		weekdayNameLabel.setHorizontalAlignment(JLabel.CENTER);
		weekdayNameLabel.setBounds((220 * UiConstants.scale) / 100,
				(36 * UiConstants.scale) / 100, (52 * UiConstants.scale) / 100,
				(20 * UiConstants.scale) / 100);
		panel.add(weekdayNameLabel);
		utcCheckBox.setBounds((170 * UiConstants.scale) / 100, (100 * UiConstants.scale) / 100,
				(80 * UiConstants.scale) / 100, (18 * UiConstants.scale) / 100);
		utcCheckBox.addActionListener(new ClockModeListener(this));
		utcCheckBox.setSelected(false);
		panel.add(utcCheckBox);
		autoUpdateCheckBox.setBounds((170 * UiConstants.scale) / 100,
				(76 * UiConstants.scale) / 100, (100 * UiConstants.scale) / 100,
				(18 * UiConstants.scale) / 100);
		// Because the box starts checked, the first setVisible(true) starts the refresh thread.
		autoUpdateCheckBox.setSelected(true);
		autoUpdateCheckBox.addActionListener(new AutoUpdateListener(this));
		panel.add(autoUpdateCheckBox);
		setTitle(UiConstants.title);
		addWindowListener(new DateTimeWindowCloseListener(this));
		MainActionListener mainActionListener = new MainActionListener(this);
		cancelButton.addActionListener(mainActionListener);
		setButton.addActionListener(mainActionListener);
		weekdayField.addActionListener(mainActionListener);
	}

	/**
	 * Whatever modal is passed, setModal(true) makes the dialog modal.
	 */
	public DateTimeDialog(JFrame owner, DeviceLink gateway, boolean modal) {
		this(owner, gateway);
		setModal(true);
	}

	/**
	 * The size is read before super.addNotify creates the peer, because insets are known only
	 * after that. The dialog is then grown by the insets, and each direct child is shifted by the
	 * left and top insets so the panel clears the window decorations. For example, with a top
	 * inset of 30 and 8 on the other sides, a 280 by 190 dialog becomes 296 by 228 and the panel
	 * moves to (8, 30).
	 */
	public final void addNotify() {
		Dimension dimension = getSize();
		super.addNotify();
		if (sized)
			return;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + dimension.width, insets.top
				+ insets.bottom + dimension.height);
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point point;
			(point = components[i].getLocation()).translate(insets.left,
					insets.top);
			components[i].setLocation(point);
		}
		sized = true;
	}

	/**
	 * After the listeners run, a shown dialog loads its fields once at once, in UTC or local time
	 * as the checkbox says, so they are filled before the first tick. Hiding clears modified, so a
	 * running refresh thread exits after its current sleep.
	 */
	public final void setVisible(boolean visible) {
		if (visible) {
			getParent().getBounds();
			getBounds();
			// Fire the auto-update listeners so the clock refresh starts again
			ActionListener[] actionListeners = autoUpdateCheckBox
					.getActionListeners();
			for (int i = 0; i < actionListeners.length; i++) {
				ActionListener actionListener;
				(actionListener = actionListeners[i])
						.actionPerformed(new SyntheticActionEvent(this, this,
								1001, null));
			}
			if (utcCheckBox.isSelected()) {
				loadUtcTime();
			} else {
				loadLocalTime();
			}
		} else {
			modified = false;
		}
		super.setVisible(visible);
	}

	/**
	 * Both hideDialog and closeDialog go through setVisible(false), so each one also stops the
	 * refresh loop.
	 */
	final void hideDialog() {
		setVisible(false);
	}

	final void closeDialog() {
		setVisible(false);
	}

	/**
	 * Fills the fields from a Calendar in the default time zone. The month is shifted from
	 * Calendar's zero-based value, the hour is the 24-hour field, and numbers appear without
	 * leading zeros.
	 */
	final void loadLocalTime() {
		Calendar calendar = Calendar.getInstance();
		yearField.setText(String.valueOf(calendar.get(Calendar.YEAR)));
		monthField.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
		dayField.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		// Weekday 1 = Monday ... 7 = Sunday
		int i;
		// Calendar numbers Sunday as 1 up to Saturday as 7, so subtracting one gives Monday 1 to
		// Saturday 6. Sunday gives 1 - 1 = 0, which becomes 7.
		if ((i = calendar.get(Calendar.DAY_OF_WEEK) - 1) == 0)
			i = 7;
		weekdayField.setText(String.valueOf(i));
		weekdayNameLabel.setText("(" + dayNames[i] + ")");
		hourField.setText(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
		minuteField.setText(String.valueOf(calendar.get(Calendar.MINUTE)));
		secondField.setText(String.valueOf(calendar.get(Calendar.SECOND)));
	}

	/**
	 * Formats the current instant in UTC with a fixed-width US pattern and cuts each field out by
	 * position. The year is at 0-4, month 5-7, day 8-10, hour 11-13, minute 14-16, second 17-19
	 * and the weekday abbreviation 20-23. Fields here keep their leading zeros, unlike
	 * loadLocalTime.
	 */
	final void loadUtcTime() {
		Calendar calendar;
		SimpleDateFormat simpleDateFormat;
		(simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss EEE",
				Locale.US)).setTimeZone(TimeZone.getTimeZone("UTC"));
		String formatted = simpleDateFormat.format((calendar = Calendar
				.getInstance()).getTime());
		yearField.setText(formatted.substring(0, 4));
		monthField.setText(formatted.substring(5, 7));
		dayField.setText(formatted.substring(8, 10));
		String dayName = formatted.substring(20, 23);
		// The abbreviation is matched case-insensitively against dayNames, and the matching index
		// (1 for Mon up to 7 for Sun) goes into the weekday field. If nothing matches, the weekday
		// field and its label keep their earlier text.
		for (int i = 0; i < 8; i++) {
			if (dayName.equalsIgnoreCase(dayNames[i])) {
				weekdayField.setText(String.valueOf(i));
				weekdayNameLabel.setText("(" + dayName + ")");
				break;
			}
		}
		hourField.setText(formatted.substring(11, 13));
		minuteField.setText(formatted.substring(14, 16));
		secondField.setText(formatted.substring(17, 19));
	}

	/**
	 * Returns true only when the text parses as a decimal int within min to max inclusive.
	 * Otherwise it beeps and returns false, including for empty or non-numeric text and for text
	 * with spaces around the digits, since parseInt rejects those.
	 */
	private static boolean isValueInRange(String text, int min, int max) {
		try {
			int parsed;
			if ((parsed = Integer.parseInt(text)) <= max && parsed >= min) {
				return true;
			}
			Toolkit.getDefaultToolkit().beep();
			return false;
		} catch (Exception ex) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
	}

	/**
	 * Returns false without sending if the gateway is not connected, after showing a message
	 * dialog. It also returns false at the first field outside its range, checking year, month,
	 * day, weekday, hour, minute and second in that order, and selects and focuses the bad field.
	 * Each range is checked against its own field only.
	 */
	final boolean validateAndSend() {
		DeviceLink deviceLink;
		if (!(deviceLink = gateway).connected) {
			MessageDialog messageDialog;
			(messageDialog = new MessageDialog(owner, "Lost communication",
					"No Communication with the Gateway",
					"Close this Windows and reconnect")).setVisible(true);
			return false;
		}
		// Years from 1996 to 2096 are accepted.
		if (!isValueInRange(yearField.getText(), 1996, 2096)) {
			yearField.selectAll();
			yearField.requestFocus();
			return false;
		}
		// This second parse cannot fail, because isValueInRange has just parsed the same text.
		dateValues[0] = Integer.parseInt(yearField.getText());
		if (!isValueInRange(monthField.getText(), 1, 12)) {
			monthField.selectAll();
			monthField.requestFocus();
			return false;
		}
		dateValues[1] = Integer.parseInt(monthField.getText());
		if (!isValueInRange(dayField.getText(), 1, 31)) {
			dayField.selectAll();
			dayField.requestFocus();
			return false;
		}
		dateValues[2] = Integer.parseInt(dayField.getText());
		if (!isValueInRange(weekdayField.getText(), 1, 7)) {
			weekdayField.selectAll();
			weekdayField.requestFocus();
			return false;
		}
		dateValues[3] = Integer.parseInt(weekdayField.getText());
		if (!isValueInRange(hourField.getText(), 0, 23)) {
			hourField.selectAll();
			hourField.requestFocus();
			return false;
		}
		timeValues[0] = Integer.parseInt(hourField.getText());
		if (!isValueInRange(minuteField.getText(), 0, 59)) {
			minuteField.selectAll();
			minuteField.requestFocus();
			return false;
		}
		timeValues[1] = Integer.parseInt(minuteField.getText());
		if (!isValueInRange(secondField.getText(), 0, 59)) {
			secondField.selectAll();
			secondField.requestFocus();
			return false;
		}
		timeValues[2] = Integer.parseInt(secondField.getText());
		// Command: time fields, a zero word, then the date fields
		String command = "WR0512";
		// The values are appended as hour, minute and second, then after the zero word as year,
		// month, day and weekday, each formatted by DeviceLink.toHex4.
		for (int i = 0; i < 3; i++) {
			command = command
					+ DeviceLink.toHex4(timeValues[i]);
		}
		command = command + "0000";
		for (int i = 0; i < 4; i++) {
			command = command
					+ DeviceLink.toHex4(dateValues[i]);
		}
		// A return of true means only that the command was handed to the gateway.
		gateway.sendCommand(command, sendMode);
		return true;
	}

	/**
	 * Sets the status text now and queues RtcWriteCheckTask on the Swing event queue, so that task
	 * runs after the current event has been handled.
	 */
	final void showContacting() {
		statusLabel.setText("Contacting Device");
		SwingUtilities.invokeLater(new RtcWriteCheckTask(this));
	}

	/**
	 * Checks only the weekday field. For a value from 1 to 7 it stores the value in dateValues[3]
	 * and shows the matching name; for example, 3 shows (Wed). The range check keeps the dayNames
	 * index in bounds.
	 */
	final void updateWeekdayLabel() {
		if (!isValueInRange(weekdayField.getText(), 1, 7)) {
			weekdayField.selectAll();
			weekdayField.requestFocus();
			return;
		}
		dateValues[3] = Integer.parseInt(weekdayField.getText());
		weekdayNameLabel.setText("(" + dayNames[dateValues[3]] + ")");
	}
}
