package ValvaLia;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the selection column as a radio button, the counterpart of RadioButtonCellEditor.
 */
final class PlainCellRenderer extends DefaultTableCellRenderer
{
  private JRadioButton radioButton = new JRadioButton();
  
  PlainCellRenderer(DeviceTableBuilder tableBuilder)
  {
  }
  
  /**
   * Reuses one radio button for every cell; empty rows show none.
   */
  public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
  {
    radioButton.setHorizontalAlignment(0);
    if (obj != null)
    {
      radioButton.setSelected(((Boolean)obj).booleanValue());
      return radioButton;
    }
    return null;
  }
}
