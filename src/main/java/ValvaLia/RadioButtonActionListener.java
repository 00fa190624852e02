/*
 * Commits a radio button edit in the select column. Selecting the button makes its row the only
 * selected row and, unless the builder is marked modified, selects the device in the session. The
 * table is repainted later so the other rows show their cleared buttons.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

final class RadioButtonActionListener implements ActionListener
{
  JTable table;
  private JRadioButton button;
  private int row;
  private RadioButtonCellEditor editor;
  
  public RadioButtonActionListener(RadioButtonCellEditor radiobuttoncelleditor, RadioButtonCellEditor owningEditor,
                                   JTable jtable, JRadioButton jradiobutton, int i)
  {
    editor = radiobuttoncelleditor;
    table = jtable;
    button = jradiobutton;
    row = i;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    boolean flag;
    if (flag = button.isSelected())
    {
      button.setSelected(true);
      editor.setValue(Boolean.valueOf(true));
      editor.panel.tableModel.selectRow(row);
      if (!editor.panel.modified)
      {
        editor.panel.session.selectDevice(row);
        editor.panel.session.overlayPanel.setVisible(false);
      }
      SwingUtilities.invokeLater(new RepaintRadioRunnable(this));
    }
    // Editing stops even when the button ends up deselected; in that case the editor value is left
    // as it was.
    table.getCellEditor().stopCellEditing();
  }
}
