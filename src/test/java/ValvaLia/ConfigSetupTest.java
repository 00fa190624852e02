package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Device;
import standin.DeviceNetwork;

/**
 * The Configuration Setup dialog (Quick, Basic and Advanced tabs), opened from the connected USB
 * tab with the device menu's "Configuration Setup", against stand-in device 01.
 */
public class ConfigSetupTest {
	/** What each tab's label shows once its read on show has finished. */
	private static final String[] READ_DONE = { "Please Select Settings and Click Update.",
			"Please Edit Settings and Click Update.", "Parameters read from device ID=01" };

	private boolean loaded;

	@Before
	public void remember() {
		loaded = Main.loaded;
	}

	@After
	public void restore() throws Exception {
		closeWindows();
		Main.loaded = loaded;
	}

	/** Closes whatever a test left open, innermost dialog first, and the configuration dialog. */
	static void closeWindows() throws Exception {
		edt(() -> {
			Window[] windows = Window.getWindows();
			for (int i = windows.length - 1; i >= 0; i--) {
				if (windows[i].isShowing() && (windows[i] instanceof MessageDialog || windows[i] instanceof ConfirmDialog
						|| windows[i] instanceof DeviceAddressDialog || windows[i] instanceof DateTimeDialog
						|| windows[i] instanceof DeviceSetupDialog || windows[i] instanceof HighEndTrimDialog)) {
					windows[i].setVisible(false);
				}
			}
		});
		DevicePanel usb = TestRig.connectUsb();
		if (usb.configDialog != null && usb.configDialog.isVisible()) {
			final Object tab = usb.configDialog.tabbedPane.getSelectedComponent();
			edt(() -> ((AbstractButton) TestRig.field(tab, "closeButton")).doClick());
		}
	}

	static Device device() {
		return DeviceNetwork.shared().device(1);
	}

	/** Writes command bodies into device 01 as a program would. */
	static void seed(String... bodies) {
		for (String body : bodies) {
			DeviceNetwork.shared().answer(DeviceNetwork.frame(1, body));
		}
	}

	/** Sets consecutive RXI words of device 01. */
	static void words(int address, int... values) {
		for (int value : values) {
			device().setWord(address++, value);
		}
	}

	/** A step on the event thread that may throw. */
	interface Step {
		void run() throws Exception;
	}

	static void edt(final Step step) throws Exception {
		TestRig.onEdt(() -> {
			step.run();
			return null;
		});
	}

	/** Clicks a button as the mouse does: later on the event thread, so a modal dialog it opens does not block the test. */
	static void click(Object owner, String name) throws Exception {
		final AbstractButton button = (AbstractButton) TestRig.field(owner, name);
		SwingUtilities.invokeLater(() -> button.doClick());
	}

	/** Types into a field and presses Enter. */
	static void enter(final JTextField field, final String text) throws Exception {
		edt(() -> {
			field.setText(text);
			field.postActionEvent();
		});
	}

	static String label(Object owner) throws Exception {
		return ((JLabel) TestRig.field(owner, "messageLabel")).getText();
	}

	/** Waits until the panel's message label starts with the text. */
	static void waitLabel(Object panel, final String text, long millis) throws Exception {
		final JLabel label = (JLabel) TestRig.field(panel, "messageLabel");
		TestRig.waitFor("\"" + text + "\"", millis, () -> label.getText().startsWith(text));
	}

	/** Waits for the message box with this title and closes it with OK. */
	static void dismiss(final String title) throws Exception {
		TestRig.waitFor(title, 10000, () -> {
			MessageDialog box = TestRig.findWindow(MessageDialog.class);
			return box != null && title.equals(box.getTitle());
		});
		final MessageDialog box = TestRig.findWindow(MessageDialog.class);
		edt(() -> TestRig.button(box, "    OK    ").doClick());
		TestRig.waitFor(title + " to close", 5000, () -> !box.isShowing());
	}

	/** Waits for the confirmation and answers OK. */
	static void confirm() throws Exception {
		TestRig.waitFor("the confirmation", 10000, () -> TestRig.findWindow(ConfirmDialog.class) != null);
		final ConfirmDialog dialog = TestRig.findWindow(ConfirmDialog.class);
		edt(() -> dialog.yesButton.doClick());
		TestRig.waitFor("the confirmation to close", 5000, () -> !dialog.isShowing());
	}

	/**
	 * Selects device 01, opens Configuration Setup from the device menu and clicks the tab; waits
	 * for each read on show to finish. The energy code 3 keeps the Quick tab's read quiet.
	 */
	static DevicePanel open(final int tab) throws Exception {
		words(0xBE, 3);
		final DevicePanel usb = TestRig.connectUsb();
		edt(() -> {
			usb.deviceTable.setRowSelectionInterval(0, 0);
			((JMenuItem) usb.menu.getComponent(0)).doClick();
		});
		waitRead(usb, usb.configDialog.tabbedPane.getSelectedIndex());
		if (usb.configDialog.tabbedPane.getSelectedIndex() != tab) {
			edt(() -> usb.configDialog.tabbedPane.setSelectedIndex(tab));
			waitRead(usb, tab);
		}
		return usb;
	}

