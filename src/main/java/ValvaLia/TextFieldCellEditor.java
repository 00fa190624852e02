/*
 * Editor for the ID column that hands out a centered text field for each edit, filled with the
 * cell's text and tied to a TextFieldActionListener that validates and commits it. Editing is
 * refused while the builder is marked modified, USB is open, or the serial link is connected.
 */
package ValvaLia;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

final class TextFieldCellEditor extends AbstractCellEditor implements TableCellEditor
{
  private Object value;
  final DeviceTableBuilder panel;
  
  TextFieldCellEditor(DeviceTableBuilder tableBuilder)
  {
    panel = tableBuilder;
  }
  
  public final boolean isCellEditable(EventObject eventobject)
  {
    if (panel.modified)
      return false;
    DeviceLink deviceconnection;
    if ((panel.session.usbOpen) || ((deviceconnection = panel.session.serialLink).connected))
      return false;
    return true;
  }
  
  public final Object getCellEditorValue()
  {
    return value;
  }
  
  public final void setValue(Object obj)
  {
    value = obj;
  }
  
  public final Component getTableCellEditorComponent(JTable jtable, Object obj, boolean flag, int i, int j)
  {
    JTextField jtextfield;
    (jtextfield = new JTextField()).setHorizontalAlignment(0);
    // The value is set before any typing, so the old cell value is returned if editing stops
    // without an accepted entry.
    value = obj;
    try
    {
      if (obj != null)
        jtextfield.setText(String.valueOf(obj));
      else
        jtextfield.setText("");
      jtextfield.addActionListener(new TextFieldActionListener(this, jtable, jtextfield, i));
      return jtextfield;
    }
    catch (java.lang.Exception exception)
    {
      System.out.println(exception);
    }
    return null;
  }
}
