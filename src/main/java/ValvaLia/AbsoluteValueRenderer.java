/*
 * Renders schedule table cells as centered numbers that show the absolute value of the stored
 * integer, and shows zero as "Disabled". Column 1 of the frame's schedule model decides whether a
 * row holds an entry at all, and rows whose column 1 reads "-1" render blank. Selection colors,
 * alignment and font are set again on every call because one renderer instance paints every cell
 * of its column.
 */
package ValvaLia;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class AbsoluteValueRenderer extends DefaultTableCellRenderer
{

     AbsoluteValueRenderer(ScheduleFrame passedFrame)
     {
          plan = passedFrame;
     }

     @Override
     public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
     {
          super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
          if(isSelected)
          {
               setBackground(table.getSelectionBackground());
               setForeground(table.getSelectionForeground());
          } else
          {
               setBackground(table.getBackground());
               setForeground(table.getForeground());
          }
          setHorizontalAlignment(0);
          setFont(table.getFont());
          // String.valueOf never returns null, so only the "-1" test matters here; for example,
          // column 1 reading "-1" leaves the cell empty.
          String name = String.valueOf(plan.scheduleModel.getValueAt(row, 1));
          if(name != null && !name.equals("-1"))
          {
               if(value == null)
               {
                    setText(String.valueOf(plan.scheduleModel.getValueAt(row, column)));
                    return this;
               }
               // For example, "-15" shows "15" and "0" shows "Disabled"; text that is not a number
               // keeps whatever the superclass call set.
               int intval = 0;
               try
               {
                    intval = Integer.parseInt(value.toString());
               }
               catch(Exception exception)
               {
                    System.out.println(exception);
                    return this;
               }
               if(intval == 0)
                    setText("Disabled");
               else
                    setText(String.valueOf(Math.abs(intval)));
          } else
          {
               setText("");
          }
          return this;
     }

     private ScheduleFrame plan;
}
