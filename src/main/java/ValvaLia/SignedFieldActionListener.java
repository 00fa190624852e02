/*
 * Commits a signed editor's text field when Enter is pressed. "disabled" in any case commits 0.
 * Otherwise the typed number gets the sign recorded when editing started, is stored in the editor,
 * the table's active editor is stopped and the frame is marked dirty. Text that is not a number
 * beeps and leaves editing open.
 */
package ValvaLia;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

final class SignedFieldActionListener
    implements ActionListener
{

    public SignedFieldActionListener(SignedCellEditor passedEditor, SignedCellEditor passedTarget, JTextField passedField)
    {
        owner = passedEditor;
        field = passedField;
        target = passedTarget;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        String s = field.getText().trim();
        int v;
        if(s.trim().equalsIgnoreCase("disabled"))
            target.value = Integer.valueOf(0);
        else
            try
            {
                v = Integer.parseInt(s);
                // The flip applies to whatever sign was typed: with negative set, "12" commits -12
                // and "-12" commits 12.
                if(owner.negative) v = -v;
                target.value = Integer.valueOf(v);
            }
            catch(Exception exception)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        int selectedRow = owner.owner.scheduleTable.getSelectedRow();
        int selectedCol = owner.owner.scheduleTable.getSelectedColumn();
        // target.value must be set before this call, because stopping the editor makes the table
        // read getCellEditorValue and pass the result to the model's setValueAt.
        owner.owner.scheduleTable.getCellEditor().stopCellEditing();
        owner.owner.dirty = true;
    }

    private JTextField field;
    private SignedCellEditor target;
    private SignedCellEditor owner;
}
