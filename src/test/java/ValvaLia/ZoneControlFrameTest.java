package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Device;
import standin.DeviceNetwork;
import standin.GatewayServer;

/**
 * The Monitoring & Control window, opened from the connected USB tab as the device menu does
 * (DevicePanel.showSchedule with the device row selected), against stand-in device 01.
 */
public class ZoneControlFrameTest {
	/** The var words the frame reads and writes; the level (17) last, as it switches the light. */
	private static final int[] VARS = { 0x0F, 0x10, 0x11, 0x13, 0x14, 0x16, 0x29, 0x2A, 0x17 };
	private final int[][] saved = new int[2][VARS.length + 1];

	@Before
	public void keepDevices() {
		for (int d = 0; d < 2; d++) {
			Device device = DeviceNetwork.shared().device(d + 1);
			for (int i = 0; i < VARS.length; i++) {
				saved[d][i] = device.getVar(VARS[i]);
			}
			saved[d][VARS.length] = device.getWord(0x14);
		}
	}

	/** Puts back what the test changed in devices 01 and 02 (group mask first, level last). */
	@After
	public void restoreDevices() {
		for (int d = 0; d < 2; d++) {
			DeviceNetwork.shared().device(d + 1).setWord(0x14, saved[d][VARS.length]);
			for (int i = 0; i < VARS.length; i++) {
				DeviceNetwork.shared().answer(DeviceNetwork.frame(d + 1, "WVD" + DeviceLink.toHex4(VARS[i]) + DeviceLink.toHex4(saved[d][i])));
			}
		}
	}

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

