/*
 * Supplies a new centered check box for each edit of a Boolean cell and ties it to a
 * CheckBoxActionListener that commits the change. The last committed value is kept in a field and
 * returned as the editor value.
 */
package ValvaLia;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Check box editor; the DeviceTableBuilder argument is not kept.
 */
final class CheckBoxCellEditor extends AbstractCellEditor implements TableCellEditor
{
  private Object value;
  
  CheckBoxCellEditor(DeviceTableBuilder tableBuilder)
  {
  }
  
  public final boolean isCellEditable(EventObject eventobject)
  {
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
    JCheckBox jcheckbox;
    (jcheckbox = new JCheckBox()).setHorizontalAlignment(0);
    // A null cell gets no editor component, so empty rows cannot be toggled.
    if (obj == null)
      return null;
    try
    {
      jcheckbox.setSelected(((Boolean)obj).booleanValue());
      jcheckbox.addActionListener(new CheckBoxActionListener(this, this, jtable, jcheckbox, i));
      return jcheckbox;
    }
    catch (java.lang.Exception exception)
    {
      // A non-Boolean value fails the cast, is printed, and no component is returned.
      System.out.println(exception);
    }
    return null;
  }
}
