/*
 * Renders each schedule cell as centred text decoded from its integer value, chooses the colour
 * from the value's range, and blanks every row whose column 1 value is -1.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for schedule cells; essentially a label with formatting.
 */
final class ScheduleCellRenderer extends DefaultTableCellRenderer {
    
    private ScheduleFrame owner;
    
    ScheduleCellRenderer(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        int v;
        String l, text;
        
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        }
        else {
            setBackground(table.getBackground());
            setForeground(table.getForeground());
        }
        setHorizontalAlignment(CENTER);
        setFont(table.getFont());
        l = String.valueOf(owner.scheduleModel.getValueAt(row, 1));
        // A row whose column 1 reads "-1" is shown empty, whatever value the cell holds.
        if (l == null || l.equals("-1")) {
            setText("");
            return this;
        }
        // A null cell value falls back to the model's value for the same row and column.
        if (value == null) {
            setText(String.valueOf(owner.scheduleModel.getValueAt(row, column)));
            return this;
        }
        v = 0;
        try {
            v = Integer.parseInt(value.toString());
        }
        catch (Exception e) {
            // A value that is not a number is logged, and the label keeps the text the superclass
            // set.
            System.out.println(e);
            return this;
        }
        // A value below 10000 reads "disabled". From 10000 to 19999 it is formatted in black, and
        // from 20000 up in blue, so 12345 is black and 21030 is blue.
        if (v < 10000) {
            setText("disabled");
        }
        else {
            text=ScheduleFrame.formatTrimLimit(owner, v);
            if (v < 20000) {
                setForeground(Color.black);
                setText(text);
            }
            else {
                setForeground(Color.blue);
                setText(text);
            }
        }
        return this;
    }
}
