/*
 * Renders device cells as plain text in a scaled Arial font. Selected cells use the table's
 * selection colours; other cells use any colours set on the renderer, or else the table's. The
 * "~~~" marker is drawn instead as a centered red error label.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class DeviceCellRenderer extends DefaultTableCellRenderer
{
  /**
   * Filled by the overridden setters; null means the table's own colour is used.
   */
  private Color foreground;
  private Color background;
  
  DeviceCellRenderer(DeviceTableBuilder tableBuilder)
  {
  }
  
  public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
  {
    setOpaque(true);
    if (flag)
    {
      super.setBackground(jtable.getSelectionBackground());
      super.setForeground(jtable.getSelectionForeground());
    }
    else
    {
      if (background != null)
        super.setBackground(background);
      else
        super.setBackground(jtable.getBackground());
      if (foreground != null)
        super.setForeground(foreground);
      else
        super.setForeground(jtable.getForeground());
    }
    setBorder(noFocusBorder);
    setFont(jtable.getFont());
    // A null value shows as an empty cell instead of the text "null".
    if (obj == null)
    {
      setValue("");
      return this;
    }
    // "~~~" marks a device that failed to answer
    if (obj.equals("~~~"))
    {
      setHorizontalAlignment(0);
      // Font size scales with UiConstants.scale; at 150 percent, 9 becomes 13 after integer
      // division.
      setFont(new Font("Arial", 0, 9 * UiConstants.scale / 100));
      setForeground(Color.red);
      setText("--Comm Error--");
      return this;
    }
    setHorizontalAlignment(2);
    setFont(new Font("Arial", 0, 9 * UiConstants.scale / 100));
    // Since setForeground also stores the colour, this black becomes the remembered foreground for
    // later cells until updateUI clears it.
    if (!flag)
      setForeground(Color.black);
    setText(String.valueOf(obj));
    return this;
  }
  
  public final void setBackground(Color color)
  {
    super.setBackground(color);
    background = color;
  }
  
  public final void setForeground(Color color)
  {
    super.setForeground(color);
    foreground = color;
  }
  
  public final void updateUI()
  {
    super.updateUI();
    // Clearing the stored colours on a look-and-feel change lets the table's colours apply again.
    background = null;
    foreground = null;
  }
}
