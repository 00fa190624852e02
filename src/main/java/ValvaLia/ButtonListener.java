package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Group Select, Group Un-select and Logs buttons of the write dialog. The group buttons tick or
 * untick every row of the table that holds a device (column 0 not null).
 */
final class ButtonListener implements ActionListener {

	private WriteSettingsDialog frame;

	ButtonListener(WriteSettingsDialog frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == frame.logsButton) {
			frame.logWindow.setVisible(true);
			return;
		}
		Boolean selected = Boolean.valueOf(e.getSource() == frame.groupSelectButton);
		for (int i = 0; i < frame.scheduleTable.getRowCount(); i++) {
			if (frame.scheduleTable.getValueAt(i, 0) != null) {
				frame.scheduleTable.setValueAt(selected, i, 0);
			}
		}
	}
}
