/*
 * A table cell editor for schedule percentages. Each time editing starts, it decodes the stored
 * int into sign, special and grouped flags, a group and a percent, and returns a centered text
 * field showing that percent. FieldActionListener on Enter and TabKeyAdapter on Tab read those
 * flags to re-encode the typed number, store it in value and in the frame's timeSlots, and stop
 * editing. getCellEditorValue then returns value.
 */
package ValvaLia;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

final class PercentCellEditor extends AbstractCellEditor implements
		TableCellEditor {
	Object value;
	boolean negative;
	int group;
	boolean grouped;
	boolean special;
	private int percent;
	final ScheduleFrame owner;

	PercentCellEditor(ScheduleFrame deviceData) {
		negative = false;
		group = 0;
		grouped = false;
		special = false;
		percent = 0;
		owner = deviceData;
	}

	public final boolean shouldSelectCell(EventObject eventObject) {
		return true;
	}

	public final boolean isCellEditable(EventObject eventObject) {
		return true;
	}

	public final Object getCellEditorValue() {
		return value;
	}

	public final Component getTableCellEditorComponent(JTable table,
			Object theValue, boolean isSelected, int row, int column) {
		// Cleared when editing starts; the commit listeners set it to true.
		owner.dirty = false;
		JPanel panel;
		(panel = new JPanel()).setLayout(null);
		JTextField textField = new JTextField();
		PercentCellEditor percentCellEditor = this;
		// The width is taken from table column 5 whatever column is being edited, and the height
		// scales with owner.scale.
		textField.setBounds(0, 0, table.getColumnModel().getColumn(5)
				.getWidth(), (18 * owner.scale) / 100);
		textField.setFont(owner.tableFont);
		textField.setHorizontalAlignment(JTextField.CENTER);
		int storedValue = 0;
		// A null or non-numeric value is printed and treated as 0, which decodes as ungrouped with
		// percent 0.
		try {
			storedValue = Integer.parseInt(theValue.toString());
		} catch (Exception ex) {
			System.out.println(ex);
		}
		if (storedValue < 0) {
			negative = true;
		} else {
			negative = false;
		}
		if (storedValue >= 20000) {
			special = true;
		} else {
			special = false;
		}
		// Values from 10000 carry a group in the hundreds and the percent below;
		// smaller values hold the percent times ten
		if (storedValue >= 10000) {
			grouped = true;
			// For example, 10345 gives group 3 and percent 45. 20345 gives the same, because the
			// modulo drops the 20000.
			group = (storedValue % 10000) / 100;
			percent = storedValue % 100;
		} else {
			grouped = false;
			group = 0;
			// Integer division truncates toward zero, so 455 shows 45 and -450 shows -45.
			percent = storedValue / 10;
		}
		textField.setText(String.valueOf(percent));
		textField.addActionListener(new FieldActionListener(this, this,
				textField));
		// Turning off focus traversal lets Tab reach TabKeyAdapter as a key event instead of
		// moving focus.
		textField.setFocusTraversalKeysEnabled(false);
		textField.addKeyListener(new TabKeyAdapter(this, percentCellEditor,
				textField));
		return textField;
	}
}
