/*
 * Pushes a check box edit into the table: the new state goes to the editor, to column 0 of every
 * selected row and to the edited row, and then editing stops so the table commits the value.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;

final class CheckBoxActionListener implements ActionListener
{
  private JTable table;
  private JCheckBox checkBox;
  private int row;
  private CheckBoxCellEditor editor;
  
  public CheckBoxActionListener(CheckBoxCellEditor checkboxcelleditor, CheckBoxCellEditor owningEditor, JTable jtable,
                                JCheckBox jcheckbox, int i)
  {
    editor = checkboxcelleditor;
    table = jtable;
    checkBox = jcheckbox;
    row = i;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    boolean flag = checkBox.isSelected();
    checkBox.setSelected(flag);
    editor.setValue(Boolean.valueOf(flag));
    // apply the new state to every selected row as well as the edited one
    int[] ai = table.getSelectedRows();
    for (int i = 0; i < ai.length; i++)
      table.setValueAt(Boolean.valueOf(flag), ai[i], 0);
    // The edited row is written even when it is not part of the current selection.
    table.setValueAt(Boolean.valueOf(flag), row, 0);
    table.getCellEditor().stopCellEditing();
  }
}
