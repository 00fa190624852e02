package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.Device;
import standin.DeviceNetwork;

/**
 * The Monitoring & Control window, opened from the connected USB tab as the device menu does
 * (DevicePanel.showSchedule with the device row selected), against stand-in device 01.
 */
public class ZoneControlFrameTest {

	/** Device 01 as the frame's writes leave it. */
	private static Device device() {
		return DeviceNetwork.shared().device(1);
	}

	/** Writes command bodies into device 01 as a program would. */
	private static void seed(String... bodies) {
		for (String body : bodies) {
			DeviceNetwork.shared().answer(DeviceNetwork.frame(1, body));
		}
	}

	/** Selects the row of the device and opens the frame as "Monitoring & Control" does. */
	private static ZoneControlFrame open(final int row) throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		TestRig.waitFor("device row " + row, 15000, () -> panel.deviceIcons[row] != null);
		final ZoneControlFrame frame = TestRig.onEdt(() -> {
			panel.deviceTable.setRowSelectionInterval(row, row);
			panel.showSchedule();
			return panel.scheduleDialog;
		});
		TestRig.waitFor("the frame", 5000, () -> frame.isShowing());
		return frame;
	}

	/** Hides the frame as its close box does and waits for its poller to end. */
	private static void close(final ZoneControlFrame frame) throws Exception {
		edt(() -> frame.setVisible(false));
		TestRig.waitFor("the poller to end", 5000, () -> !frame.pollThread.isAlive());
	}

	private static void edt(final Runnable task) throws Exception {
		TestRig.onEdt(() -> {
			task.run();
			return null;
		});
	}

	private static void click(String name, ZoneControlFrame frame) throws Exception {
		final AbstractButton button = (AbstractButton) TestRig.field(frame, name);
		edt(() -> button.doClick());
	}

	private static String text(String name, ZoneControlFrame frame) throws Exception {
		return ((JTextField) TestRig.field(frame, name)).getText();
	}

	private static boolean selected(String name, ZoneControlFrame frame) throws Exception {
		return ((AbstractButton) TestRig.field(frame, name)).isSelected();
	}

	/**
	 * Holds the slider with the mouse, moves it to the value and lets go: the press and release go
	 * to the slider's mouse listeners the program registered.
	 */
	private static void drag(final JSlider slider, final int value) throws Exception {
		edt(() -> {
			for (MouseListener listener : slider.getMouseListeners()) {
				if (listener instanceof MouseHoldAdapter) {
					listener.mousePressed(new MouseEvent(slider, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
					slider.setValue(value);
					listener.mouseReleased(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
				}
			}
		});
	}

	@Test
	public void liveMonitorShowsTheDeviceAndLightsItsIcon() throws Exception {
		seed("WVD000F001E", "WVD0010003C", "WVD0011005A", "WVD002904D2", "WVD002A0037", "WVD001702EE");
		final ZoneControlFrame frame = open(0);
		try {
			TestRig.waitFor("the level", 5000, () -> frame.manualLevelSlider.getValue() == 75);
			TestRig.waitFor("the timers", 5000, () -> "90".equals(frame.vacancyTimerField.getText()));
			assertEquals("60", frame.manualOnTimerField.getText());
			assertEquals("30", frame.delayOffTimerField.getText());
			assertEquals("123.4", text("illuminationField", frame));
			assertEquals("55", text("powerField", frame));
			assertTrue(selected("onModeRadio", frame));
			final IconButton mainIcon = frame.gateway.deviceIcons[0];
			TestRig.waitFor("the lit zone icon", 5000, () -> mainIcon.getIcon() == mainIcon.selectedIcon);
			assertTrue(frame.zoneLightIcon.getIcon() == frame.zoneLightIcon.selectedIcon);
			// The device changes: the next polls show it.
			seed("WVD00170000");
			TestRig.waitFor("the level 0", 5000, () -> frame.manualLevelSlider.getValue() == 0);
			TestRig.waitFor("OFF", 5000, () -> frame.zoneLightIcon.getIcon() == frame.zoneLightIcon.normalIcon);
		} finally {
			close(frame);
		}
		// Hidden, it polls no more.
		seed("WVD001701F4");
		Thread.sleep(1200);
		assertEquals(0, frame.manualLevelSlider.getValue());
		seed("WVD00170000");
	}

	@Test
	public void onOffAndTriggerSwitchTheDeviceAndReadItBack() throws Exception {
		seed("Wb0412FF", "WVD00110000", "WVD00170000");
		final ZoneControlFrame frame = open(0);
		try {
			click("onModeRadio", frame);
			assertTrue((device().getFlags() & 0x04) != 0);
			assertTrue(frame.zoneLightIcon.getIcon() == frame.zoneLightIcon.selectedIcon);
			assertEquals("polling resumes", 0, frame.pollThread.phase);
			click("offModeRadio", frame);
			assertEquals(0, device().getFlags() & 0x04);
			assertTrue(selected("offModeRadio", frame));
			click("triggerOccButton", frame);
			assertEquals("occupied", 0, device().getFlags() & 0x80);
			assertTrue("lit by the occupancy", selected("onModeRadio", frame));
			assertEquals(0, frame.pollThread.phase);
		} finally {
			close(frame);
			seed("Wb0412FF");
		}
	}

	@Test
	public void timerFieldsSelectOnFocusAndWriteOnEnter() throws Exception {
		final ZoneControlFrame frame = open(0);
		try {
			TestRig.focus(frame);
			String[] fields = { "vacancyTimerField", "manualOnTimerField", "delayOffTimerField" };
			int[] vars = { 0x11, 0x10, 0x0F };
			for (int i = 0; i < fields.length; i++) {
				final JTextField field = (JTextField) TestRig.field(frame, fields[i]);
				edt(() -> field.requestFocusInWindow());
				TestRig.waitFor("focus on " + fields[i], 5000, () -> field.isFocusOwner());
				TestRig.waitFor("the text selected", 5000, () -> field.getSelectedText() != null && field.getSelectedText().equals(field.getText()));
				final int value = 120 + i;
				edt(() -> {
					field.setText(String.valueOf(value));
					field.postActionEvent();
				});
				assertEquals(fields[i], value, device().getVar(vars[i]));
			}
		} finally {
			close(frame);
		}
	}

	@Test
	public void timerValuesOutOfRangeAreNotWritten() throws Exception {
		seed("WVD00110064");
		final ZoneControlFrame frame = open(0);
		try {
			for (final String bad : new String[] { "32768", "-1", "ten", "" }) {
				edt(() -> {
					frame.vacancyTimerField.setText(bad);
					frame.vacancyTimerField.postActionEvent();
				});
				assertEquals(bad, 100, device().getVar(0x11));
			}
		} finally {
			close(frame);
		}
	}

	@Test
	public void controlBoxEnablesTheSliderAndReleasingItSendsTheLevel() throws Exception {
		seed("Wb0412FF", "WVD00160000");
		final ZoneControlFrame frame = open(0);
		try {
			TestRig.waitFor("the level 0", 5000, () -> frame.manualLevelSlider.getValue() == 0);
			assertFalse(frame.manualLevelSlider.isEnabled());
			click("controlCheckBox", frame);
			assertTrue(frame.manualLevelSlider.isEnabled());
			drag(frame.manualLevelSlider, 40);
			assertEquals(40, frame.manualLevelSlider.getValue());
			assertEquals(400, device().getVar(0x16));
			assertEquals(400, device().getVar(0x17));
			assertTrue((device().getFlags() & 0x04) != 0);
			assertEquals("polling resumes", 0, frame.pollThread.phase);
		} finally {
			click("controlCheckBox", frame);
			close(frame);
			seed("Wb0412FF");
		}
	}

	@Test
	public void enlargeShowsOnlyTheHeaderAtTwiceTheScaleAndBack() throws Exception {
		final ZoneControlFrame frame = open(0);
		final JComponent header = (JComponent) TestRig.field(frame, "zoneControlPanel");
		final JComponent groups = (JComponent) TestRig.field(frame, "groupScrollPane");
		final int width = 450 * UiConstants.scale / 100;
		final int height = frame.getHeight();
		try {
			assertEquals(width, header.getWidth());
			click("occupancySensorButton", frame);
			Insets insets = frame.getInsets();
			assertFalse(((JComponent) TestRig.field(frame, "groupControlPanel")).isVisible());
			assertEquals(2 * width, header.getWidth());
			assertEquals(300 * UiConstants.scale / 100 + insets.top + insets.bottom, frame.getHeight());
			click("occupancySensorButton", frame);
			assertTrue(((JComponent) TestRig.field(frame, "groupControlPanel")).isVisible());
			assertEquals(width, header.getWidth());
			assertEquals(width + insets.left + insets.right, frame.getWidth());
			assertTrue(groups.isVisible());
		} finally {
			edt(() -> frame.setSize(frame.getWidth(), height));
			close(frame);
		}
	}

	@Test
	public void groupSendSetsTheLevelOfTheDevicesInTheGroup() throws Exception {
		seed("WXI0014010001", "Wb0412FF");
		final int other = DeviceNetwork.shared().device(2).getVar(0x17);
		final ZoneControlFrame frame = open(0);
		try {
			edt(() -> frame.levelSlider1.setValue(50));
			assertEquals("50%", frame.levelValueLabel.getText());
			click("sendButton1", frame);
			TestRig.waitFor("the status", 10000, () -> "Set Group #1(Group 1) to 50%".equals(frame.statusLabel.getText()));
			assertEquals(500, device().getVar(0x17));
			assertEquals(1, device().getVar(0x13));
			assertEquals("not in group 1", other, DeviceNetwork.shared().device(2).getVar(0x17));
		} finally {
			edt(() -> frame.levelSlider1.setValue(0));
			close(frame);
			seed("WXI0014010000", "Wb0412FF");
		}
	}

	@Test
	public void lowGroupLevelsSnapToOffAndOffZeroesTheSlider() throws Exception {
		final ZoneControlFrame frame = open(0);
		try {
			edt(() -> frame.levelSlider2.setValue(4));
			assertEquals(0, frame.levelSlider2.getValue());
			assertTrue(frame.offRadio2.isSelected());
			edt(() -> frame.levelSlider2.setValue(5));
			assertFalse(frame.offRadio2.isSelected());
			edt(() -> frame.offRadio2.doClick());
			assertEquals(0, frame.levelSlider2.getValue());
			assertTrue(frame.offRadio2.isSelected());
		} finally {
			close(frame);
		}
	}

	@Test
	public void editOnUsbWarnsThenNamesAreEditableAndEnterMarksUnsaved() throws Exception {
		final ZoneControlFrame frame = open(0);
		final boolean loaded = Main.loaded;
		try {
			assertFalse(frame.group2Field.isEditable());
			Main.loaded = false;
			SwingUtilities.invokeLater(() -> frame.editCheckBox.doClick());
			TestRig.waitFor("the USB warning", 5000, () -> TestRig.findWindow(MessageDialog.class) != null);
			final MessageDialog warning = TestRig.findWindow(MessageDialog.class);
			assertEquals("Group Name Will not be saved.", warning.getTitle());
			assertFalse("editable only after the warning", frame.group2Field.isEditable());
			edt(() -> TestRig.button(warning, "    OK    ").doClick());
			TestRig.waitFor("editable names", 5000, () -> frame.group2Field.isEditable() && frame.group16Field.isEditable());
			edt(() -> frame.group2Field.postActionEvent());
			assertTrue(Main.loaded);
		} finally {
			Main.loaded = loaded;
			close(frame);
		}
	}

	@Test
	public void hidingKeepsChangedNamesAndMarksUnsavedOnlyForAChange() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		final String name = panel.gatewayHost.groupNames[2];
		final boolean loaded = Main.loaded;
		try {
			Main.loaded = false;
			close(open(0));
			assertFalse(Main.loaded);
			final ZoneControlFrame frame = open(0);
			assertEquals(name, frame.group3Field.getText());
			edt(() -> frame.group3Field.setText("Stairs"));
			close(frame);
			assertTrue(Main.loaded);
			assertEquals("Stairs", panel.gatewayHost.groupNames[2]);
		} finally {
			panel.gatewayHost.groupNames[2] = name;
			Main.loaded = loaded;
		}
	}

	@Test
	public void resizingKeepsTheWidthAndGivesTheHeightToTheGroupList() throws Exception {
		final ZoneControlFrame frame = open(0);
		final JComponent groups = (JComponent) TestRig.field(frame, "groupScrollPane");
		final int width = frame.getWidth();
		final int height = frame.getHeight();
		final int scale = UiConstants.scale;
		try {
			edt(() -> frame.setSize(width + 200, height + 100));
			final Insets insets = frame.getInsets();
			TestRig.waitFor("the rescaled layout", 5000,
					() -> groups.getHeight() == height + 100 - insets.top - insets.bottom - 180 * scale / 100);
			assertEquals(width, frame.getWidth());
			edt(() -> {
				UiConstants.scale = 2 * scale;
				frame.setSize(width, height);
			});
			TestRig.waitFor("the doubled layout", 5000, () -> frame.getWidth() == 450 * 2 * scale / 100 + insets.left + insets.right);
			assertEquals(140 * 2 * scale / 100, ((JComponent) TestRig.field(frame, "sendButton1")).getX());
			assertEquals(11 * 2 * scale / 100, frame.group1Field.getFont().getSize());
		} finally {
			edt(() -> {
				UiConstants.scale = scale;
				frame.setSize(width, height);
			});
			close(frame);
		}
	}

	@Test
	public void showingAgainWhileShownLeavesOnePoller() throws Exception {
		final ZoneControlFrame frame = open(0);
		final LightingPollThread first = frame.pollThread;
		final ZoneControlFrame again = open(1);
		try {
			assertTrue(frame == again);
			TestRig.waitFor("the first poller to end", 5000, () -> !first.isAlive());
			assertTrue(frame.pollThread.isAlive());
			assertEquals("Zone ID=02", ((javax.swing.JLabel) TestRig.field(frame, "zoneIdLabel")).getText());
		} finally {
			close(frame);
		}
	}

	@Test
	public void aDroppedLinkStopsThePollerAndWritesAreRefused() throws Exception {
		seed("Wb0412FF");
		final ZoneControlFrame frame = open(0);
		final DevicePanel panel = frame.gateway;
		try {
			edt(() -> ((AbstractButton) TestRig.field(panel, "connectButton")).doClick());
			TestRig.waitFor("the poller to end", 10000, () -> !frame.pollThread.isAlive());
			assertTrue(frame.zoneLightIcon.getIcon() == frame.zoneLightIcon.defaultIcon);
			click("onModeRadio", frame);
			assertEquals("Not connected to ZC001 via USB. Unable to Write Data", frame.statusLabel.getText());
			assertEquals(0, device().getFlags() & 0x04);
		} finally {
			close(frame);
			TestRig.connectUsb();
		}
	}
}
