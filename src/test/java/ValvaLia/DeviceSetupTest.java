package ValvaLia;

import static ValvaLia.ConfigSetupTest.click;
import static ValvaLia.ConfigSetupTest.device;
import static ValvaLia.ConfigSetupTest.edt;
import static ValvaLia.ConfigSetupTest.enter;
import static ValvaLia.ConfigSetupTest.seed;
import static ValvaLia.ConfigSetupTest.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import standin.DeviceNetwork;

/**
 * From the Basic Config tab of Configuration Setup on the USB tab: Change Device ID, Setup Clock &
 * Control Group with its clock and sun tables.
 */
public class DeviceSetupTest {
	private boolean loaded;
	private String latitude, longitude;
	private int groups;

	@Before
	public void remember() throws Exception {
		loaded = Main.loaded;
		groups = device().getWord(0x14);
		latitude = TestRig.connectUsb().valueA;
		longitude = TestRig.connectUsb().valueB;
	}

	@After
	public void restore() throws Exception {
		ConfigSetupTest.closeWindows();
		Main.loaded = loaded;
		TestRig.connectUsb().valueA = latitude;
		TestRig.connectUsb().valueB = longitude;
		words(0x14, groups);
	}

	/** Changes the id of the Basic tab's device with the Change ID dialog; returns the dialog. */
	private static DeviceAddressDialog changeId(BasicConfigPanel basic, final String id, final String button) throws Exception {
		click(basic, "changeIdButton");
		TestRig.waitFor("the id dialog", 5000, () -> TestRig.findWindow(DeviceAddressDialog.class) != null);
		final DeviceAddressDialog dialog = TestRig.findWindow(DeviceAddressDialog.class);
		edt(() -> {
			dialog.inputField.setText(id);
			((AbstractButton) TestRig.field(dialog, button)).doClick();
		});
		return dialog;
	}

	@Test
	public void changeDeviceIdReachesTheDeviceAndEveryView() throws Exception {
		final DevicePanel usb = ConfigSetupTest.open(1);
		try {
			changeId(usb.basicConfigPanel, "2B", "okButton");
			TestRig.waitFor("the new caption", 5000, () -> "2B".equals(usb.deviceIcons[0].getCaption()));
			edt(() -> {}); // the rest of the Change ID handler
			assertNotNull(DeviceNetwork.shared().device(0x2B));
			assertNull(DeviceNetwork.shared().device(1));
			assertFalse("CL completed the change", DeviceNetwork.shared().device(0x2B).isIdPending());
			assertEquals("2B", usb.deviceTable.getValueAt(0, 1));
			assertEquals("2B", usb.quickSetupPanel.deviceId);
			assertEquals("2B", usb.advancedConfigPanel.deviceId);
			assertEquals("Device ID=2B", ((JLabel) TestRig.field(usb.basicConfigPanel, "deviceIdLabel")).getText());
			assertTrue(Main.loaded);
		} finally {
			changeId(usb.basicConfigPanel, "01", "okButton");
			TestRig.waitFor("the first id back", 5000, () -> "01".equals(usb.deviceIcons[0].getCaption()));
			edt(() -> {});
		}
		assertNotNull(DeviceNetwork.shared().device(1));
		assertEquals("01", usb.deviceTable.getValueAt(0, 1));
	}

	@Test
	public void cancelLeavesTheDeviceIdAlone() throws Exception {
		final DevicePanel usb = ConfigSetupTest.open(1);
		DeviceAddressDialog dialog = changeId(usb.basicConfigPanel, "2C", "cancelButton");
		assertFalse("Cancel closes at once", dialog.isShowing());
		assertEquals(0, dialog.selectedValue);
		assertNotNull(DeviceNetwork.shared().device(1));
		assertNull(DeviceNetwork.shared().device(0x2C));
		edt(() -> {});
		assertEquals("01", usb.deviceIcons[0].getCaption());
	}

