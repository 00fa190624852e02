package ValvaLia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import standin.Device;
import standin.DeviceNetwork;

/**
 * Read From Device and Write to Device of the Program Schedules window, through their dialogs,
 * against stand-in device 01 on the USB line.
 */
public class ScheduleTransferTest {

	/** Seeds device 01's memory as a program writing to it would. */
	private static void seed(String body) {
		assertTrue(DeviceNetwork.shared().answer(DeviceNetwork.frame(1, body)).contains("*"));
	}

	/** Presses Read From Device (the dialog is modal) and returns the dialog once it shows. */
	private static ScheduleReaderDialog openRead(ScheduleFrame f) throws Exception {
		SwingUtilities.invokeLater(() -> f.readButton.doClick());
		TestRig.waitFor("the read dialog", 5000, () -> f.readDialog != null && f.readDialog.isShowing());
		return f.readDialog;
	}

	/** Sets the ID of the dialog's first device row, as typing in its ID cell does. */
	private static void deviceId(ScheduleReaderDialog dialog, String id) throws Exception {
		TestRig.onEdt(() -> {
			dialog.scheduleTable.setValueAt(Boolean.TRUE, 0, 0);
			dialog.scheduleTable.setValueAt(id, 0, 1);
			return null;
		});
	}

	/** The text of the write dialog's log window. */
	private static JTextArea log(WriteSettingsDialog dialog) throws Exception {
		return (JTextArea) TestRig.field(dialog.logWindow, "logArea");
	}

	/** Empties every slot of S1..S20 (time -1), so the slots are in order. */
	private static void clearSlots(ScheduleFrame f) throws Exception {
		TestRig.onEdt(() -> {
			for (int i = 0; i < 2000; i += 5) {
				f.timeSlots[i] = -1;
			}
			return null;
		});
	}

	/** Opens the Write dialog through Write to Device and ticks device 01 with Group Select. */
	private static WriteSettingsDialog openWrite(ScheduleFrame f) throws Exception {
		TestRig.onEdt(() -> {
			f.fileName = "plan.csv";
			return null;
		});
		SwingUtilities.invokeLater(() -> f.writeButton.doClick());
		TestRig.waitFor("the write dialog", 5000, () -> f.writeDialog != null && f.writeDialog.isShowing());
		TestRig.onEdt(() -> {
			f.writeDialog.groupUnselectButton.doClick();
			return null;
		});
		assertEquals(Boolean.FALSE, f.writeDialog.scheduleTable.getValueAt(0, 0));
		TestRig.onEdt(() -> {
			f.writeDialog.groupSelectButton.doClick();
			return null;
		});
		assertEquals(Boolean.TRUE, f.writeDialog.scheduleTable.getValueAt(0, 0));
		assertNull("rows without a device stay empty", f.writeDialog.scheduleTable.getValueAt(1, 0));
		return f.writeDialog;
	}

	@After
	public void closeWindows() throws Exception {
		ScheduleFrameTest.closeAll();
	}

	@Test
	public void readFromDeviceConnectsOverUsbAndLoadsPlansSchedulesAndNames() throws Exception {
		final ScheduleFrame f = ScheduleFrameTest.open();
		seed("WXI00151E" + "0002000300150001000100010001" + String.join("", Collections.nCopies(23, "0014")));
		seed("WXI003302000C0CD2");
		seed("WXI00C905025801F40000FF880000");
		seed("WX$000BMorning");
		seed("WX$0002site.csv");
		final ScheduleReaderDialog read = openRead(f);
		assertEquals("USB/Serial Port (Requires Serial Server)", read.portCombo.getSelectedItem());
		// The tab's USB link is up, so the CONNECT button reads DISCONNECT; on the USB entry it
		// asks the device on the line for its ID (over USB: the serial server is not used).
		TestRig.onEdt(() -> {
			TestRig.button(read.contentPanel, "DISCONNECT").doClick();
			return null;
		});
		TestRig.waitFor("the device ID", 5000, () -> read.statusLabel.getText().equals("Found Device ID = 01"));
		// The status is set first, and the table in the same event.
		TestRig.onEdt(() -> null);
		assertEquals("01", read.scheduleTable.getValueAt(0, 1));
		assertEquals(Boolean.TRUE, read.scheduleTable.getValueAt(0, 0));
		TestRig.onEdt(() -> {
			read.readButton.doClick();
			return null;
		});
		TestRig.waitFor("the read", 30000, () -> read.statusLabel.getText().equals("ID01: All Day Schedules successfully retrieved.") && read.readStatus == 0);
		TestRig.onEdt(() -> null);
		assertEquals("Lighting Program Read from ID=01 @ USB/Serial Port", f.getTitle());
		assertArrayEquals(new int[] { 2, 3, 21, 1, 20 }, new int[] { f.slotPrograms[0], f.slotPrograms[1], f.slotPrograms[2], f.slotPrograms[3],
				f.slotPrograms[29] });
		assertArrayEquals(new int[] { 12, 3282 }, Arrays.copyOf(f.dialogValues, 2));
		assertArrayEquals(new int[] { 600, 500, 0, -120, 0 }, Arrays.copyOf(f.timeSlots, 5));
		assertEquals("Morning", f.scheduleNames[0]);
		assertEquals("site.csv", f.fileName);
		TestRig.onEdt(() -> {
			TestRig.button(read.contentPanel, "Close").doClick();
			return null;
		});
		assertFalse(read.isVisible());
		assertTrue("the tab's link stays connected", f.device.serialLink.connected);
	}

