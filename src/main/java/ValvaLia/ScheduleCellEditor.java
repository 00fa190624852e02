package ValvaLia;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * The cell editor that handles editing schedule items in a table.
 */
final class ScheduleCellEditor extends AbstractCellEditor implements TableCellEditor {
    
    private Object value;
    JButton editButton;
    final ScheduleFrame owner;
    
    ScheduleCellEditor(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final Object getCellEditorValue() {
        return value;
    }
    
    public final void setValue(Object v) {
        value = v;
    }
    
    /**
     * A new button is built for each edit. Clicking it opens the trim dialog for this cell's
     * value.
     */
    public final Component getTableCellEditorComponent(JTable table, Object val, boolean isSelected, int row, int col) {
        JButton b;
        String cmd;
        int r;
        
        // Cleared here; only an accepted dialog sets it again.
        owner.dirty = false;
        b = new JButton();
        cmd = String.valueOf(val);
        b.addActionListener(new ScheduleEditAction(this, cmd));
        // A value that is not a number is logged and leaves r at 0, so the label shows
        // formatTrimLimit(owner, 0).
        r = 0;
        try {
            r = Integer.parseInt(cmd);
        }
        catch (Exception ee) {
            System.out.println(ee);
        }
        b.setFont(owner.smallFont);
        b.setText(ScheduleFrame.formatTrimLimit(owner, r));
        b.setFocusPainted(false);
        // Kept so the edit action can place its dialog next to the button.
        this.editButton = b;
        return b;
    }
}
