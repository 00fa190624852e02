/*
 * Draws Boolean cells with one shared, centered check box that is reused for every cell; null
 * cells render as nothing.
 */
package ValvaLia;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class CheckBoxCellRenderer extends DefaultTableCellRenderer
{
  private JCheckBox checkBox = new JCheckBox();
  
  CheckBoxCellRenderer(DeviceTableBuilder tableBuilder)
  {
    new JRadioButton();
  }
  
  public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
  {
    checkBox.setHorizontalAlignment(0);
    // The check box is shared, so its state is set again on each call before it is returned.
    if (obj != null)
    {
      checkBox.setSelected(((Boolean)obj).booleanValue());
      return checkBox;
    }
    return null;
  }
}
