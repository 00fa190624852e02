/*
 * Edits one schedule slot in a modal dialog that round-trips an integer date code. setDateCode
 * decodes a code into one of three radio modes and their combo boxes. OK runs validateSelection,
 * then getDateCode writes dateCode, which the caller reads after setVisible(true) returns. Date
 * mode encodes month*1000 + day*10 + duration (1 to 9), and Special mode encodes month*1000 +
 * ordinal*100 + weekday*10, ending in 0. Not Used is 0. setVisible rescales every component from
 * the design bounds captured by collectComponentBounds at construction.
 */
package ValvaLia;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public final class SlotEditorDialog extends JDialog {

	private JFrame    parentFrame;
	/**
	 * Holds one set of design bounds per contentPanel child, indexed by child order; setVisible
	 * relies on that order staying fixed.
	 */
	private ComponentBounds[] componentBounds;
	// This is the dialog return value
	int dateCode;
	/**
	 * Indexed by monthCombo's selected index, 0 to 11.
	 */
	private int[] daysInMonth = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30,
			31 };

	private ButtonGroup modeGroup;
	private JButton     cancelButton;
	private JRadioButton dateRadio;
	private JComboBox dayCombo;
	private JComboBox weekdayCombo;
	private JComboBox durationCombo;
	private JLabel     monthLabel;
	private JLabel     dayLabel;
	private JLabel     weekMonthLabel;
	private JLabel     weekLabel;
	private JLabel     dayOfWeekLabel;
	private JLabel     durationLabel;
	private JPanel     contentPanel;
	private JLabel     errorLabel;
	private JComboBox monthCombo;
	private JComboBox specialMonthCombo;
	private JRadioButton specialRadio;
	private JRadioButton notUsedRadio;
	private JComboBox ordinalCombo;
	private JButton okButton;

	/**
	 * Creates new form SlotEditorDialog
	 */
	public SlotEditorDialog(final JFrame frame, final boolean modal) {

		// The dialog is always modal, whatever modal is passed, so setVisible(true) blocks the
		// caller until OK or Cancel hides it.
		super(frame, true);
		parentFrame = frame;
		modeGroup = new ButtonGroup();
		contentPanel = new JPanel();
		monthCombo = new JComboBox();
		dayCombo = new JComboBox();
		dateRadio = new JRadioButton();
		notUsedRadio = new JRadioButton();
		specialRadio = new JRadioButton();
		monthLabel = new JLabel();
		dayLabel = new JLabel();
		weekMonthLabel = new JLabel();
		specialMonthCombo = new JComboBox();
		ordinalCombo = new JComboBox();
		weekdayCombo = new JComboBox();
		weekLabel = new JLabel();
		dayOfWeekLabel = new JLabel();
		okButton = new JButton();
		cancelButton = new JButton();
		durationCombo = new JComboBox();
		durationLabel = new JLabel();
		errorLabel = new JLabel();

		// Closing from the title bar disposes the dialog without running getDateCode, so dateCode
		// stays as it was.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		contentPanel.setBackground(new java.awt.Color(255, 255, 255));
		contentPanel.setLayout(null);

		// getDateCode maps index i to month i+1, so the list order defines the encoding; index 12
		// is a blank entry.
		monthCombo.setModel(new DefaultComboBoxModel(new String[] { "01", "02",
				"03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
				" " }));
		monthCombo.setMinimumSize(new java.awt.Dimension(32, 20));
		monthCombo.setName("Date");
		contentPanel.add(monthCombo);
		monthCombo.setBounds(90, 30, 60, 20);

		// Indexes 0 to 30 are days 1 to 31; the blank entries at 31 and 32 fail validation.
		dayCombo
		.setModel(new DefaultComboBoxModel(new String[] { "01", "02",
				"03", "04", "05", "06", "07", "08", "09", "10",
				"11", "12", "13", "14", "15", "16", "17", "18", "19",
				"20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
				"30", "31", " ", " " }));
		dayCombo.setMinimumSize(new java.awt.Dimension(32, 20));
		dayCombo.setName("Date");
		contentPanel.add(dayCombo);
		dayCombo.setBounds(160, 30, 80, 20);

		dateRadio.setBackground(new java.awt.Color(255, 255, 255));
		dateRadio.setText("Date");
		// Each mode radio button's listener enables its own group of combos and disables the
		// others.
		dateRadio.addActionListener(new DateModeListener(this));
		contentPanel.add(dateRadio);
		dateRadio.setBounds(19, 30, 49, 23);

		notUsedRadio.setBackground(new java.awt.Color(255, 255, 255));
		notUsedRadio.setText("Not Used.");
		notUsedRadio.addActionListener(new NotUsedModeListener(this));
		contentPanel.add(notUsedRadio);
		notUsedRadio.setBounds(19, 130, 73, 23);

		specialRadio.setBackground(new java.awt.Color(255, 255, 255));
		specialRadio.setText("Special");
		specialRadio.addActionListener(new SpecialModeListener(this));
		contentPanel.add(specialRadio);
		specialRadio.setBounds(19, 81, 59, 23);

		monthLabel.setFont(new java.awt.Font("Arial", 0, 11));
		monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		monthLabel.setText("Month");
		contentPanel.add(monthLabel);
		monthLabel.setBounds(83, 11, 70, 14);

		dayLabel.setFont(new java.awt.Font("Arial", 0, 11));
		dayLabel.setHorizontalAlignment(SwingConstants.CENTER);
		dayLabel.setText("Day");
		contentPanel.add(dayLabel);
		dayLabel.setBounds(160, 10, 80, 14);

		weekMonthLabel.setFont(new java.awt.Font("Arial", 0, 11));
		weekMonthLabel.setHorizontalAlignment(SwingConstants.CENTER);
		weekMonthLabel.setText("Month");
		contentPanel.add(weekMonthLabel);
		weekMonthLabel.setBounds(83, 62, 70, 14);

		specialMonthCombo.setModel(new DefaultComboBoxModel(new String[] {
				"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
				"11", "12" }));
		specialMonthCombo.setMinimumSize(new java.awt.Dimension(40, 20));
		specialMonthCombo.setName("Date");
		specialMonthCombo.setPreferredSize(new java.awt.Dimension(40, 20));
		contentPanel.add(specialMonthCombo);
		specialMonthCombo.setBounds(90, 80, 60, 20);

		// Index i encodes as ordinal i+1 in the hundreds digit.
		ordinalCombo
		.setModel(new DefaultComboBoxModel(new String[] { "1st", "2nd",
				"3rd", "4th", "5th" }));
		ordinalCombo.setMinimumSize(new java.awt.Dimension(40, 20));
		ordinalCombo.setName("Date");
		ordinalCombo.setPreferredSize(new java.awt.Dimension(40, 20));
		contentPanel.add(ordinalCombo);
		ordinalCombo.setBounds(160, 80, 80, 20);

		// Index i encodes as weekday i+1 in the tens digit, so Mon is 1 and Sun is 7.
		weekdayCombo.setModel(new DefaultComboBoxModel(new String[] { "Mon",
				"Tue", "Wed", "Thu", "Fri", "Sat", "Sun" }));
		weekdayCombo.setMinimumSize(new java.awt.Dimension(50, 20));
		weekdayCombo.setName("Date");
		weekdayCombo.setPreferredSize(new java.awt.Dimension(50, 20));
		contentPanel.add(weekdayCombo);
		weekdayCombo.setBounds(250, 80, 90, 20);

		weekLabel.setFont(new java.awt.Font("Arial", 0, 11));
		weekLabel.setHorizontalAlignment(SwingConstants.CENTER);
		weekLabel.setText("Week");
		contentPanel.add(weekLabel);
		weekLabel.setBounds(159, 62, 80, 14);

		dayOfWeekLabel.setFont(new java.awt.Font("Arial", 0, 11));
		dayOfWeekLabel.setHorizontalAlignment(SwingConstants.CENTER);
		dayOfWeekLabel.setText("Day of Week");
		contentPanel.add(dayOfWeekLabel);
		dayOfWeekLabel.setBounds(240, 60, 100, 14);

		okButton.setText("OK");
		okButton.addActionListener(new OkButtonListener(this));
		contentPanel.add(okButton);
		okButton.setBounds(120, 130, 69, 23);

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new SlotEditorCancelListener(this));
		contentPanel.add(cancelButton);
		cancelButton.setBounds(207, 130, 65, 23);

		// Durations 1 to 9 fill the units digit; a nonzero units digit is what marks a Date code.
		durationCombo.setModel(new DefaultComboBoxModel(new String[] { "01",
				"02", "03", "04", "05", "06", "07", "08", "09" }));
		durationCombo.setMinimumSize(new java.awt.Dimension(32, 20));
		durationCombo.setName("Date");
		contentPanel.add(durationCombo);
		durationCombo.setBounds(250, 30, 90, 20);

		durationLabel.setFont(new java.awt.Font("Arial", 0, 11));
		durationLabel.setHorizontalAlignment(SwingConstants.CENTER);
		durationLabel.setText("Duration (days)");
		contentPanel.add(durationLabel);
		durationLabel.setBounds(240, 10, 100, 14);

		// Starts empty; validateSelection writes its messages here and setVisible clears them.
		errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		contentPanel.add(errorLabel);
		errorLabel.setBounds(10, 164, 339, 20);

		final GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// contentPanel fills the content pane with a preferred size of 359 by 195 and may grow;
		// pack uses these values for the first size.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(contentPanel,
						GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(contentPanel,
						GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE));

		pack();
		// The ButtonGroup keeps the three modes mutually exclusive, with Date selected at start.
		modeGroup.add(dateRadio);
		modeGroup.add(notUsedRadio);
		modeGroup.add(specialRadio);
		dateRadio.setSelected(true);
		setTitle("Select a Date");
		// Must run last, after every component has its design bounds, because setVisible scales
		// from this snapshot.
		collectComponentBounds();
	}

	/**
	 * Records the designed bounds of the components so that the dialog
	 * content pane can be scaled when it is opened.
	 */
	private void collectComponentBounds() {
		final ArrayList list = new ArrayList();
		componentBounds = new ComponentBounds[contentPanel
		                                      .getComponents().length];
		int count = 0;
		// count advances for every child, so each array slot lines up with that child's position
		// in getComponents.
		for (final Component c : contentPanel.getComponents()) {
			if (c instanceof JComponent) {
				componentBounds[count] = new ComponentBounds();
				componentBounds[count].x = c.getX();
				componentBounds[count].y = c.getY();
				componentBounds[count].width = c.getWidth();
				componentBounds[count].height = c.getHeight();
			}
			count++;
		}
	}

	/**
	 * Only hides the controls; the combo keeps its selection, index 0 by default, so validation
	 * and encoding still use that duration.
	 */
	public final void hideDuration() {
		durationCombo.setVisible(false);
		durationLabel.setVisible(false);
	}

	/**
	 * Checks that the selected day fits in the selected month and that day
	 * plus duration does not run past the end of the month. February is
	 * taken to have 29 days.
	 */
	final boolean validateSelection() {
		// Not Used and Special pass without checks; only Date mode can fail.
		if (notUsedRadio.isSelected()) {
			return true;
		} else if (dateRadio.isSelected()) {
			try {
				final int startDay = Integer.parseInt(dayCombo
						.getSelectedItem().toString());
				// A blank month or day entry makes the lookup or the parse throw. The catch turns
				// that into false with a message.
				if (startDay > daysInMonth[monthCombo.getSelectedIndex()]) {
					errorLabel.setText("Selected Day > max. no. of days in the "
							+ "month " + monthCombo.getSelectedItem());
					return false;
				}
				final int sumOfDays = startDay
						+ Integer.parseInt(durationCombo.getSelectedItem()
								.toString());
				// Day + duration - 1 is the last day covered. For April (30 days), day 28 with
				// duration 3 gives 28+3-1=30 and passes; duration 4 gives 31 and fails.
				if (sumOfDays - 1 <= daysInMonth[monthCombo.getSelectedIndex()]) {
					return true;
				} else {
					errorLabel.setText("Day+duration exceeds end of the "
							+ "month " + monthCombo.getSelectedItem());
					return false;
				}
			} catch (Exception e) {
				errorLabel.setText("Please select a valid month and day");
				return false;
			}
		}
		return true;
	}

	/**
	 * OkButtonListener calls this only after validateSelection has passed.
	 */
	public final int getDateCode() {
		if (notUsedRadio.isSelected()) {
			dateCode = 0;
		} else if (dateRadio.isSelected()) {
			// March, day 15, duration 2 gives 3*1000 + 15*10 + 2 = 3152.
			dateCode = (monthCombo.getSelectedIndex() + 1) * 1000
					+ (dayCombo.getSelectedIndex() + 1) * 10
					+ (durationCombo.getSelectedIndex() + 1);
		} else { // Special is selected
			// November, 2nd, Sun (index 6) gives 11000 + 200 + 70 = 11270; the zero units digit is
			// what setDateCode reads as Special.
			dateCode = (specialMonthCombo.getSelectedIndex() + 1) * 1000
					+ (ordinalCombo.getSelectedIndex() + 1) * 100
					+ (weekdayCombo.getSelectedIndex() + 1) * 10;
		}
		return dateCode;
	}

	/**
	 * Decodes by digit position, selects the matching mode and enables its fields before setting
	 * combo indexes. Example: 3152 gives duration 2, month 3 and startDay 15.
	 */
	public final void setDateCode(int value) {
		dateCode = value;
		int duration = value % 10;
		int month = value / 1000;
		int startDay = (value % 1000) / 10; // Not used for Special
		// Clamping keeps month-1 within the twelve real month entries of both month combos.
		if (month <= 0) {
			month = 1; // This will occur if date code is 0
		}
		if (month > 12) {
			month = 12;
		}
		// Zero is tested after the clamping, but it returns before month is used.
		if (value == 0) {
			notUsedRadio.setSelected(true);
			disableAllFields();
			return;
		}
		if (duration == 0) {
			// Special Slot
			specialRadio.setSelected(true);
			enableSpecialFields();
			specialMonthCombo.setSelectedIndex(month - 1);
			// For 11270, (11270/100)%10 = 2 and (11270/10)%10 = 7, which select 2nd and Sun.
			int ordinal = (value / 100) % 10;
			ordinalCombo.setSelectedIndex(ordinal - 1);
			int weekday = (value / 10) % 10;
			weekdayCombo.setSelectedIndex(weekday - 1);
		} else {
			// Specific Date
			dateRadio.setSelected(true);
			enableDateFields();
			durationCombo.setSelectedIndex(duration - 1);
			monthCombo.setSelectedIndex(month - 1);
			// Clamps the day into 1..31; for example 3002 yields day 0, which becomes day 1.
			if (startDay <= 0) {
				startDay = 1;
			}
			if (startDay > 31) {
				startDay = 31;
			}
			dayCombo.setSelectedIndex(startDay - 1);
		}
	}

	/**
	 * Called by DateModeListener and setDateCode. Each of the three enable methods sets all six
	 * combos, so the order in which they are called does not matter.
	 */
	final void enableDateFields() {
		monthCombo.setEnabled(true);
		dayCombo.setEnabled(true);
		durationCombo.setEnabled(true);
		specialMonthCombo.setEnabled(false);
		ordinalCombo.setEnabled(false);
		weekdayCombo.setEnabled(false);
	}

	final void enableSpecialFields() {
		specialMonthCombo.setEnabled(true);
		ordinalCombo.setEnabled(true);
		weekdayCombo.setEnabled(true);
		monthCombo.setEnabled(false);
		dayCombo.setEnabled(false);
		durationCombo.setEnabled(false);
	}

	final void disableAllFields() {
		monthCombo.setEnabled(false);
		dayCombo.setEnabled(false);
		durationCombo.setEnabled(false);
		specialMonthCombo.setEnabled(false);
		ordinalCombo.setEnabled(false);
		weekdayCombo.setEnabled(false);
	}

	@Override
	public final void setVisible(final boolean b) {
		// Runs on both show and hide; clearing the label here drops any error from the last
		// attempt.
		errorLabel.setText("");
		final int w;
		final int h;
		final Font f;
		Insets i;
		// Sizes are scaled from fixed design values, never from the current bounds, so repeated
		// opens do not compound. At scale 125 the content is 450 by 243 and the font size is 13.
		f = new Font("Tahoma", Font.PLAIN, 11 * UiConstants.scale / 100);
		i = parentFrame.getInsets();
		w = 360 * UiConstants.scale / 100;
		h = 195 * UiConstants.scale / 100;
		contentPanel.setSize(new Dimension(w, h));
		// The dialog size is the content size plus the parent frame's insets.
		setSize(new Dimension(i.left + i.right + w, i.top + i.bottom + h));
		final ArrayList list = new ArrayList();
		int count = 0;
		for (final Component c : contentPanel.getComponents()) {
			if (c instanceof JComponent) {
				// For example, the OK button's (120,130,69,23) becomes (180,195,103,34) at scale
				// 150.
				c.setBounds(componentBounds[count].x * UiConstants.scale / 100,
						componentBounds[count].y * UiConstants.scale / 100,
						componentBounds[count].width * UiConstants.scale / 100,
								componentBounds[count].height * UiConstants.scale / 100);
				// Every child, labels included, gets the same Tahoma font, which replaces the
				// Arial set in the constructor.
				c.setFont(f);
				count++;
			}
		}
		// Layout is finished before showing, because a modal show blocks here until the dialog is
		// hidden.
		super.setVisible(b);
	}
}
