/*
 * Editor for the select column that hands out a new centered radio button for each edit, tied to a
 * RadioButtonActionListener. It exposes the table builder so the listener can reach the model and
 * the session.
 */
package ValvaLia;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

final class RadioButtonCellEditor extends AbstractCellEditor implements TableCellEditor
{
  private Object value;
  final DeviceTableBuilder panel;
  
  RadioButtonCellEditor(DeviceTableBuilder tableBuilder)
  {
    panel = tableBuilder;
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
    JRadioButton jradiobutton;
    (jradiobutton = new JRadioButton()).setHorizontalAlignment(0);
    // Empty rows, which have a null flag, get no editor component.
    if (obj == null)
      return null;
    try
    {
      jradiobutton.setSelected(((Boolean)obj).booleanValue());
      jradiobutton.addActionListener(new RadioButtonActionListener(this, this, jtable, jradiobutton, i));
      return jradiobutton;
    }
    catch (java.lang.Exception exception)
    {
      // A non-Boolean cell value fails the cast, is printed, and no component is returned.
      System.out.println(exception);
    }
    return null;
  }
}