	@Test
	public void anIdTheDeviceRefusesKeepsTheDialogOpen() throws Exception {
		final DevicePanel usb = ConfigSetupTest.open(1);
		final DeviceAddressDialog dialog = changeId(usb.basicConfigPanel, "02", "okButton");
		TestRig.waitFor("the refusal", 5000, () -> "(Comm Error)".equals(dialog.inputField.getText()));
		assertTrue(dialog.isShowing());
		edt(() -> dialog.cancelButton.doClick());
		assertNotNull(DeviceNetwork.shared().device(1));
		assertEquals("01", usb.deviceIcons[0].getCaption());
	}

	/** Opens Setup Clock & Control Group from the Basic tab and waits for its read and clock. */
	private static DeviceSetupDialog openSetup() throws Exception {
		final BasicConfigPanel basic = ConfigSetupTest.open(1).basicConfigPanel;
		click(basic, "setupButton");
		TestRig.waitFor("the setup dialog", 5000, () -> basic.advancedDialog != null && basic.advancedDialog.isShowing());
		final DeviceSetupDialog dialog = basic.advancedDialog;
		TestRig.waitFor("the read", 5000, () -> "Parameters read from device ID=01".equals(dialog.statusLabel.getText()));
		return dialog;
	}

	/** The device's table for a day index, as HHMM, computed by the library the dialog uses. */
	private static int sunTime(boolean sunrise, int day) {
		SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(new Location("49.25", "-123.1"), TimeZone.getTimeZone("GMT-8:00"));
		Calendar date = Calendar.getInstance();
		date.set(Calendar.DAY_OF_YEAR, day + 1);
		String time = sunrise ? calculator.getOfficialSunriseForDate(date) : calculator.getOfficialSunsetForDate(date);
		return Integer.parseInt(time.substring(0, 2)) * 100 + Integer.parseInt(time.substring(3));
	}

