/*
 * Edits an integer cell through a centered text field that shows the value's magnitude. Each time
 * editing starts, the cell value is parsed, stored through setValue and displayed. The attached
 * ValueFieldActionListener replaces the stored value when Enter is pressed and stops editing. The
 * table then reads the stored value through getCellEditorValue and passes it to the model.
 */
package ValvaLia;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

final class IntegerCellEditor extends AbstractCellEditor
    implements TableCellEditor
{

    IntegerCellEditor(ScheduleFrame passedFrame)
    {
        owner = passedFrame;
    }

    @Override
    public final boolean isCellEditable(EventObject eventObject)
    {
        return true;
    }

    @Override
    public final Object getCellEditorValue()
    {
        return value;
    }

    public final void setValue(Object value)
    {
        this.value = value;
    }

    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, final int row, int col)
    {
        int intval = 0;
        JPanel valuePanel = new JPanel();
        valuePanel.setLayout(null);
        JTextField valueField = new JTextField();
        // The field takes column 5's width and a height of 18 scaled by the frame percentage; for
        // example, a scale of 200 gives 36 pixels.
        valueField.setBounds(0, 0, table.getColumnModel().getColumn(5).getWidth(), 18 * owner.scale / 100);
        valueField.setFont(owner.tableFont);
        valueField.setHorizontalAlignment(0);
        try
        {
            // A null or non-numeric value leaves intval at 0, so the editor starts holding 0 and
            // the field shows "0".
            intval = Integer.parseInt(value.toString());
        }
        catch(Exception exception)
        {
            System.out.println(exception);
        }
        setValue(Integer.valueOf(intval));
        valueField.setText(String.valueOf(Math.abs(intval)));
        valueField.addActionListener(new ValueFieldActionListener(this, this, valueField));
        return valueField;
    }

    private Object value;
    final ScheduleFrame owner;
}
