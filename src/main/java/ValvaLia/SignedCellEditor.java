/*
 * Edits a signed cell value while the user types only its magnitude. When editing starts, the old
 * value's sign is recorded in negative. SignedFieldActionListener on Enter and
 * SignedFieldKeyAdapter on Tab both apply that sign to the typed number, store it in value and
 * stop editing. The table then reads value through getCellEditorValue. value and negative are
 * package-visible because those listeners write and read them.
 */
package ValvaLia;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

final class SignedCellEditor extends AbstractCellEditor
    implements TableCellEditor
{

    SignedCellEditor(ScheduleFrame passedFrame)
    {
        negative = false;
        owner = passedFrame;
    }

    @Override
    public final boolean isCellEditable(EventObject event)
    {
        return true;
    }

    @Override
    public final Object getCellEditorValue()
    {
        return value;
    }

    @Override
    public final Component getTableCellEditorComponent(JTable table, Object val, boolean isSelected, final int row, int col)
    {
        int intval = 0;
        JPanel valuePanel = new JPanel();
        valuePanel.setLayout(null);
        JTextField valueField = new JTextField();
        // Sized like the integer editor: column 5's width, and 18 scaled by the frame percentage
        // for the height.
        valueField.setBounds(0, 0, table.getColumnModel().getColumn(5).getWidth(), 18 * owner.scale / 100);
        valueField.setFont(owner.tableFont);
        valueField.setHorizontalAlignment(0);
        try
        {
            // A null or non-numeric value leaves intval at 0, so editing starts as non-negative.
            intval = Integer.parseInt(val.toString());
        }
        catch (Exception exception)
        {
            System.out.println(exception);
        }
        // The sign is kept aside; the field only shows the magnitude.
        if (intval < 0)
             negative = true;
        else
             negative = false;
        // For example, a stored -30 sets negative and shows "30" in the field; typing 45 then
        // commits -45.
        value = Integer.valueOf(intval);
        valueField.setText(String.valueOf(Math.abs(intval)));
        valueField.addActionListener(new SignedFieldActionListener(this, this, valueField));
        valueField.addKeyListener(new SignedFieldKeyAdapter(this, this, valueField));
        return valueField;
    }

    Object value;
    boolean negative;
    final ScheduleFrame owner;

}
