package ValvaLia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Program Schedules window (ScheduleFrame) as the USB device tab opens it: the schedule
 * editor, the table's context menu, the lighting plan and the CSV files.
 */
public class ScheduleFrameTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	/** The install folder a test replaced, or null. */
	private String installPath;

	/** Opens the window as the device menu's "Program Schedules" item does, device 01 selected. */
	static ScheduleFrame open() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		TestRig.onEdt(() -> {
			panel.deviceTable.setRowSelectionInterval(0, 0);
			TestRig.button(panel.menu, "Program Schedules").doClick();
			return null;
		});
		TestRig.waitFor("the schedule window", 5000, () -> panel.managementDialog != null && panel.managementDialog.isShowing());
		return panel.managementDialog;
	}

	/** True for a window the schedule window opened (its owner, or its owner's owner, is one). */
	static boolean ownedByFrame(Window window) {
		for (Window owner = window.getOwner(); owner != null; owner = owner.getOwner()) {
			if (owner instanceof ScheduleFrame) {
				return true;
			}
		}
		return false;
	}

	/** Waits for a dialog of the type that the schedule window opened, and returns it. */
	static <T extends Window> T shown(final Class<T> type) throws Exception {
		final AtomicReference<T> found = new AtomicReference<T>();
		TestRig.waitFor(type.getSimpleName(), 5000, () -> {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing() && ownedByFrame(window)) {
					found.set(type.cast(window));
				}
			}
			return found.get() != null;
		});
		return found.get();
	}

	/** Presses a button that opens a modal dialog (later, so the test goes on) and returns the dialog. */
	static <T extends Window> T pressFor(final AbstractButton button, Class<T> type) throws Exception {
		SwingUtilities.invokeLater(() -> button.doClick());
		return shown(type);
	}

	/**
	 * Presses a button of a modal dialog and waits until the dialog has closed and the code that
	 * opened it has gone on.
	 */
	static void press(final Window dialog, final AbstractButton button) throws Exception {
		TestRig.onEdt(() -> {
			button.doClick();
			return null;
		});
		TestRig.waitFor("the dialog to close", 5000, () -> !dialog.isShowing());
		TestRig.onEdt(() -> null);
	}

	/** Right-clicks the table, which shows its context menu. */
	private static void rightClick(ScheduleFrame f) throws Exception {
		TestRig.onEdt(() -> {
			f.scheduleTable.dispatchEvent(new MouseEvent(f.scheduleTable, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON3_MASK, 20, 5, 1, true));
			return null;
		});
		assertTrue(f.contextMenu.isShowing());
	}

	/** A click (or a move) on a slot box (below) or its date label (above) of the lighting plan. */
	private static MouseEvent onPlan(ScheduleFrame f, int id, int slot, boolean label) {
		int x = (f.altPoints[slot].x + f.comboWidth / 2) * f.scale / 100;
		int y = (label ? f.points[slot].y - 5 : f.altPoints[slot].y + 5) * f.scale / 100;
		return new MouseEvent(f.timelinePanel, id, System.currentTimeMillis(), InputEvent.BUTTON1_MASK, x, y, 1, false);
	}

	private static void clickPlan(ScheduleFrame f, int slot) throws Exception {
		TestRig.onEdt(() -> {
			f.timelinePanel.dispatchEvent(onPlan(f, MouseEvent.MOUSE_PRESSED, slot, false));
			return null;
		});
	}

	/** Right-clicks the table and picks an entry of the context menu. */
	private static void menu(ScheduleFrame f, String entry) throws Exception {
		rightClick(f);
		TestRig.onEdt(() -> {
			TestRig.button(f.contextMenu, entry).doClick();
			return null;
		});
	}

	/** The text the table shows in a cell. */
	private static String cell(ScheduleFrame f, int row, int column) throws Exception {
		return TestRig.onEdt(() -> ((JLabel) f.scheduleTable.prepareRenderer(f.scheduleTable.getCellRenderer(row, column), row, column)).getText());
	}

	/** Starts editing a text cell, types the value and presses Enter. */
	private static void type(ScheduleFrame f, int row, int column, String text) throws Exception {
		TestRig.onEdt(() -> {
			f.scheduleTable.changeSelection(row, column, false, false);
			f.scheduleTable.editCellAt(row, column);
			JTextField field = (JTextField) f.scheduleTable.getEditorComponent();
			field.setText(text);
			field.postActionEvent();
			return null;
		});
		TestRig.onEdt(() -> null);
	}

	/** Clicks the High-End Trim cell of a row and returns the trim dialog its button opens. */
	private static HighEndTrimDialog editTrim(ScheduleFrame f, int row) throws Exception {
		TestRig.onEdt(() -> {
			f.scheduleTable.changeSelection(row, 3, false, false);
			return f.scheduleTable.editCellAt(row, 3);
		});
		return pressFor(((ScheduleCellEditor) f.scheduleTable.getCellEditor()).editButton, HighEndTrimDialog.class);
	}

	/** Sets the five words of a slot of schedule s (1-20) and shows that schedule. */
	private static void slot(ScheduleFrame f, int s, int row, int... words) throws Exception {
		TestRig.onEdt(() -> {
			System.arraycopy(words, 0, f.timeSlots, (s - 1) * 100 + row * 5, 5);
			f.showScheduleIndex(s);
			return null;
		});
	}

	static JFileChooser fileChooser() {
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window instanceof Container) {
				JFileChooser chooser = find((Container) window);
				if (chooser != null) {
					return chooser;
				}
			}
		}
		return null;
	}

	private static JFileChooser find(Container container) {
		for (Component child : container.getComponents()) {
			if (child instanceof JFileChooser) {
				return (JFileChooser) child;
			}
			if (child instanceof Container && find((Container) child) != null) {
				return find((Container) child);
			}
		}
		return null;
	}

	/** Presses a Save/Load button and picks the file name in the Schedules folder the chooser opens in. */
	static void chooseFile(AbstractButton button, String name, File folder) throws Exception {
		SwingUtilities.invokeLater(() -> button.doClick());
		TestRig.waitFor("the file chooser", 5000, () -> fileChooser() != null);
		final JFileChooser chooser = fileChooser();
		assertEquals(folder.getCanonicalFile(), chooser.getCurrentDirectory().getCanonicalFile());
		TestRig.onEdt(() -> {
			chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), name));
			chooser.approveSelection();
			return null;
		});
		TestRig.waitFor("the file chooser to close", 5000, () -> fileChooser() == null);
		TestRig.onEdt(() -> null);
	}

	/** Hides a window after the windows it owns, so none of them shows again with it. */
	private static void hide(Window window) {
		for (Window owned : window.getOwnedWindows()) {
			hide(owned);
		}
		if (window.isVisible()) {
			window.setVisible(false);
		}
	}

	/** Points the install folder at an empty temporary one and returns its Schedules folder. */
	private File schedules() throws Exception {
		File folder = temp.newFolder("install", "Schedules");
		installPath = Main.installPath;
		Main.installPath = folder.getParent();
		return folder;
	}

	/** Restores the install folder and closes the windows. */
	@After
	public void restore() throws Exception {
		if (installPath != null) {
			Main.installPath = installPath;
		}
		closeAll();
	}

	/** Closes the schedule window and every dialog it opened. */
	static void closeAll() throws Exception {
		TestRig.onEdt(() -> {
			JFileChooser chooser = fileChooser();
			if (chooser != null) {
				chooser.cancelSelection();
			}
			for (Window window : Window.getWindows()) {
				if (window instanceof ScheduleFrame || window instanceof ScheduleRefresher) {
					hide(window);
				}
			}
			return null;
		});
	}

	@Test
	public void ctrlPOnTheDeviceManagerOpensTheWindow() throws Exception {
		final DevicePanel panel = open().device;
		TestRig.onEdt(() -> {
			panel.managementDialog.setVisible(false);
			return null;
		});
		TestRig.focus(panel.frame);
		TestRig.press(KeyEvent.VK_CONTROL, KeyEvent.VK_P);
		TestRig.waitFor("the schedule window", 5000, () -> panel.managementDialog.isShowing());
	}

	@Test
	public void pickingAScheduleShowsItsNameAndTimesInAmPm() throws Exception {
		final ScheduleFrame f = open();
		slot(f, 1, 0, 1830, 0, 0, 0, 0);
		TestRig.onEdt(() -> {
			((AbstractButton[]) TestRig.field(f, "scheduleButtons"))[1].doClick();
			f.nameField.setText("Hallway");
			f.amPmBox.doClick();
			return null;
		});
		assertEquals(2, f.currentSchedule);
		assertEquals("S2 - Day Schedule Name:", f.nameLabel.getText());
		assertEquals(f.colorSchemes[1].foreground, ((Component) TestRig.field(f, "headerPanel")).getBackground());
		assertEquals("Hallway", f.scheduleNames[1]);
		slot(f, 2, 0, 1830, 0, 0, 0, 0);
		String shown = cell(f, 0, 1);
		TestRig.onEdt(() -> {
			f.amPmBox.doClick();
			return null;
		});
		assertEquals("6:30 PM", shown);
	}

	@Test
	public void timePickerThenEnterFillTheSlotTimeAndLevel() throws Exception {
		final ScheduleFrame f = open();
		slot(f, 2, 0, -1, 0, 0, 0, 0);
		// Time: the cell's button opens the time picker; Time 18:30 then OK.
		TestRig.onEdt(() -> f.scheduleTable.editCellAt(0, 1));
		TimePickerDialog picker = pressFor(((TimeButtonCellEditor) f.scheduleTable.getCellEditor()).button, TimePickerDialog.class);
		TestRig.onEdt(() -> {
			picker.timeButton.doClick();
			picker.timeField.setText("18:30");
			return null;
		});
		press(picker, TestRig.button(picker.getContentPane(), "OK"));
		assertEquals(1830, f.timeSlots[100]);
		// Enter moves on to the level cell, where 75 and Enter store 75 %.
		TestRig.waitFor("the level editor", 5000, () -> f.scheduleTable.getEditingColumn() == 2);
		TestRig.onEdt(() -> {
			JTextField level = (JTextField) f.scheduleTable.getEditorComponent();
			level.setText("75");
			level.postActionEvent();
			return null;
		});
		assertEquals(750, f.timeSlots[101]);
	}

	@Test
	public void trimTimersAndOccupancyCellsStoreTheirWords() throws Exception {
		final ScheduleFrame f = open();
		slot(f, 2, 0, 600, 750, 0, 0, 0);
		// OK with trim unticked keeps the level at 75 %.
		HighEndTrimDialog plain = editTrim(f, 0);
		press(plain, TestRig.button(plain.getContentPane(), "OK"));
		assertEquals(750, f.timeSlots[101]);
		// High-end trim 50 % with the user override through its dialog.
		HighEndTrimDialog trim = editTrim(f, 0);
		TestRig.onEdt(() -> {
			trim.enableCheckBox.setSelected(true);
			trim.overrideCheckBox.doClick();
			trim.limitField.setText("50");
			return null;
		});
		press(trim, TestRig.button(trim.getContentPane(), "OK"));
		assertEquals(25075, f.timeSlots[101]);
		assertEquals("50 % (o)", cell(f, 0, 3));
		// Switch OFF and vacancy OFF timers, typed and entered.
		type(f, 0, 4, "30");
		type(f, 0, 5, "120");
		assertEquals(30, f.timeSlots[102]);
		assertEquals(120, f.timeSlots[103]);
		// Occupancy->ON? toggles the sign of the vacancy timer.
		TestRig.onEdt(() -> {
			f.scheduleTable.editCellAt(0, 6);
			((AbstractButton) f.scheduleTable.getEditorComponent()).doClick();
			return null;
		});
		assertEquals(-120, f.timeSlots[103]);
		assertEquals("Yes", f.scheduleModel.getValueAt(0, 6));
	}

	@Test
	public void trimDialogRefusesALimitOutside10To99() throws Exception {
		final ScheduleFrame f = open();
		slot(f, 2, 1, 600, 400, 0, 0, 0);
		HighEndTrimDialog trim = editTrim(f, 1);
		TestRig.onEdt(() -> {
			trim.enableCheckBox.setSelected(true);
			trim.limitField.setText("5");
			TestRig.button(trim.getContentPane(), "OK").doClick();
			return null;
		});
		assertTrue("stays open", trim.isShowing());
		assertEquals("Invalid Range! Please Enter: 10-99%", ((JLabel) TestRig.field(trim, "errorLabel")).getText());
		TestRig.onEdt(() -> {
			trim.dispatchEvent(new java.awt.event.WindowEvent(trim, java.awt.event.WindowEvent.WINDOW_CLOSING));
			return null;
		});
		TestRig.waitFor("the trim dialog to close", 5000, () -> !trim.isShowing());
		assertEquals(400, f.timeSlots[106]);
	}

	@Test
	public void zoomButtonsAndResizeRelayTheWindow() throws Exception {
		final ScheduleFrame f = open();
		final int start = UiConstants.scale;
		final int width = f.getWidth();
		TestRig.onEdt(() -> {
			((AbstractButton) TestRig.field(f, "increaseButton")).doClick();
			return null;
		});
		assertEquals(start + 5 * UiConstants.dpiScale / 100, f.scale);
		assertEquals(f.scale, UiConstants.scale);
		TestRig.waitFor("the larger window", 5000, () -> f.getWidth() > width + 20);
		TestRig.onEdt(() -> {
			((AbstractButton) TestRig.field(f, "decreaseButton")).doClick();
			return null;
		});
		assertEquals(start, UiConstants.scale);
		TestRig.waitFor("the first size", 5000, () -> Math.abs(f.getWidth() - width) <= 2);
		final int tableHeight = f.tableScroll.getHeight();
		TestRig.onEdt(() -> {
			f.setSize(f.getWidth(), f.getHeight() + 100);
			return null;
		});
		TestRig.waitFor("the taller table", 5000, () -> f.tableScroll.getHeight() > tableHeight + 50);
		assertEquals(f.tableScroll.getBounds(), ((Component) TestRig.field(f, "overlay")).getBounds());
	}

	@Test
	public void contextMenuCopiesPastesDeletesSortsAndInserts() throws Exception {
		final ScheduleFrame f = open();
		slot(f, 3, 0, 800, 100, 0, 0, 0);
		slot(f, 3, 1, 600, 200, 0, 0, 0);
		slot(f, 3, 2, -1, 0, 0, 0, 0);
		slot(f, 3, 16, 900, 0, 0, 0, 0);
		TestRig.onEdt(() -> {
			f.scheduleTable.setRowSelectionInterval(1, 1);
			return null;
		});
		menu(f, "Copy Row");
		TestRig.onEdt(() -> {
			f.scheduleTable.setRowSelectionInterval(2, 2);
			return null;
		});
		menu(f, "Paste Row");
		assertEquals(600, f.timeSlots[210]);
		// Delete asks first: Cancel keeps the row, OK deletes it.
		rightClick(f);
		ConfirmDialog ask = pressFor(TestRig.button(f.contextMenu, "Delete Row"), ConfirmDialog.class);
		assertEquals("Confirm To Delete Row #3?", ask.messageLabel.getText());
		press(ask, ask.noButton);
		assertEquals(600, f.timeSlots[210]);
		rightClick(f);
		ask = pressFor(TestRig.button(f.contextMenu, "Delete Row"), ConfirmDialog.class);
		press(ask, ask.yesButton);
		assertEquals(-1, f.timeSlots[210]);
		// The last row moves up one and leaves an empty row behind.
		assertArrayEquals(new int[] { 900, -1 }, new int[] { f.timeSlots[275], f.timeSlots[280] });
		slot(f, 3, 15, -1, 0, 0, 0, 0);
		// Sort puts Sunset (9900) and Sunrise (9800) after the clock times and empties slots 17-20.
		slot(f, 3, 3, 9900, 300, 0, 0, 0);
		slot(f, 3, 4, 9800, 400, 0, 0, 0);
		rightClick(f);
		ask = pressFor(TestRig.button(f.contextMenu, "Sort Rows"), ConfirmDialog.class);
		press(ask, ask.yesButton);
		assertArrayEquals(new int[] { 600, 200, 0, 0, 0, 800, 100 }, Arrays.copyOfRange(f.timeSlots, 200, 207));
		assertArrayEquals(new int[] { 9800, 9900, -1, -1 }, new int[] { f.timeSlots[210], f.timeSlots[215], f.timeSlots[220], f.timeSlots[295] });
		menu(f, "Insert Row");
		assertArrayEquals(new int[] { 600, 600, 800 }, new int[] { f.timeSlots[200], f.timeSlots[205], f.timeSlots[210] });
	}

	@Test
	public void planBoxesAssignSchedulesAndShowTips() throws Exception {
		final ScheduleFrame f = open();
		TestRig.onEdt(() -> {
			f.slotPrograms[1] = 3;
			return null;
		});
		clickPlan(f, 0);
		clickPlan(f, 1);
		assertEquals("first click shows Tuesday's schedule", 3, f.currentSchedule);
		assertFalse(f.presetCombo.isVisible());
		clickPlan(f, 1);
		assertTrue("second click offers the schedules", f.presetCombo.isVisible());
		TestRig.onEdt(() -> {
			f.presetCombo.setSelectedItem("S5");
			return null;
		});
		assertEquals(5, f.slotPrograms[1]);
		assertEquals(5, f.currentSchedule);
		assertTrue(((AbstractButton[]) TestRig.field(f, "scheduleButtons"))[4].isSelected());
		String tip = TestRig.onEdt(() -> {
			f.timelinePanel.dispatchEvent(onPlan(f, MouseEvent.MOUSE_MOVED, 1, false));
			return f.refresher.tipField.getText();
		});
		assertEquals(" Click Again to Select a New Schedule # ", tip);
		TestRig.waitFor("the tip", 5000, () -> f.refresher.isShowing());
	}

	@Test
	public void dateLabelOpensTheSlotEditorWhichRefusesADayPastTheMonth() throws Exception {
		final ScheduleFrame f = open();
		TestRig.onEdt(() -> {
			f.dialogValues[1] = 0;
			return null;
		});
		SwingUtilities.invokeLater(() -> f.timelinePanel.dispatchEvent(onPlan(f, MouseEvent.MOUSE_PRESSED, 8, true)));
		final SlotEditorDialog editor = shown(SlotEditorDialog.class);
		TestRig.onEdt(() -> {
			TestRig.button(editor.getContentPane(), "Date").doClick();
			((JComboBox<?>) TestRig.field(editor, "monthCombo")).setSelectedIndex(3);
			((JComboBox<?>) TestRig.field(editor, "dayCombo")).setSelectedIndex(30);
			TestRig.button(editor.getContentPane(), "OK").doClick();
			return null;
		});
		assertTrue("April 31 is refused", editor.isShowing());
		TestRig.onEdt(() -> {
			((JComboBox<?>) TestRig.field(editor, "monthCombo")).setSelectedIndex(11);
			((JComboBox<?>) TestRig.field(editor, "dayCombo")).setSelectedIndex(24);
			((JComboBox<?>) TestRig.field(editor, "durationCombo")).setSelectedIndex(0);
			return null;
		});
		press(editor, TestRig.button(editor.getContentPane(), "OK"));
		assertEquals(12251, f.dialogValues[1]);
		assertEquals("12-25", ScheduleFrame.formatTimeCode(f.dialogValues[1]));
	}

	@Test
	public void planBoxesArePaintedInTheirScheduleColour() throws Exception {
		final ScheduleFrame f = open();
		BufferedImage image = TestRig.onEdt(() -> {
			f.slotPrograms[0] = 8;
			BufferedImage painted = new BufferedImage(f.timelinePanel.getWidth(), f.timelinePanel.getHeight(), BufferedImage.TYPE_INT_RGB);
			f.timelinePanel.paint(painted.getGraphics());
			return painted;
		});
		Color box = new Color(image.getRGB((f.altPoints[0].x + 3) * f.scale / 100, (f.altPoints[0].y + 3) * f.scale / 100));
		assertEquals(f.colorSchemes[7].foreground, box);
	}

	@Test
	public void defaultScheduleShowsTheOverlayWhoseButtonOpensDeviceSetup() throws Exception {
		final ScheduleFrame f = open();
		clickPlan(f, 5);
		clickPlan(f, 6);
		clickPlan(f, 6);
		TestRig.onEdt(() -> {
			f.presetCombo.setSelectedItem("Default");
			return null;
		});
		assertEquals(21, f.slotPrograms[6]);
		final Container overlay = (Container) TestRig.field(f, "overlay");
		assertTrue(overlay.isVisible());
		assertFalse(f.tableScroll.isVisible());
		assertEquals("Default Settings - Not dependent on Time-of-the-day", f.nameLabel.getText());
		TestRig.onEdt(() -> {
			TestRig.button(overlay, "Open Setup Device Dialog").doClick();
			return null;
		});
		final SettingsDialog setup = f.device.configDialog;
		try {
			assertTrue(setup.isShowing());
			assertEquals("Configure & Setup Device ID=01", setup.getTitle());
		} finally {
			// The setup dialog reads the device next; a blank device asks (modal) to use custom setup.
			TestRig.onEdt(() -> null);
			TestRig.onEdt(() -> {
				MessageDialog custom = TestRig.findWindow(MessageDialog.class);
				if (custom != null) {
					custom.setVisible(false);
				}
				setup.dispatchEvent(new java.awt.event.WindowEvent(setup, java.awt.event.WindowEvent.WINDOW_CLOSING));
				f.slotPrograms[6] = 1;
				f.showScheduleIndex(1);
				return null;
			});
		}
	}

	@Test
	public void saveThenLoadRoundTripsThePlanAndSchedules() throws Exception {
		final ScheduleFrame f = open();
		File schedules = schedules();
		TestRig.onEdt(() -> {
			f.scheduleNames[3] = "Office";
			f.slotPrograms[2] = 4;
			f.dialogValues[1] = 7042;
			return null;
		});
		slot(f, 4, 0, 730, 600, 30, -120, 0);
		chooseFile(f.saveButton, "plan", schedules);
		assertEquals("plan.csv", f.fileName);
		assertEquals("TRiLite Plans & Schedule Memory", Files.readAllLines(new File(schedules, "plan.csv").toPath()).get(0));
		TestRig.onEdt(() -> {
			f.scheduleNames[3] = "";
			f.slotPrograms[2] = 1;
			f.dialogValues[1] = 0;
			Arrays.fill(f.timeSlots, 300, 305, 0);
			return null;
		});
		chooseFile(f.loadButton, "plan.csv", schedules);
		assertEquals("Office", f.scheduleNames[3]);
		assertEquals(4, f.slotPrograms[2]);
		assertEquals(7042, f.dialogValues[1]);
		assertArrayEquals(new int[] { 730, 600, 30, -120, 0 }, Arrays.copyOfRange(f.timeSlots, 300, 305));
		assertEquals("Lighting Program Load from File: \"plan.csv\"", f.getTitle());
	}

	@Test
	public void loadRefusesAFileWithoutTheSignature() throws Exception {
		final ScheduleFrame f = open();
		File schedules = schedules();
		Files.write(new File(schedules, "other.csv").toPath(), Arrays.asList("Some other file", "P0,2,2,2,2,2,"));
		TestRig.onEdt(() -> {
			f.slotPrograms[0] = 3;
			f.timeSlots[0] = 700;
			return null;
		});
		chooseFile(f.loadButton, "other.csv", schedules);
		MessageDialog refused = shown(MessageDialog.class);
		assertEquals("Wrong File Type", refused.getTitle());
		press(refused, TestRig.button(refused, "    OK    "));
		assertFalse(f.getTitle().contains("other.csv"));
		assertEquals(3, f.slotPrograms[0]);
		assertEquals("the schedules are kept", 700, f.timeSlots[0]);
	}
}
