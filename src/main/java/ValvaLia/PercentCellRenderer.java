/*
 * Renders schedule cells as centered text. A row whose column 1 holds -1 is blank, zero is shown
 * as OFF in blue, and any other value shows its absolute percent, decoded the same way
 * PercentCellEditor does.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class PercentCellRenderer extends DefaultTableCellRenderer {
	private ScheduleFrame owner;

	PercentCellRenderer(ScheduleFrame deviceData) {
		owner = deviceData;
	}

	public final Component getTableCellRendererComponent(JTable table,
			Object cellValue, boolean isSelected, boolean hasFocus, int row,
			int column) {
		super.getTableCellRendererComponent(table, cellValue, isSelected,
				hasFocus, row, column);
		if (isSelected) {
			setBackground(table.getSelectionBackground());
			setForeground(table.getSelectionForeground());
		} else {
			setBackground(table.getBackground());
			setForeground(table.getForeground());
		}
		setHorizontalAlignment(JLabel.CENTER);
		setFont(table.getFont());
		String firstColumn;
		// The whole row is tested through its column 1, so a -1 there blanks every cell of that
		// row drawn by this renderer.
		if ((firstColumn = String.valueOf(owner.scheduleModel.getValueAt(row, 1)))
				== null || firstColumn.equals("-1")) {
			setText("");
		} else if (cellValue == null) {
			setText(String.valueOf(owner.scheduleModel
					.getValueAt(row, column)));
		} else {
			int storedValue;
			try {
				storedValue = Integer.parseInt(cellValue.toString());
			} catch (Exception ex) {
				System.out.println(ex);
				return this;
			}
			if (storedValue == 0) {
				setForeground(Color.blue);
				setText("OFF");
			} else {
				int percent;
				// For example, 10345 and 450 both show 45 %, and -450 also shows 45 % because
				// Math.abs drops the sign. 5 and 10300 give percent 0 and show OFF.
				if (storedValue >= 10000) {
					percent = storedValue % 100;
				} else {
					percent = storedValue / 10;
				}
				if (percent == 0) {
					setForeground(Color.blue);
					setText("OFF");
				} else {
					setForeground(Color.black);
					setText(String.valueOf(Math.abs(percent)) + " %");
				}
			}
		}
		return this;
	}
}
