package ValvaLia;

/* Background ID change thread class */
final class IdChangeThread extends Thread {

    private DeviceAddressDialog parent;

    IdChangeThread(DeviceAddressDialog obj)
    {
	this.parent = obj;
    }

    @Override
    public final void run()
    {
	/* Set selected value for allocation operation */
	this.parent.selectedValue = this.parent.address;

	/* Check if connected to gateway */
	if (!this.parent.device.connected) {
	    this.parent.setMessage("Not connected to gateway. Change aborted.");
	    return;
	}

	/* Check error by comparing current address with local address var */
	String readValue = this.parent.device.sendCommand("IR",
						   this.parent.address);
	// The current ID counts as verified only if the reply is exactly "IR", then toHex2 of the
	// address, then "*".
	if (!readValue.equals("IR" + DeviceLink.toHex2(
				   this.parent.address) + "*")) {
		this.parent.setMessage("Could not verify current ID. Reconnect and try");
		return;
	}

	/* Get text from input field rejecting non-hex */
	int idNew;
	try {
		// The input is parsed as hex, so "FE" gives 254. Without fullRange only 1 to 254 is
		// allowed; with it 255 is allowed too. Non-hex text lands in the catch below.
		idNew = Integer.parseInt(this.parent.inputField.getText(), 16);
		if (!this.parent.fullRange) {
		    if ((idNew <= 0) || (idNew > 254)) {
			this.parent.inputField.setText("(Illegal ID)");
			if (idNew == 255) {
			    this.parent.setMessage("Only USB can change ID to FF");
			}
			return;
		    }
		} else {
		    if ((idNew <= 0) || (idNew > 255)) {
			this.parent.inputField.setText("(Illegal ID)");
			return;
		    }
		}
		if (idNew == this.parent.address) {
			this.parent.setMessage("Same as original ID");;
			return;
		}
	} catch (Exception e) {
		this.parent.inputField.setText("(Error)");
		return;
	}

	/* Check if new ID already occupied by other device */
	if (!this.parent.fullRange) {
		this.parent.setMessage("Checking if new ID is already assigned");
		String testResult = "";
		testResult = this.parent.device.sendCommand("IR", idNew);
		// Any non-empty reply from the new ID means a device already answers there; only an empty
		// reply lets the change go ahead.
		if (!testResult.equals("")) {
			this.parent.setMessage("New ID already used by other device!");
			return;
		}
	}

	/* Write new ID to device */
	String idResult = "";
	idResult = this.parent.device.sendCommand("IW" + DeviceAddressDialog.toPaddedHex(
						     idNew),
						  this.parent.address);

	/* Display result if valid */
	if ((idResult == null) ||
	    idResult.equals("")) {
		this.parent.inputField.setText("(Comm Error)");
		return;
	}

	/* Check result */
	if (idResult.substring(0, 2).equals("IW")) {
		// Only an "IW" reply adopts the new ID and sends CL to it. Otherwise the dialog closes
		// with selectedValue still holding the old address.
		this.parent.selectedValue = idNew;

		/* Run initialization command */
		this.parent.device.sendCommand("CL",
					this.parent.selectedValue);
	}

	/* Close dialog box */
	this.parent.setVisible(false);
    }

}
