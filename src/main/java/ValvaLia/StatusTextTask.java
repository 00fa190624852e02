package ValvaLia;

import java.awt.Color;
import java.awt.Font;

final class StatusTextTask implements Runnable {
	
	private String text;
	private BasicConfigPanel panel;
	
	/**
	 *Constructor
	 *@param text string, panel instance passed from constructing object
	 */
	StatusTextTask(BasicConfigPanel panel, String text) {
		this.panel = panel;
		this.text = text;
	}
		/**
		 * Delayed modification of the status label in the BasicConfig panel 
		 */
		@Override
		public final void run() {
			try {
				// If run on the event thread, this holds up the UI for 200 ms before the label
				// changes.
				Thread.sleep(200);
			} catch (Exception ex) {
				System.out.println(ex);
			}
			panel.messageLabel.setBackground(Color.WHITE);
			panel.messageLabel.setForeground(Color.BLUE);
			// Font scales with the GUI percent; e.g. 12 pt at 125% becomes 15.
			panel.messageLabel.setFont(new Font("Tahoma",Font.BOLD,12*UiConstants.scale/100));
			// Opaque so the white background set above is actually painted.
			panel.messageLabel.setOpaque(true);
			panel.messageLabel.setText(text);
		}
}