	private static void waitRead(DevicePanel usb, int tab) throws Exception {
		waitLabel(usb.configDialog.tabbedPane.getComponentAt(tab), READ_DONE[tab], 10000);
	}

	@Test
	public void quickSetupWritesTheChosenModeAndRetrieveReadsItBack() throws Exception {
		words(0x0B, 0, 0, 0, 0, 0);
		words(0x5A, 0, 0, 0, 0, 0, 0, 0);
		final DevicePanel usb = open(0);
		final QuickSetupPanel quick = usb.quickSetupPanel;
		assertEquals(3, quick.codeCombo.getSelectedIndex());
		assertTrue("a fade-off delay of 0 or more is manual ON", quick.manualOnRadio.isSelected());
		edt(() -> quick.fullOnPartialOffRadio.doClick());
		assertEquals("15.0", quick.partialOffField.getText());
		enter(quick.partialOffField, "20");
		assertEquals("20.0%", quick.partialOffField.getText());
		edt(() -> {
			quick.daylightCheck.doClick();
			((AbstractButton) TestRig.field(quick, "smartEnergyCheck")).doClick();
		});
		click(quick, "setupButton");
		dismiss("Quick Settings Saved!");
		assertEquals(3, device().getWord(0xBE));
		// daylight on, dim 0, dim-off delay -1200, fade step 0, partial OFF 20.0%
		int[] block = { 0x55AA, 0, 0xFB50, 0, 200 };
		for (int i = 0; i < block.length; i++) {
			assertEquals("word " + (0x0B + i), block[i], device().getWord(0x0B + i));
		}
		assertEquals(300, device().getWord(0x5A));
		assertEquals(1000, device().getWord(0x5F));
		assertEquals(5, device().getWord(0x60));
		assertEquals(300, device().getWord(0x03));
		assertEquals(700, device().getWord(0x04));

		words(0xBE, 4);
		edt(() -> quick.partialOffField.setText(""));
		click(quick, "retrieveButton");
		TestRig.waitFor("the retrieved code and mode", 5000, () -> quick.codeCombo.getSelectedIndex() == 4
				&& quick.fullOnPartialOffRadio.isSelected() && "20.0%".equals(quick.partialOffField.getText()));
		click(quick, "closeButton");
		TestRig.waitFor("the dialog to close", 5000, () -> !usb.configDialog.isVisible());
		TestRig.waitFor("the brightness poll to end", 5000, () -> !quick.pollThread.isAlive());
	}

