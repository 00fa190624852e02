/*
 * Renders schedule table cells as centered numbers, showing zero and every negative value as
 * "Disabled". It uses the same row test as the absolute-value renderer: column 1 of the frame's
 * schedule model reading "-1" blanks the cell. A null cell value falls back to the model's own
 * text for that cell. Colors and font are reset on each call because the instance is shared by all
 * cells.
 */
package ValvaLia;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class DisabledValueRenderer
     extends DefaultTableCellRenderer
{

     DisabledValueRenderer(ScheduleFrame passedFrame)
     {
          plan = passedFrame;
     }

     @Override
     public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
     {
          super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
          if (isSelected)
          {
               setBackground(table.getSelectionBackground());
               setForeground(table.getSelectionForeground());
          } else
          {
               setBackground(table.getBackground());
               setForeground(table.getForeground());
          }
          setHorizontalAlignment(SwingConstants.CENTER);
          setFont(table.getFont());
          String name = String.valueOf(plan.scheduleModel.getValueAt(row, 1));
          if (name != null && !name.equals("-1"))
          {
               if (value == null)
               {
                    setText(String.valueOf(plan.scheduleModel.getValueAt(row, column)));
                    return this;
               }
               int intval = 0;
               try
               {
                    intval = Integer.parseInt(value.toString());
               }
               catch (Exception exception)
               {
                    System.out.println(exception);
                    return this;
               }
               // For example, -5 and 0 both show "Disabled" and 7 shows "7", where the
               // absolute-value renderer would show "5" for -5.
               if (intval <= 0) setText("Disabled");
               else setText(String.valueOf(intval));
          } else
          {
               setText("");
          }
          return this;
     }

     private ScheduleFrame plan;
}
