/*
 * Commits a signed editor's field when Tab is pressed, using the same rules as the Enter listener.
 * "disabled" becomes 0, and a number gets the sign recorded at edit start before editing stops and
 * the frame is marked dirty. Text that is not a number beeps and editing stays open.
 */
package ValvaLia;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

final class SignedFieldKeyAdapter extends KeyAdapter
{

    SignedFieldKeyAdapter(SignedCellEditor passedCellEditor, SignedCellEditor passedTarget, JTextField passedField)
    {
        super();
        owner = passedCellEditor;
        target = passedTarget;
        field = passedField;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent)
    {
        int txt = keyEvent.getKeyCode();
        if (txt == KeyEvent.VK_TAB)
        {
            String s = field.getText().trim();
            int v;
            if (s.trim().equalsIgnoreCase("disabled"))
                 target.value = Integer.valueOf(0);
            else
                 try
                 {
                      v = Integer.parseInt(s);
                      if (owner.negative) v = -v;
                      target.value = Integer.valueOf(v);
                 }
                 catch (Exception exception)
                 {
                      Toolkit.getDefaultToolkit().beep();
                      return;
                 }
            int selectedRow = owner.owner.scheduleTable.getSelectedRow();
            int selectedCol = owner.owner.scheduleTable.getSelectedColumn();
            // The value is stored first, so the table receives it when this call makes it read the
            // editor value.
            owner.owner.scheduleTable.getCellEditor().stopCellEditing();
            owner.owner.dirty = true;
        } else
        {
            // Every other key press, including digits typed into the field, sets the frame's dirty
            // flag to false.
            owner.owner.dirty = false;
        }
    }

    private JTextField field;
    private SignedCellEditor target;
    private SignedCellEditor owner;
}
