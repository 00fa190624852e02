package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Used to listen to pasted location from clipboard
final class PasteLocationActionListener implements ActionListener {
	private DeviceSetupDialog panel;

	PasteLocationActionListener(DeviceSetupDialog panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {

		new TextTransfer();
		// Clipboard text is expected as "latitude,longitude", e.g. "51.5,-0.1" fills 51.5 and
		// -0.1. No spaces are trimmed.
		String st = TextTransfer.getClipboardText();

		// Split latitude and longitude at the comma
		int j = st.indexOf(',');

		// The text is split only when the comma has at least one character before it. Otherwise
		// both fields keep their values, but the paste button is hidden anyway.
		if (j > 0) {
			// Retrieve longitude
			String longitude = st.substring(j + 1);
			panel.longitudeField.setText(longitude);

			String latitude = st.substring(0, j);
			panel.latitudeField.setText(latitude);
		}

		// Now hide the Paste field
		panel.pasteLocationButton.setVisible(false);
		panel.showInfo("Please ensure that correct time-zone is selected");
	}
}
