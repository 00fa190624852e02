package ValvaLia;

import javax.swing.SwingUtilities;

/**
 * Writes the sunrise table and then the sunset table off the event thread, stopping at the first
 * block that is not acknowledged.
 */
final class SunTimesTransferThread extends Thread {

	final DeviceSetupDialog panel;

	SunTimesTransferThread(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void run() {

		DeviceLink dl = panel.deviceProtocol;

		// Check for connection
		if (!dl.connected) {
			// When not connected, nothing is computed or written.
			panel.showError(UiConstants.notConnectedMessage);
			return;
		}

		// If Sunrise/Sunset matrix is selected, compute values
		if (panel.sunriseCheck.isSelected()) {
			// Values are recomputed only when sunriseCheck is selected. Otherwise the arrays are
			// sent as they are.
			panel.computeSunTimes();
		}

		dl = panel.deviceProtocol;

		// This one address, derived from deviceId, is used for every send.
		int address = dl.parseHex(panel.deviceId);
		String str = "";
		int i, j;
		int upper = 0, addLow = 0;

		// Enable and setup the progress bar
		SwingUtilities.invokeLater(new SunTimesDoneTask(this));

		panel.showInfo("Writing Sunrise times");
		panel.setProgress(0);

		try {
			// We need to transfer 37 addresses of SUNUP and SUNDOWN times
			for (i = 0; i < 37; i++) {

				// 36 blocks of ten plus one of six make 366 values per table. Block i starts at
				// 2201 + i*10, so block 36 starts at 2561.
				if (i < 36) {
					upper = 10;
					str = "WXI" + dl.toHex4(2201 + (i * 10)) + "0A";
				} else {
					upper = 6;
					str = "WXI" + dl.toHex4(2201 + (i * 10)) + "06";
				}

				// Next add the values
				for (j = 0; j < upper; j++) {
					addLow = (i * 10) + j;
					str += dl.toHex4(panel.sunriseMinutes[addLow]);
				}

				// Now send command
				str = panel.deviceProtocol.sendCommand(str, address);
				// Check for acknowledgement
				if (!str.equals("WXI*")) {
					panel.showError("Error writing to device. Abort");
					return;
				}

				// Sunrise fills roughly the first half of the bar. The last block gives 3600 / 74
				// = 48.
				panel.setProgress((i * 100) / 74);
			}

			// Then we do SUNDOWN Times
			panel.showInfo("Writing Sunset times");
			for (i = 0; i < 37; i++) {

				if (i < 36) {
					upper = 10;
					// Sunset addresses start at 2571, right after the 370-address span used by the
					// sunrise blocks.
					str = "WXI" + dl.toHex4(2571 + (i * 10)) + "0A";
				} else {
					upper = 6;
					str = "WXI" + dl.toHex4(2571 + (i * 10)) + "06";
				}

				// Next add the values
				for (j = 0; j < upper; j++) {
					addLow = (i * 10) + j;
					str += dl.toHex4(panel.sunsetMinutes[addLow]);
				}

				// Now send command
				str = panel.deviceProtocol.sendCommand(str, address);
				// Check for acknowledgement
				if (!str.equals("WXI*")) {
					panel.showError("Error writing to device. Abort");
					return;
				}

				panel.setProgress(50 + ((i * 100) / 74));
			}

			panel.showInfo("Sunrise & Sunset times transferred successfully");
		} catch (Exception e) {
			panel.showError("Error writing to device. Abort");
		}
	}
}
