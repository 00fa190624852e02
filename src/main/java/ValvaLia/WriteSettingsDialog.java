/*
 * Turns the scaled schedule-reader dialog into a writer: it adds group select and unselect
 * buttons, a Logs button and a log window, and relabels the read button. startRefresh stamps the
 * log and starts a WriteThread. writeSettings pushes day plans and special dates when ticked, then
 * schedule time slots, schedule names and the program name, reporting status and progress. A
 * rejected or missing reply on a checked command sets readStatus to -1 and stops; a finished run
 * sets it to 0 and queues a success line for the log.
 */
package ValvaLia;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public final class WriteSettingsDialog extends ScheduleReaderDialog {

	JButton groupSelectButton = new JButton("Group Select"), groupUnselectButton = new JButton("Group Un-select"), logsButton = new JButton(
			"Logs");
	private ButtonListener buttonListener = new ButtonListener(this);

	/**
	 * Kept across writes: startRefresh appends a timestamped separator and the success tasks add
	 * one line per device.
	 */
	LogWindow logWindow = new LogWindow(parentFrame, false);

	/**
	 * The modal argument is ignored and the panel is always built non-modal. Sizes are percentages
	 * of UiConstants.scale, e.g. at 150 an offset of 20 becomes 30.
	 */
	public WriteSettingsDialog(JFrame parent, boolean modal) {
		super(parent, false);
		compactView = true;
		int scale = UiConstants.scale;

		readButton.setText("Write Settings");

		groupSelectButton.setBounds(20 * scale / 100, 200 * scale / 100, 80 * scale / 100, 16 * scale / 100);

		// Placed right of the group select button by adding its width, so that button's bounds
		// must be set first; at scale 100 it starts at x=100.
		groupUnselectButton.setBounds(20 * scale / 100 + groupSelectButton.getWidth(), 200 * scale / 100, 80 * scale / 100,
				16 * scale / 100);

		logsButton.setBounds(340 * scale / 100, 60 * scale / 100, 60 * scale / 100, 20 * scale / 100);
		contentPanel.add(logsButton);

		groupSelectButton.addActionListener(buttonListener);
		groupUnselectButton.addActionListener(buttonListener);
		logsButton.addActionListener(buttonListener);

		contentPanel.add(groupSelectButton);
		contentPanel.add(groupUnselectButton);

		instructionLabel.setText("Check The Items to WRITE to the Device");

		// Offsets the log window 50 pixels right and down from parent, so parent must not be null.
		logWindow.setLocation(parent.getX() + 50, parent.getY() + 50);
		logWindow.setTitle("Lighting Plan Programming Log");
		logWindow.setSize(400 * scale / 100, 200 * scale / 100);
	}

	/**
	 * Blocks the calling thread with sleeps and device round trips, addressing every command with
	 * deviceId. The outcome is left in readStatus: -1 after an abort, 0 after a full run.
	 */
	public final void writeSettings(int deviceId) {

		// Show progress bar
		SwingUtilities.invokeLater(new ShowProgressTask(this));

		try {
			Thread.sleep(250);
		} catch (Exception e) {
		}

		String id = "ID" + ComponentBounds.toHex2(deviceId);

		int start, end;
		String commandString = "", response = "";

		for (int i = 0; i < 20; i++) {
			scheduleUsed[i] = 0;
		}

		showStatus("Writing Settings To Device " + id + "..");

		DeviceLink dl = gateway;

		// Ok, first lighting plan

		if (lightingPlansCheck.isSelected()) {

			// First DPL
			showStatus(id + ": Writing Day Plan #1-#10");

			// Block layout: WXI, a 4-hex start address, a 2-hex count (0A is 10), then that many
			// 4-hex values. Day plans go to addresses 21, 31 and 41, carrying slotPrograms 0-9,
			// 10-19 and 20-29.
			commandString = "WXI" + ComponentBounds.toHex4(21) + "0A";

			for (int m = 0; m < 10; m++) {
				commandString += ComponentBounds.toHex4(device.slotPrograms[m]);
			}

			// Only a null, empty or Quit reply aborts here; any other reply counts as written.
			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (response.equals("")) || (response.equals("Quit"))) {
				showStatus(id + ": No response from device");
				readStatus = -1;
				return;
			}

			// Progress climbs 25, 50, 75 across the day-plan blocks and reaches 100 once special
			// dates are done.
			showProgress(25);

			// Make sure some delay
			try {
				Thread.sleep(25);
			} catch (Exception e) {
				System.out.println(e);
			}

			// Write DPL #2
			showStatus(id + ": Writing Day Plan #11-#20");
			commandString = "WXI" + ComponentBounds.toHex4(31) + "0A";

			for (int m = 0; m < 10; m++) {
				commandString += ComponentBounds.toHex4(device.slotPrograms[m + 10]);
			}

			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (response.equals("")) || (response.equals("Quit"))) {
				showStatus(id + ": No response from device");
				readStatus = -1;
				return;
			}
			showProgress(50);

			// Write DPL#3
			showStatus(id + ": Writing Day Plan #21-#30");
			commandString = "WXI" + ComponentBounds.toHex4(41) + "0A";

			for (int m = 0; m < 10; m++) {
				commandString += ComponentBounds.toHex4(device.slotPrograms[m + 20]);
			}

			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (response.equals("")) || (response.equals("Quit"))) {
				showStatus(id + ": No response from device");
				readStatus = -1;
				return;
			}
			showProgress(75);

			// Make sure some delay
			try {
				Thread.sleep(25);
			} catch (Exception e) {
				System.out.println(e);
			}

			// Write SDE#1
			commandString = "WXI" + ComponentBounds.toHex4(51) + "0A";
			// Special dates use the same layout: dialogValues 0-9 at 51, 10-19 at 61, and 20-22 at
			// 71, whose block has count 03.
			for (int m = 0; m < 10; m++) {
				commandString += ComponentBounds.toHex4(device.dialogValues[m]);
			}

			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (response.equals("")) || (response.equals("Quit"))) {
				showStatus(id + ": No response from device");
				readStatus = -1;
				return;
			}

			// Write SDE#2
			commandString = "WXI" + ComponentBounds.toHex4(61) + "0A";

			for (int m = 0; m < 10; m++) {
				commandString += ComponentBounds.toHex4(device.dialogValues[m + 10]);
			}

			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (response.equals("")) || (response.equals("Quit"))) {
				showStatus(id + ": No response from device");
				readStatus = -1;
				return;
			}

			// Write SDE#3
			commandString = "WXI" + ComponentBounds.toHex4(71) + "03";

			for (int m = 0; m < 3; m++) {
				commandString += ComponentBounds.toHex4(device.dialogValues[m + 20]);
			}

			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (response.equals("")) || (response.equals("Quit"))) {
				showStatus(id + ": No response from device");
				readStatus = -1;
				return;
			}

			showStatus(id + ": Daily Plan & Special Dates successfully Written!");
			showProgress(100);

			// Make sure some delay
			try {
				Thread.sleep(25);
			} catch (Exception e) {
				System.out.println(e);
			}
		}

		// Each row i is one 10-slot write, so 200 rows make 20 schedules; schedule n covers rows
		// (n-1)*10 to (n-1)*10+9, e.g. schedule 3 gives rows 20-29.
		if (allSchedulesButton.isSelected()) {
			start = 0;
			end = 200;
		} else {
			start = (device.currentSchedule - 1) * 10;
			end = start + 10;
		}

		showProgress(0);

		// write schedules
		for (int i = start; i < end; i++) {
			// update progress
			if (((i + 1) % 10) == 0) {
				// Reported on every tenth row: i=99 shows schedule 10 and 50%. Progress is
				// measured against 200 rows, so writing only schedule 3 ends at 15%.
				showStatus(id + ": Writing Schedule " + (i + 1) / 10);
				showProgress(((i + 1) * 100) / 200);
			}

			// Construct command string
			commandString = "WXI" + dl.toHex4(201 + (i * 10)) + dl.toHex2(10);

			// load all 10 slots of the schedule
			for (int j = 0; j < 10; j++) {
				// Row i goes to address 201+i*10, e.g. row 5 to 251, and takes timeSlots[i*10] to
				// [i*10+9], so timeSlots needs end*10 entries.
				commandString += dl.toHex4(device.timeSlots[i * 10 + j]);
			}

			// send the command
			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (!response.equals("WXI*"))) {
				// Here only the exact WXI* acknowledgement passes; a null reply is shown as null.
				showStatus(id + ": Response error:" + response);
				readStatus = -1;
				return;
			}
		}

		// Now time to write schedule names
		for (int i = start / 10; i < (end / 10); i++) {
			showStatus("Writing Schedule Names");
			// Names cover schedules start/10 up to end/10-1, so all 20 names move progress from 80
			// to 99.
			showProgress(80 + i);

			// The name text follows the 4-hex address i+11 directly, e.g. index 0 goes to 11, and
			// must be answered with WX$*.
			commandString = "WX$" + dl.toHex4(i + 11) + device.scheduleNames[i];

			// send the command
			if (((response = gateway.sendCommand(commandString, deviceId)) == null) || (!response.equals("WX$*"))) {
				showStatus(id + ": Response error:" + response);
				readStatus = -1;
				return;
			}
		}

		showProgress(100);

		try {
			Thread.sleep(100);
		} catch (Exception e) {
		}

		// Next write the program name
		commandString = "WX$0002" + device.fileName;
		// Replies to the program-name write and the fixed Wb command are not checked, so neither
		// can set readStatus to -1.
		gateway.sendCommand(commandString, deviceId);
		commandString = "Wb0413FF";
		gateway.sendCommand(commandString, deviceId);

		try {
			Thread.sleep(100);
		} catch (Exception e) {
		}

		// AllSchedulesSuccessTask logs the file name, DayScheduleSuccessTask the schedule number;
		// both read deviceIndex and gateway from this dialog when run.
		if (allSchedulesButton.isSelected()) {
			showStatus(id + ": All Day Schedules successfully written.");
			SwingUtilities.invokeLater(new AllSchedulesSuccessTask(this, deviceId));
		} else {
			showStatus(id + ": Day Schedule #" + device.currentSchedule + " written.");
			SwingUtilities.invokeLater(new DayScheduleSuccessTask(this, deviceId));
		}
		// Shows currentSchedule again, even when all schedules were written.
		device.showScheduleIndex(device.currentSchedule);
		readStatus = 0;
	}

	public final void resetProgress(int deviceId) {
		SwingUtilities.invokeLater(new ResetProgressTask(this, deviceId));
	}

	@Override
	public final void layoutComponents() {
		super.layoutComponents();
		// Scale comes from device.scale here. These bounds replace the ones set in the
		// constructor.
		int scale = device.scale;

		groupSelectButton.setFont(smallFont);
		groupUnselectButton.setFont(smallFont);

		// At scale 100 group select spans x 10-100 and group unselect starts at 100 with width 90,
		// so the progress bar starts at 100+90+20=210 on y=180.
		groupSelectButton.setBounds(10 * scale / 100, 180 * scale / 100, 90 * scale / 100, 16 * scale / 100);
		groupUnselectButton.setBounds(10 * scale / 100 + groupSelectButton.getWidth(), 180 * scale / 100, 90 * scale / 100,
				16 * scale / 100);

		closeButton.setBounds(340 * scale / 100, 20 * scale / 100, 60 * scale / 100, 25 * scale / 100);

		logsButton.setFont(labelFont);
		logsButton.setBounds(340 * scale / 100, 50 * scale / 100, 60 * scale / 100, 20 * scale / 100);

		progressBar.setBounds(groupUnselectButton.getX() + groupUnselectButton.getWidth() + 20 * scale / 100, groupUnselectButton.getY(),
				190 * scale / 100, 16 * scale / 100);
		progressBar.setVisible(true);
	}

	// Logs a timestamp and starts the background write thread
	@Override
	public final void startRefresh() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd - HH:mm:ss");
		java.util.Date date = new java.util.Date();
		logWindow.appendLine("-----------" + dateFormat.format(date) + "-----------");

		WriteThread wt = new WriteThread(this);
		wt.start();
	}
}