	/**
	 * Selects the device's row and opens the frame as "Monitoring & Control" does. CONNECT replaces
	 * the tab's placeholder row FF by the device's own row, so that is waited for first.
	 */
	private static ZoneControlFrame open() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		TestRig.waitFor("device 01 in row 0", 15000, () -> panel.deviceIcons[0] != null && "01".equals(panel.deviceIcons[0].getCaption()));
		final ZoneControlFrame frame = TestRig.onEdt(() -> {
			panel.deviceTable.setRowSelectionInterval(0, 0);
			panel.showSchedule();
			return panel.scheduleDialog;
		});
		TestRig.waitFor("the frame", 10000, () -> frame.isShowing());
		return frame;
	}

	/** Hides the frame as its close box does and waits for its poller to end. */
	private static void close(final ZoneControlFrame frame) throws Exception {
		edt(() -> frame.setVisible(false));
		TestRig.waitFor("the poller to end", 15000, () -> !frame.pollThread.isAlive());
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

	private static String text(String name, ZoneControlFrame frame) {
		return ((JTextField) member(frame, name)).getText();
	}

	private static boolean selected(String name, ZoneControlFrame frame) {
		return ((AbstractButton) member(frame, name)).isSelected();
	}

	private static Object member(ZoneControlFrame frame, String name) {
		try {
			return TestRig.field(frame, name);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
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
	public void liveMonitorShowsTheDeviceAndLightsItsZoneIcon() throws Exception {
		seed("WVD000F001E", "WVD0010003C", "WVD0011005A", "WVD002904D2", "WVD002A0037", "WVD00170000");
		final ZoneControlFrame frame = open();
		final DevicePanel panel = frame.gateway;
		final IconButton mainIcon = panel.deviceIcons[0];
		// The tab's own poller pauses, so only the frame updates the main window's icon.
		panel.setRunFlag(true);
		try {
			TestRig.waitFor("the tab's poller to pause", 10000, () -> panel.getRunFlag() == 2);
			seed("WVD001702EE");
			TestRig.waitFor("the device's values", 10000, () -> frame.manualLevelSlider.getValue() == 75
					&& "90".equals(frame.vacancyTimerField.getText()) && "60".equals(frame.manualOnTimerField.getText())
					&& "30".equals(frame.delayOffTimerField.getText()) && "123.4".equals(text("illuminationField", frame))
					&& "55".equals(text("powerField", frame)) && selected("onModeRadio", frame)
					&& frame.zoneLightIcon.getIcon() == frame.zoneLightIcon.selectedIcon && mainIcon.getIcon() == mainIcon.selectedIcon);
			seed("WVD00170000");
			TestRig.waitFor("the device off", 10000, () -> frame.manualLevelSlider.getValue() == 0 && selected("offModeRadio", frame)
					&& mainIcon.getIcon() == mainIcon.normalIcon);
		} finally {
			panel.setRunFlag(false);
			close(frame);
		}
		// Hidden, it polls no more.
		seed("WVD001701F4");
		Thread.sleep(1200);
		assertEquals(0, frame.manualLevelSlider.getValue());
	}

	@Test
	public void onOffAndTriggerSwitchTheDeviceAndReadItBack() throws Exception {
		seed("Wb0412FF", "WVD00110000", "WVD00170000");
		final ZoneControlFrame frame = open();
		try {
			click("onModeRadio", frame);
			assertTrue((device().getFlags() & 0x04) != 0);
			assertTrue(selected("onModeRadio", frame));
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
		}
	}

	@Test
	public void timerFieldsSelectOnFocusAndWriteOnEnter() throws Exception {
		final ZoneControlFrame frame = open();
		try {
			TestRig.focus(frame);
			String[] fields = { "vacancyTimerField", "manualOnTimerField", "delayOffTimerField" };
			int[] vars = { 0x11, 0x10, 0x0F };
			for (int i = 0; i < fields.length; i++) {
				final JTextField field = (JTextField) TestRig.field(frame, fields[i]);
				edt(() -> field.requestFocusInWindow());
				TestRig.waitFor("focus on " + fields[i], 10000, () -> field.isFocusOwner());
				TestRig.waitFor("the text selected", 10000, () -> field.getSelectedText() != null && field.getSelectedText().equals(field.getText()));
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
		final ZoneControlFrame frame = open();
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
		final ZoneControlFrame frame = open();
		try {
			TestRig.waitFor("the level 0", 10000, () -> frame.manualLevelSlider.getValue() == 0);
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
		}
	}

	@Test
	public void enlargeShowsOnlyTheHeaderAtTwiceTheScaleAndBack() throws Exception {
		final ZoneControlFrame frame = open();
		final JComponent header = (JComponent) TestRig.field(frame, "zoneControlPanel");
		final int width = 450 * UiConstants.scale / 100;
		final int height = frame.getHeight();
		final JViewport groups = ((JScrollPane) TestRig.field(frame, "groupScrollPane")).getViewport();
		try {
			assertEquals(width, header.getWidth());
			assertEquals(new Point(0, 0), groups.getViewPosition());
			click("occupancySensorButton", frame);
			Insets insets = frame.getInsets();
			assertFalse(((JComponent) TestRig.field(frame, "groupControlPanel")).isVisible());
			assertEquals(2 * width, header.getWidth());
			assertEquals(300 * UiConstants.scale / 100 + insets.top + insets.bottom, frame.getHeight());
			click("occupancySensorButton", frame);
			assertTrue(((JComponent) TestRig.field(frame, "groupControlPanel")).isVisible());
			assertEquals(width, header.getWidth());
			assertEquals(width + insets.left + insets.right, frame.getWidth());
			assertEquals(height, frame.getHeight());
			assertEquals(new Point(0, 0), groups.getViewPosition());
		} finally {
			edt(() -> frame.setSize(frame.getWidth(), height));
			close(frame);
		}
	}

	@Test
	public void groupSendSetsTheLevelOfTheDevicesInTheGroup() throws Exception {
		seed("WXI0014010001", "Wb0412FF");
		final int other = DeviceNetwork.shared().device(2).getVar(0x17);
		final ZoneControlFrame frame = open();
		try {
			edt(() -> frame.levelSlider1.setValue(60));
			assertEquals("60%", frame.levelValueLabel.getText());
			click("sendButton1", frame);
			TestRig.waitFor("the status", 10000, () -> "Set Group #1(Group 1) to 60%".equals(frame.statusLabel.getText()));
			assertEquals(600, device().getVar(0x17));
			assertEquals(1, device().getVar(0x13));
			// Sent to every device; only those in group 1 take the level.
			assertEquals(600, DeviceNetwork.shared().device(2).getVar(0x14));
			assertEquals("not in group 1", other, DeviceNetwork.shared().device(2).getVar(0x17));
		} finally {
			edt(() -> frame.levelSlider1.setValue(0));
			close(frame);
		}
	}

	@Test
	public void lowGroupLevelsSnapToOffAndOffZeroesTheSlider() throws Exception {
		final ZoneControlFrame frame = open();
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
		final ZoneControlFrame frame = open();
		final boolean loaded = Main.loaded;
		try {
			assertFalse(frame.group2Field.isEditable());
			Main.loaded = false;
			SwingUtilities.invokeLater(() -> frame.editCheckBox.doClick());
			TestRig.waitFor("the USB warning", 10000, () -> TestRig.findWindow(MessageDialog.class) != null);
			final MessageDialog warning = TestRig.findWindow(MessageDialog.class);
			assertEquals("Group Name Will not be saved.", warning.getTitle());
			assertFalse("editable only after the warning", frame.group2Field.isEditable());
			edt(() -> TestRig.button(warning, "    OK    ").doClick());
			TestRig.waitFor("editable names", 10000, () -> frame.group2Field.isEditable() && frame.group16Field.isEditable());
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
			close(open());
			assertFalse(Main.loaded);
			final ZoneControlFrame frame = open();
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
		final ZoneControlFrame frame = open();
		final JComponent groups = (JComponent) TestRig.field(frame, "groupScrollPane");
		final int width = frame.getWidth();
		final int height = frame.getHeight();
		final int scale = UiConstants.scale;
		try {
			edt(() -> frame.setSize(width + 200, height + 100));
			final Insets insets = frame.getInsets();
			TestRig.waitFor("the rescaled layout", 10000,
					() -> groups.getHeight() == height + 100 - insets.top - insets.bottom - 180 * scale / 100);
			edt(() -> { });
			assertEquals(width, frame.getWidth());
			edt(() -> {
				UiConstants.scale = 2 * scale;
				frame.setSize(width, height);
			});
			TestRig.waitFor("the doubled layout", 10000, () -> frame.getWidth() == 450 * 2 * scale / 100 + insets.left + insets.right);
			edt(() -> { }); // lets the rescale running on the event thread finish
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
		final ZoneControlFrame frame = open();
		final LightingPollThread first = frame.pollThread;
		final ZoneControlFrame again = open();
		try {
			assertTrue(frame == again);
			TestRig.waitFor("the first poller to end", 15000, () -> !first.isAlive());
			assertTrue(frame.pollThread.isAlive());
		} finally {
			close(frame);
		}
	}

	@Test
	public void aDroppedLinkStopsThePollerAndWritesAreRefused() throws Exception {
		seed("Wb0412FF");
		final ZoneControlFrame frame = open();
		final DevicePanel panel = frame.gateway;
		try {
			// Paused as the frame's own writes pause it: DISCONNECT first drops the tab's row 0,
			// which a poll running at that moment would trip over.
			frame.setPollingActive(true);
			final AbstractButton disconnect = (AbstractButton) TestRig.field(panel, "connectButton");
			edt(() -> disconnect.doClick());
			assertFalse(panel.serialLink.connected);
			frame.setPollingActive(false);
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

	/**
	 * Adds a gateway for the server with device 01 in row 1 and opens its tab with OPEN, as the
	 * Pro edition's gateway list does; returns the tab.
	 */
	private static DevicePanel openGatewayTab(GatewayServer server) throws Exception {
		final GatewayManager manager = TestRig.start().bodyPanel;
		final GatewaySettings gateway = new GatewaySettings();
		gateway.gatewayName = "127.0.0.1:" + server.getPort();
		gateway.ipAddress = "Zone test gateway";
		gateway.port = "samples";
		gateway.username = "secret";
		gateway.description = Main.installPath + "Layouts/USBconnectionPic.jpg";
		gateway.entries[1] = new IntTriple();
		gateway.entries[1].first = 1;
		gateway.entries[1].second = 100;
		gateway.entries[1].third = 100;
		final int slot = manager.gatewayCount;
		edt(() -> {
			manager.gateways[slot] = gateway;
			manager.gatewayCount++;
			manager.refreshGatewayList();
			manager.gatewayCombo.setSelectedIndex(slot + 2);
			manager.openButton.doClick();
		});
		return manager.gatewayPanels[slot];
	}

	/** Closes the gateway's tab with its tab menu and takes the gateway off the list again. */
	private static void removeGatewayTab(final DevicePanel panel) throws Exception {
		final GatewayManager manager = TestRig.start().bodyPanel;
		edt(() -> {
			manager.lastSelectedTab = manager.tabs.indexOfComponent(panel.getSplitPane());
			new TabCloseActionListener(manager).actionPerformed(new java.awt.event.ActionEvent(manager, 0, manager.tabMenuItems[0]));
			manager.gateways[--manager.gatewayCount] = null;
			manager.refreshGatewayList();
			manager.gatewayCombo.setSelectedIndex(1);
		});
	}

	@Test
	public void aReadThatFailsOnAGatewayShowsCommError() throws Exception {
		final GatewayServer server = new GatewayServer(0);
		server.start();
		seed("WVD0017012C");
		final DevicePanel panel = openGatewayTab(server);
		ZoneControlFrame frame = null;
		try {
			final AbstractButton connect = (AbstractButton) TestRig.field(panel, "connectButton");
			edt(() -> connect.doClick());
			TestRig.waitFor("the gateway link", 15000, () -> panel.serialLink.connected);
			frame = TestRig.onEdt(() -> {
				panel.deviceTable.setRowSelectionInterval(1, 1);
				panel.showSchedule();
				return panel.scheduleDialog;
			});
			final ZoneControlFrame shown = frame;
			TestRig.waitFor("the level", 10000, () -> shown.manualLevelSlider.getValue() == 30);
			// Only the frame reads when the gateway goes away.
			panel.setRunFlag(true);
			TestRig.waitFor("the tab's poller to pause", 10000, () -> panel.getRunFlag() == 2);
			server.close();
			TestRig.waitFor("Comm Error", 10000, () -> "Comm Error".equals(shown.statusLabel.getText()));
		} finally {
			if (frame != null) {
				close(frame);
			}
			panel.setRunFlag(false);
			server.close();
			removeGatewayTab(panel);
		}
	}
}
