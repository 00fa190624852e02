/*
 * When Tab is pressed in the editing field, commits the typed percent exactly as
 * FieldActionListener does for Enter. It strips the percent sign, clamps the number or maps "off"
 * to 0, re-encodes it with the editor's flags, stores it in timeSlots, stops editing and moves the
 * selection right. All other keys are left alone.
 */
package ValvaLia;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class TabKeyAdapter extends KeyAdapter {
	private PercentCellEditor editor;
	private JTextField field;
	private PercentCellEditor outerEditor;

	TabKeyAdapter(PercentCellEditor percentCellEditor,
			PercentCellEditor editor, JTextField field) {
		outerEditor = percentCellEditor;
		this.editor = editor;
		this.field = field;
	}

	public final void keyPressed(KeyEvent event) {
		// Tab arrives here only because the editor turned off focus traversal keys on the field.
		if (event.getKeyCode() == KeyEvent.VK_TAB) {
			JTextField textField = field;
			PercentCellEditor editor = this.editor;
			PercentCellEditor editor2 = outerEditor;
			String text;
			if ((text = textField.getText().trim()).indexOf('%') > 0) {
				text = text.substring(0, text.indexOf('%')).trim();
			}
			int newValue = 0;
			if (text.trim().equalsIgnoreCase("off")) {
				Integer value = 0;
				editor.value = value;
			} else {
				try {
					// For example, 150 becomes 100 and -120 becomes -100. Text that does not parse
					// beeps and returns, so editing stays open and nothing is stored.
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
			if (editor2.special) {
				newValue = 20000 + editor2.group * 100 + newValue;
			} else {
				if (editor2.grouped) {
					newValue = 10000 + editor2.group * 100 + newValue;
				} else {
					newValue *= 10;
				}
			}
			// Negation comes after encoding, so typing 45 into a cell that held a negative value
			// stores -450.
			if (editor2.negative) {
				newValue = -newValue;
			}
			Integer value = newValue;
			editor.value = value;
			int selectedRow = editor2.owner.scheduleTable.getSelectedRow();
			int selectedColumn;
			// Uses the same slot layout as FieldActionListener; for example, schedule 1, row 0,
			// column 1 gives slot 0.
			int slotIndex = ((editor2.owner).currentSchedule - 1) * 100
					+ selectedRow * 5
					+ ((selectedColumn = editor2.owner.scheduleTable
							.getSelectedColumn()) - 1);
			editor2.owner.timeSlots[slotIndex] = newValue;
			// Stopping the edit makes the table copy getCellEditorValue into the model before
			// SelectCellTask moves the selection.
			editor2.owner.scheduleTable.getCellEditor().stopCellEditing();
			editor2.owner.dirty = true;
			SwingUtilities.invokeLater(new SelectCellTask(editor2,
					selectedRow, selectedColumn));
		}
	}
}
