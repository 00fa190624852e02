/*
 * Commits the percent typed into a schedule cell when Enter fires the field's action. It parses
 * the text, encodes it in the cell's stored format using the flags the editor decoded, writes it
 * into the frame's timeSlots array, stops editing and moves the selection one column right later.
 * TabKeyAdapter repeats the same steps for the Tab key.
 */
package ValvaLia;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class FieldActionListener implements ActionListener {
	private JTextField field;
	private PercentCellEditor editor;
	private PercentCellEditor outerEditor;

	public FieldActionListener(PercentCellEditor percentCellEditor,
			PercentCellEditor editor, JTextField field) {
		outerEditor = percentCellEditor;
		this.field = field;
		this.editor = editor;
	}

	public final void actionPerformed(ActionEvent event) {
		JTextField field = this.field;
		PercentCellEditor editor = this.editor;
		PercentCellEditor outerEditor = this.outerEditor;
		String text;
		// A percent sign and anything after it are dropped, so "45 %" becomes "45". A leading % is
		// at index 0, so it stays and makes parsing fail.
		if ((text = field.getText().trim()).indexOf('%') > 0) {
			text = text.substring(0, text.indexOf('%')).trim();
		}
		int newValue = 0;
		// "off" leaves newValue at 0, which is then encoded like any other percent. A value
		// outside -100 to 100 is clamped; text that does not parse beeps and keeps editing open
		// with nothing stored.
		if (text.trim().equalsIgnoreCase("off")) {
			Integer value = 0;
			editor.value = value;
		} else {
			try {
				if ((newValue = Integer.parseInt(text)) < -100) {
					newValue = -100;
				}
				if (newValue > 100) {
					newValue = 100;
				}
			} catch (Exception ex) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
		}
		// Special adds 20000 and grouped adds 10000, each plus group × 100 plus the percent;
		// otherwise the percent is multiplied by 10. For example, group 3 with 45 gives 10345 when
		// grouped, and an ungrouped 45 gives 450.
		if (outerEditor.special) {
			newValue = 20000 + outerEditor.group * 100 + newValue;
		} else {
			if (outerEditor.grouped) {
				newValue = 10000 + outerEditor.group * 100 + newValue;
			} else {
				newValue *= 10;
			}
		}
		if (outerEditor.negative) {
			newValue = -newValue;
		}
		Integer value = newValue;
		editor.value = value;
		int selectedRow = outerEditor.owner.scheduleTable.getSelectedRow();
		int selectedColumn;
		// Each schedule owns 100 slots with 5 per row, and table column 1 maps to offset 0. For
		// example, schedule 2, row 3, column 2 gives 100 + 15 + 1 = 116.
		int slotIndex = ((outerEditor.owner).currentSchedule - 1) * 100 + selectedRow
				* 5 + ((selectedColumn = outerEditor.owner.scheduleTable
				.getSelectedColumn()) - 1);
		outerEditor.owner.timeSlots[slotIndex] = newValue;
		// Stopping the edit makes the table read getCellEditorValue, which is the value just set.
		outerEditor.owner.scheduleTable.getCellEditor().stopCellEditing();
		outerEditor.owner.dirty = true;
		SwingUtilities.invokeLater(new SelectCellTask(outerEditor, selectedRow,
				selectedColumn));
	}
}