	@Test
	public void quickBrightnessSliderFollowsAndSetsTheDevice() throws Exception {
		seed("WVD00170064");
		final QuickSetupPanel quick = open(0).quickSetupPanel;
		final JSlider slider = (JSlider) TestRig.field(quick, "brightnessSlider");
		TestRig.waitFor("the polled level", 5000, () -> slider.getValue() == 10);
		edt(() -> {
			for (MouseListener listener : slider.getMouseListeners()) {
				if (listener instanceof BrightnessMouseHandler) {
					listener.mousePressed(new MouseEvent(slider, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
					slider.setValue(40);
					listener.mouseReleased(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
				}
			}
		});
		assertEquals(400, device().getVar(0x17));
		seed("WVD00170000", "WVD00160000");
	}

	@Test
	public void quickCustomCodeStrikesTheModesAndMovesToBasic() throws Exception {
		final DevicePanel usb = open(0);
		click(usb.quickSetupPanel, "closeButton");
		TestRig.waitFor("the dialog to close", 5000, () -> !usb.configDialog.isVisible());
		words(0xBE, 0);
		edt(() -> ((JMenuItem) usb.menu.getComponent(0)).doClick());
		dismiss("Device Uses Custom Configuration");
		TestRig.waitFor("the Basic tab", 5000, () -> usb.configDialog.tabbedPane.getSelectedIndex() == 1);
		edt(() -> {});
		waitRead(usb, 1);
		QuickSetupPanel quick = usb.quickSetupPanel;
		assertFalse(quick.partialOnRadio.isEnabled());
		assertFalse(quick.manualOnRadio.isEnabled());
		assertTrue(quick.fullyOnRadio.getText().contains("<s>"));
		edt(() -> quick.codeCombo.hidePopup());
	}

	@Test
	public void quickSetupWritesNothingAfterTheCodeChangeClearsTheMode() throws Exception {
		final QuickSetupPanel quick = open(0).quickSetupPanel;
		edt(() -> {
			quick.codeCombo.setSelectedIndex(4);
			((AbstractButton) TestRig.field(quick, "setupButton")).doClick();
		});
		edt(() -> {});
		assertNull(quick.modeGroup.getSelection());
		assertEquals(3, device().getWord(0xBE));
		assertNull(TestRig.findWindow(MessageDialog.class));
		assertEquals(READ_DONE[0], label(quick));
	}

	@Test
	public void basicTabShowsTheDeviceValidatesAndUpdates() throws Exception {
		words(0x5A, 0, 0, 0, 0, 0, 1000, 0);
		words(0x0B, 0, 0, 0xFDA8, 0, 0);
		words(0x03, 150, 150);
		seed("WX$0007");
		final DevicePanel usb = open(1);
		final BasicConfigPanel basic = usb.basicConfigPanel;
		assertEquals("10m 0s", basic.vacancyTimeoutField.getText());
		assertTrue("a negative vacancy time is Occ. ON", basic.occupancyEnableBox.isSelected());
		assertEquals("1.50s", basic.fadeOnTimeField.getText());
		enter(basic.vacancyTimeoutField, "12m");
		assertEquals("12m 0s", basic.vacancyTimeoutField.getText());
		enter(basic.fadeOnTimeField, "2");
		assertEquals("2.00s", basic.fadeOnTimeField.getText());
		// Focus loss validates as Enter does.
		TestRig.focus(usb.configDialog);
		edt(() -> {
			basic.fadeOffTimeField.requestFocusInWindow();
			basic.fadeOffTimeField.setText("3");
		});
		TestRig.waitFor("the focus", 5000, () -> basic.fadeOffTimeField.isFocusOwner());
		edt(() -> basic.vacancyTimeoutField.requestFocusInWindow());
		TestRig.waitFor("the focus loss check", 5000, () -> "3.00s".equals(basic.fadeOffTimeField.getText()));
		click(basic, "updateButton");
		confirm();
		dismiss("Basic Settings Saved!");
		assertEquals("Basic writes the custom code", 0, device().getWord(0xBE));
		assertEquals(200, device().getWord(0x03));
		assertEquals(300, device().getWord(0x04));
		assertEquals(0x10000 - 720, device().getWord(0x0D));
		assertEquals(1000, device().getWord(0x5F));
		assertNotEquals("the last change is stamped", "", device().getString(7));
		assertEquals("Parameters written to device", label(basic));
		words(0x03, 250);
		click(basic, "retrieveButton");
		TestRig.waitFor("the retrieved fade-on time", 5000, () -> "2.50s".equals(basic.fadeOnTimeField.getText()));
	}

	@Test
	public void basicUpdateStopsAtAnInvalidFadeTime() throws Exception {
		words(0x03, 150, 150);
		final BasicConfigPanel basic = open(1).basicConfigPanel;
		enter(basic.fadeOnTimeField, "20");
		assertEquals("the field keeps a value over 10 s", "20", basic.fadeOnTimeField.getText());
		click(basic, "updateButton");
		confirm();
		waitLabel(basic, "Invalid Fade-ON Time value", 5000);
		assertEquals(150, device().getWord(0x03));
		assertNull(TestRig.findWindow(MessageDialog.class));
	}

	@Test
	public void basicUpdateWithAnInvalidVacancyTimerWritesNothing() throws Exception {
		final BasicConfigPanel basic = open(1).basicConfigPanel;
		edt(() -> basic.vacancyTimeoutField.setText("x"));
		click(basic, "updateButton");
		confirm();
		waitLabel(basic, "Vacancy OFF/DIM Delay is invalid", 5000);
		assertEquals("the energy code is kept", 3, device().getWord(0xBE));
	}

	@Test
	public void basicOccupancyOnNeedsTheVacancyTimer() throws Exception {
		final BasicConfigPanel basic = open(1).basicConfigPanel;
		enter(basic.vacancyTimeoutField, "0");
		assertFalse(basic.occupancyEnableBox.isSelected());
		SwingUtilities.invokeLater(() -> basic.occupancyEnableBox.doClick());
		dismiss("Occupancy ON Condition Not Met");
		edt(() -> {});
		assertFalse(basic.occupancyEnableBox.isSelected());
	}

	@Test
	public void advancedTabShowsTheDeviceAndUpdateWritesIt() throws Exception {
		words(0x01, 900, 50, 100, 200, 1000, 500, 100, 125, 50, 0, 0);
		words(0x0E, 2, 3, 0x10000 - 600);
		words(0x5A, 0, 0, 0, 125, 0, 500);
		seed("WX$0006", "WX$0007");
		final AdvancedSettingsPanel adv = open(2).advancedConfigPanel;
		assertEquals("90.0%", adv.maxBrightnessField.getText());
		assertEquals("5.0%", adv.manualDimMinField.getText());
		assertEquals("beside its label", ((JLabel) TestRig.field(adv, "manualDimMinLabel")).getY(), adv.manualDimMinField.getY());
		assertEquals("2.00s", adv.fadeOffField.getText());
		assertEquals("1.25", adv.pTermField.getText());
		assertEquals("a zero auto-dim minimum shows the manual one", "5.0%", adv.autoDimMinField.getText());
		assertEquals("12.5", adv.luxThresholdField.getText());
		assertEquals(3, adv.sensitivitySlider.getValue());
		assertTrue("a negative expiry disallows forced manual", adv.disallowForceCheckBox.isSelected());
		assertEquals("10m 0s", adv.forcedExpiryField.getText());
		assertTrue(((JLabel) TestRig.field(adv, "titleLabel")).getText().startsWith("ZC001"));
		assertEquals("", adv.installedDateField.getText());
		assertEquals("STANDIN     V1.0", ((JTextField) TestRig.field(adv, "softwareVerField")).getText());
		enter(adv.maxBrightnessField, "80");
		assertEquals("80.0%", adv.maxBrightnessField.getText());
		click(adv, "updateButton");
		confirm();
		TestRig.waitFor("the dates read after the update", 10000, () -> !adv.installedDateField.getText().isEmpty());
		edt(() -> {});
		assertEquals(800, device().getWord(0x01));
		assertEquals(0x10000 - 600, device().getWord(0x10));
		assertEquals(125, device().getWord(0x5D));
		assertEquals(device().getString(6), adv.installedDateField.getText());
		assertEquals(device().getString(7), ((JTextField) TestRig.field(adv, "lastChangeField")).getText());
		words(0x02, 70);
		click(adv, "retrieveButton");
		TestRig.waitFor("the retrieved manual minimum", 5000, () -> "7.0%".equals(adv.manualDimMinField.getText()));
	}

	@Test
	public void advancedEnterInAMinimumFieldChecksOnlyThatField() throws Exception {
		words(0x01, 900, 50);
		final AdvancedSettingsPanel adv = open(2).advancedConfigPanel;
		edt(() -> adv.autoDimMinField.setText("7"));
		enter(adv.manualDimMinField, "6");
		assertEquals("6.0%", adv.manualDimMinField.getText());
		assertEquals("7", adv.autoDimMinField.getText());
		enter(adv.autoDimMinField, "95");
		waitLabel(adv, "Auto Dim Minimum Brightness value is invalid.", 5000);
		assertEquals("6.0%", adv.manualDimMinField.getText());
		enter(adv.manualDimMinField, "95");
		waitLabel(adv, "Manual Minimum Brightness value is invalid.", 5000);
	}

	@Test
	public void advancedRebootRestartsTheDevice() throws Exception {
		seed("WVD001703E8");
		final AdvancedSettingsPanel adv = open(2).advancedConfigPanel;
		assertEquals(1000, device().getVar(0x17));
		click(adv, "rebootButton");
		confirm();
		TestRig.waitFor("the restart", 5000, () -> device().getVar(0x17) == 0);
		assertEquals("the light is off", 0, device().getFlags() & 0x04);
	}

	@Test
	public void advancedViewCurrentLuxOpensMonitoringAndControl() throws Exception {
		final DevicePanel usb = open(2);
		click(usb.advancedConfigPanel, "viewLuxButton");
		TestRig.waitFor("the Monitoring & Control window", 5000, () -> usb.scheduleDialog != null && usb.scheduleDialog.isShowing());
		edt(() -> usb.scheduleDialog.setVisible(false));
		TestRig.waitFor("its poller to end", 5000, () -> !usb.scheduleDialog.pollThread.isAlive());
	}

	@Test
	public void daylightCalibrationRunsFromTheBasicTab() throws Exception {
		final BasicConfigPanel basic = open(1).basicConfigPanel;
		if (!basic.daylightBox.isSelected()) {
			edt(() -> basic.daylightBox.doClick());
		}
		assertTrue(basic.daylightCalibrateButton.isVisible());
		click(basic, "daylightCalibrateButton");
		calibrate(basic);
	}

	@Test
	public void daylightCalibrationRunsFromTheAdvancedTab() throws Exception {
		final AdvancedSettingsPanel adv = open(2).advancedConfigPanel;
		if (!adv.daylightCheckBox.isSelected()) {
			edt(() -> adv.daylightCheckBox.doClick());
		}
		assertTrue(adv.calibrateButton.isVisible());
		click(adv, "calibrateButton");
		calibrate(adv);
	}

	/** Confirms the calibration and waits for the tab to report it done; it shows progress first. */
	private static void calibrate(final Object panel) throws Exception {
		confirm();
		waitLabel(panel, "Calibrating", 10000);
		waitLabel(panel, "Daylight Harvesting Control Calibrated", 60000);
	}
}