	@Test
	public void readOfTheDisplayedScheduleWithoutPlansLeavesTheRestAlone() throws Exception {
		final ScheduleFrame f = ScheduleFrameTest.open();
		seed("WXI012D010384");
		seed("WXI015F010708");
		TestRig.onEdt(() -> {
			f.slotPrograms[0] = 9;
			f.timeSlots[0] = 777;
			f.timeSlots[150] = 555;
			f.showScheduleIndex(2);
			return null;
		});
		final ScheduleReaderDialog read = openRead(f);
		try {
			TestRig.onEdt(() -> {
				read.lightingPlansCheck.doClick();
				TestRig.button(read.contentPanel, "Schedule #2").doClick();
				read.readButton.doClick();
				return null;
			});
			TestRig.waitFor("the read", 30000, () -> read.statusLabel.getText().equals("ID01: Day Schedule #2 retrieved.") && read.readStatus == 0);
			assertEquals(900, f.timeSlots[100]);
			// Row 11 lies in the schedule's third block of 25 words.
			assertEquals(1800, f.timeSlots[150]);
			assertEquals(9, f.slotPrograms[0]);
			assertEquals(777, f.timeSlots[0]);
		} finally {
			TestRig.onEdt(() -> {
				read.lightingPlansCheck.setSelected(true);
				read.allSchedulesButton.setSelected(true);
				return null;
			});
		}
	}

	@Test
	public void readFromADeviceThatDoesNotAnswerChangesNothing() throws Exception {
		final ScheduleFrame f = ScheduleFrameTest.open();
		TestRig.onEdt(() -> {
			f.slotPrograms[0] = 9;
			return null;
		});
		final ScheduleReaderDialog read = openRead(f);
		deviceId(read, "05");
		TestRig.onEdt(() -> {
			read.readButton.doClick();
			return null;
		});
		TestRig.waitFor("the failure", 30000, () -> read.statusLabel.getText().equals("ID05: No Response from Device!") && read.readStatus == -1);
		assertEquals(9, f.slotPrograms[0]);
	}

	@Test
	public void writeToDeviceWritesPlansSchedulesAndNamesAndLogsIt() throws Exception {
		final ScheduleFrame f = ScheduleFrameTest.open();
		clearSlots(f);
		TestRig.onEdt(() -> {
			for (int i = 0; i < 30; i++) {
				f.slotPrograms[i] = i % 21 + 1;
			}
			f.dialogValues[22] = 12251;
			f.scheduleNames[19] = "Night";
			f.timeSlots[1900] = 2200;
			f.timeSlots[1901] = 100;
			f.timeSlots[1995] = 2359;
			return null;
		});
		final WriteSettingsDialog write = openWrite(f);
		assertEquals("Write Settings (plan.csv) To Device", write.getTitle());
		final JTextArea log = log(write);
		final int from = log.getText().length();
		TestRig.onEdt(() -> {
			write.readButton.doClick();
			return null;
		});
		TestRig.waitFor("the log", 30000, () -> log.getText().substring(from).contains("plan.csv transferred SUCCESSFULLY for ID=01 @ USB/Serial Port"));
		Device device = DeviceNetwork.shared().device(1);
		assertArrayEquals(new int[] { 1, 11, 21, 9 }, new int[] { device.getWord(0x15), device.getWord(0x1F), device.getWord(0x29), device.getWord(0x32) });
		assertEquals(12251, device.getWord(0x49));
		assertArrayEquals(new int[] { 2200, 100, 2359 }, new int[] { device.getWord(201 + 1900), device.getWord(201 + 1901), device.getWord(201 + 1995) });
		assertEquals("Night", device.getString(0x0B + 19));
		assertEquals("plan.csv", device.getString(2));
		TestRig.onEdt(() -> {
			write.logsButton.doClick();
			return null;
		});
		assertTrue(write.logWindow.isShowing());
	}

	@Test
	public void writeToADeviceThatDoesNotAnswerLogsTheFailure() throws Exception {
		final ScheduleFrame f = ScheduleFrameTest.open();
		clearSlots(f);
		final WriteSettingsDialog write = openWrite(f);
		deviceId(write, "05");
		final JTextArea log = log(write);
		final int from = log.getText().length();
		TestRig.onEdt(() -> {
			write.readButton.doClick();
			return null;
		});
		TestRig.waitFor("the log", 30000, () -> log.getText().substring(from).contains("plan.csv transfer FAILED for ID=05: ID05: No response from device"));
	}

	@Test
	public void writeRefusesSlotsOutOfOrder() throws Exception {
		final ScheduleFrame f = ScheduleFrameTest.open();
		clearSlots(f);
		TestRig.onEdt(() -> {
			f.timeSlots[400] = 900;
			f.timeSlots[405] = 600;
			return null;
		});
		MessageDialog refused = ScheduleFrameTest.pressFor(f.writeButton, MessageDialog.class);
		assertEquals("Time Slots in S5 not in order", refused.getTitle());
		ScheduleFrameTest.press(refused, TestRig.button(refused, "    OK    "));
		assertTrue(f.writeDialog == null || !f.writeDialog.isShowing());
	}

	@Test
	public void writeNeedsTheProgramSavedToAFileFirst() throws Exception {
		final ScheduleFrame f = ScheduleFrameTest.open();
		clearSlots(f);
		TestRig.onEdt(() -> {
			f.fileName = "";
			return null;
		});
		MessageDialog refused = ScheduleFrameTest.pressFor(f.writeButton, MessageDialog.class);
		assertEquals("No File Name Defined For Schedule", refused.getTitle());
		ScheduleFrameTest.press(refused, TestRig.button(refused, "    OK    "));
		assertTrue(f.writeDialog == null || !f.writeDialog.isShowing());
	}
}
