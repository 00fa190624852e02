/*
 * Commits an integer editor's field when Enter is pressed. "disabled" in any case becomes 0, and
 * any other number is clamped to the range 0 to 32767. The result is stored through setValue, the
 * table's active editor is stopped and the frame is marked dirty. Text that is not a number beeps
 * and leaves editing open.
 */
package ValvaLia;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

final class ValueFieldActionListener
    implements ActionListener
{

    public ValueFieldActionListener(IntegerCellEditor passedEditor, IntegerCellEditor passedTarget, JTextField passedField)
    {
        target = passedEditor;
        field = passedField;
        source = passedTarget;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        String txt = field.getText().trim();
    	int val;
        if(txt.trim().equalsIgnoreCase("disabled"))
            source.setValue(Integer.valueOf(0));
        else
            try
            {
            	val = Integer.parseInt(txt);
            	// For example, -5 stores 0 and 40000 stores 32767, so a value committed here is
            	// never negative.
            	if (val < 0) val = 0;
                if (val > 32767) val = 32767;
                source.setValue(Integer.valueOf(val));
            }
            catch(Exception e)
            {
            	Toolkit.getDefaultToolkit().beep();
            	return;
            }
        int selectedRow = target.owner.scheduleTable.getSelectedRow();
        int selectedCol = target.owner.scheduleTable.getSelectedColumn();
        // The value must be stored before this call, because stopping the editor makes the table
        // read getCellEditorValue and pass the result to the model.
        target.owner.scheduleTable.getCellEditor().stopCellEditing();
        target.owner.dirty = true;
    }

    private JTextField field;
    private IntegerCellEditor source;
    private IntegerCellEditor target;
}
