/*
 * Shows a borderless dialog holding one non-editable text field as a tool tip. Callers set the
 * anchor and right limit with setAnchor, then showTip sets the padded text, repacks, places the
 * popup and starts a ToolTipHideThread if none is alive. That thread shares remainingTime and
 * displayTime with this class, showing the popup ten ticks in and hiding it at zero.
 */
package ValvaLia;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class ScheduleRefresher extends JDialog {
	private int anchorX;
	private int anchorY;
	private int rightEdge = 200;
	int          displayTime = 50;
	JTextField tipField = new JTextField(
			"Tool Tips displayed here");
	JPanel   tipPanel  = new JPanel(new GridBagLayout());
	private Thread   hideThread;
	int          remainingTime;
	boolean      animating;

	public ScheduleRefresher() {
		setUndecorated(true);
		layoutTip();
		tipField.setEditable(false);
	}

	private void layoutTip() {
		final GridBagConstraints gc = new GridBagConstraints();
		gc.weightx = 1.0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		tipPanel.add(tipField, gc);
		add(tipPanel, BorderLayout.NORTH);
		pack();
	}

	public final void resetTimer() {
		remainingTime = displayTime;
	}

	public final void showTip(final String tipText) {
		tipField.setText(" " + tipText + " ");
		// Repacking first makes getWidth reflect the new text before the position is computed.
		layoutTip();
		int x;
		// Example: anchorX 150, width 100 and rightEdge 200 give 250 > 200, so the tip opens to
		// the left at x=50.
		if (anchorX + tipField.getWidth() > rightEdge) {
			x = anchorX - tipField.getWidth();
		} else {
			x = anchorX;
		}
		final int y = anchorY + 20;
		setLocation(x, y);
		if (hideThread == null || !hideThread.isAlive()) {
			hideThread = new ToolTipHideThread(this);
			hideThread.start();
		}
	}

	public final void setAnchor(final int x, final int y, final int rightEdgeX) {
		anchorX = x;
		anchorY = y;
		rightEdge = rightEdgeX;
	}

	/**
	 * Applies the scaled tool tip font.
	 */
	public final void updateFont() {
		final Font f = new Font(UiConstants.fontName, Font.PLAIN,
				9 * UiConstants.scale / 100);
		tipField.setFont(f);
	}
}