	@Test
	public void setupShowsTheDeviceAndUpdateWritesNameGroupsLocationAndSunTables() throws Exception {
		words(0x14, 0x0003);
		seed("WX$0001Hall");
		final DeviceSetupDialog dialog = openSetup();
		final DevicePanel usb = TestRig.connectUsb();
		final Object oldName = usb.deviceTable.getValueAt(0, 2);
		assertEquals("Hall", dialog.deviceNameField.getText());
		assertTrue(dialog.group1Check.isSelected() && dialog.group2Check.isSelected());
		assertFalse(dialog.group3Check.isSelected());
		// The device clock runs: it is read again about once a second.
		final JTextField clock = (JTextField) TestRig.field(dialog, "currentTimeField");
		TestRig.waitFor("the device clock", 5000, () -> clock.getText().startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
		final String first = clock.getText();
		TestRig.waitFor("the next second", 5000, () -> !first.equals(clock.getText()));
		edt(() -> {
			dialog.deviceNameField.setText("Office 1");
			dialog.group2Check.setSelected(false);
			dialog.group3Check.setSelected(true);
			dialog.group16Check.setSelected(true);
			if (!dialog.sunriseCheck.isSelected()) {
				dialog.sunriseCheck.doClick();
			}
		});
		// A pasted "latitude,longitude" is split over both fields.
		enter(dialog.latitudeField, "49.25,-123.1");
		assertEquals("-123.1", dialog.longitudeField.getText());
		assertEquals("49.25", TestRig.connectUsb().valueA);
		edt(() -> {
			dialog.timeZoneCombo.setSelectedItem("UTC-8:00");
			((AbstractButton) TestRig.field(dialog, "updateButton")).doClick();
		});
		TestRig.waitFor("the sun tables", 20000, () -> "Sunrise & Sunset times transferred successfully".equals(dialog.statusLabel.getText()));
		assertEquals("the last sunset block is 50 + 36 * 100 / 74", 98, dialog.progressBar.getValue());
		assertEquals(0x8005, device().getWord(0x14));
		assertEquals("Office 1", device().getString(1));
		assertEquals("49.25", device().getString(3));
		assertEquals("-123.1", device().getString(4));
		assertEquals("UTC-8:00", device().getString(5));
		assertEquals("Office 1", TestRig.connectUsb().deviceTable.getValueAt(0, 2));
		// Entry 0 is 1 January; near the equinox the times change by minutes a day.
		assertEquals(sunTime(true, 0), device().getWord(2201));
		assertEquals(sunTime(true, 79), device().getWord(2201 + 79));
		assertEquals(sunTime(false, 79), device().getWord(2571 + 79));

		seed("WX$0001Lobby");
		edt(() -> ((AbstractButton) TestRig.field(dialog, "retrieveButton")).doClick());
		TestRig.waitFor("the retrieved name", 5000, () -> "Lobby".equals(dialog.deviceNameField.getText()));
		seed("WX$0001");
		edt(() -> usb.deviceTable.setValueAt(oldName, 0, 2));
		edt(() -> ((AbstractButton) TestRig.field(dialog, "closeButton")).doClick());
		TestRig.waitFor("the clock reader to end", 5000, () -> dialog.worker == null);
	}

	@Test
	public void updateRefusesAnInvalidLatitude() throws Exception {
		words(0x14, 0x0001);
		final DeviceSetupDialog dialog = openSetup();
		edt(() -> {
			if (!dialog.sunriseCheck.isSelected()) {
				dialog.sunriseCheck.doClick();
			}
			dialog.group4Check.setSelected(true);
			dialog.latitudeField.setText("95");
			dialog.longitudeField.setText("10");
			((AbstractButton) TestRig.field(dialog, "updateButton")).doClick();
		});
		TestRig.waitFor("the error", 5000, () -> dialog.statusLabel.getText().startsWith("Invalid Latitude"));
		assertEquals("nothing is written", 0x0001, device().getWord(0x14));
	}

	@Test
	public void setDateAndTimeSetsTheDeviceClock() throws Exception {
		final DeviceSetupDialog dialog = openSetup();
		click(dialog, "setTimeButton");
		TestRig.waitFor("the date dialog", 5000, () -> TestRig.findWindow(DateTimeDialog.class) != null);
		final DateTimeDialog dates = TestRig.findWindow(DateTimeDialog.class);
		try {
			// Each caption stands over its own field.
			for (String name : new String[] { "year", "month", "day" }) {
				Component caption = (Component) TestRig.field(dates, name + "Label");
				Component field = (Component) TestRig.field(dates, name + "Field");
				assertTrue(name, caption.getX() >= field.getX() && caption.getX() < field.getX() + field.getWidth());
			}
			String[] values = { "year", "2031", "month", "13", "day", "6", "hour", "7", "minute", "8", "second", "9" };
			edt(() -> {
				if (dates.autoUpdateCheckBox.isSelected()) {
					dates.autoUpdateCheckBox.doClick(); // stops refreshing the fields from the computer clock
				}
				for (int i = 0; i < values.length; i += 2) {
					((TextField) TestRig.field(dates, values[i] + "Field")).setText(values[i + 1]);
				}
				dates.weekdayField.setText("2");
				dates.setButton.doClick();
			});
			TestRig.waitFor("the refusal", 5000, () -> dates.statusLabel.getText().contains("Error"));
			edt(() -> {
				((TextField) TestRig.field(dates, "monthField")).setText("5");
				dates.setButton.doClick();
			});
			TestRig.waitFor("the write", 5000, () -> dates.statusLabel.getText().contains("Successful"));
			edt(() -> dates.cancelButton.doClick());
			final JTextField clock = (JTextField) TestRig.field(dialog, "currentTimeField");
			TestRig.waitFor("the new device clock", 5000, () -> clock.getText().startsWith("2031/5/6(Tue) 7:8:"));
		} finally {
			seed("Wb0407FF");
		}
	}

	@Test
	public void pasteLocationFillsLatitudeAndLongitude() throws Exception {
		final DeviceSetupDialog dialog = openSetup();
		edt(() -> {
			if (!dialog.sunriseCheck.isSelected()) {
				dialog.sunriseCheck.doClick();
			}
		});
		assertTrue(dialog.locateButton.isEnabled());
		// Locate opens the geocoding page in a browser, then offers Paste Location: the step
		// after the browser is run here as Locate queues it.
		edt(() -> new ShowPortPromptTask(dialog).run());
		assertTrue(dialog.pasteLocationButton.isVisible());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("51.5,-0.12"), null);
		edt(() -> dialog.pasteLocationButton.doClick());
		assertEquals("51.5", dialog.latitudeField.getText());
		assertEquals("-0.12", dialog.longitudeField.getText());
		assertFalse(dialog.pasteLocationButton.isVisible());
	}
}
