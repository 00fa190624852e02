/*
 * Validates a device ID when Enter is pressed in the ID cell. Empty text clears the row and
 * removes its canvas icon. Hexadecimal text from 1 to 254 that no other row uses is stored and
 * names the device. Anything else beeps and shows an error dialog. Nothing happens while the
 * builder is marked modified.
 */
package ValvaLia;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class TextFieldActionListener implements ActionListener
{
  private JTable table;
  private JTextField field;
  private int row;
  final TextFieldCellEditor editor;
  
  public TextFieldActionListener(TextFieldCellEditor textfieldcelleditor, JTable jtable, JTextField jtextfield, int i)
  {
    editor = textfieldcelleditor;
    field = new JTextField();
    table = jtable;
    field = jtextfield;
    row = i;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    if (editor.panel.modified)
      return;
    String s = field.getText();
    // an empty ID removes the device from the row and the canvas
    if (s.equals(""))
    {
      editor.setValue(null);
      // Both the select flag and the ID are nulled, so the row counts as empty for selectRow.
      table.getModel().setValueAt(null, row, 0);
      table.getModel().setValueAt(null, row, 1);
      if (editor.panel.session.deviceIcons[row] != null)
      {
        editor.panel.session.canvas.remove(editor.panel.session.deviceIcons[row]);
        editor.panel.session.deviceIcons[row] = null;
      }
      SwingUtilities.invokeLater(new RepaintTableRunnable(this));
      Main.loaded = true;
      table.getCellEditor().stopCellEditing();
      return;
    }
    try
    {
      // IDs are entered in hexadecimal, 01 to FE
      int i;
      // For example, "1A" parses to 26 and is accepted. "FF" gives 255 and "0" gives 0, so both
      // fall through to the error below.
      if ((i = Integer.parseInt(s, 16)) > 0)
        if (i <= 254)
        {
          DeviceTableBuilder tableBuilder = editor.panel;
          String s1 = DeviceTableBuilder.toHex(i);
          int j;
          // The current row is excluded so that re-entering a row's own ID is not a clash; the
          // dialog reports the other row counting from 1.
          if ((j = tableBuilder.tableModel.findRowById(s1, row)) >= 0)
          {
            MessageDialog messagedialog;
            (messagedialog = new MessageDialog(editor.panel.session.frame, "ID Already in Use", new StringBuilder(
              "ID=").append(s1).append(" is already defined at row #").append(j + 1).toString())).setVisible(true);
            return;
          }
          editor.setValue(s1);
          // A previously empty row gets an unselected flag so that it counts as a device row.
          if (table.getModel().getValueAt(row, 0) == null)
            table.getModel().setValueAt(new Boolean(false), row, 0);
          tableBuilder.session.setDeviceName(row, s1);
          tableBuilder.tableModel.selectRow(row);
          table.getCellEditor().stopCellEditing();
          return;
        }
    }
    catch (java.lang.Exception exception)
    {
      System.out.println("Invalid ID (must be 01 to FE only)");
    }
    // Reached for numbers out of range and, after the catch prints its message, for text that is
    // not hexadecimal.
    Toolkit.getDefaultToolkit().beep();
    MessageDialog messagedialog;
    (messagedialog = new MessageDialog(editor.panel.session.frame, "Invalid ID", "ID must be between 01 and FE (hexadecimal)")).setVisible(true);
  }
}
