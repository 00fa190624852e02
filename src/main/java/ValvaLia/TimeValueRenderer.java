/*
 * Renders time cells centered, passing the parsed integer to the frame's formatClock for display.
 * A null cell value shows the model's text for that cell instead. Text that is not a number keeps
 * the superclass text after the exception is printed. Colors and font are reset on every call
 * because the renderer is shared by all cells.
 */
package ValvaLia;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class TimeValueRenderer
     extends DefaultTableCellRenderer
{

     TimeValueRenderer(ScheduleFrame passedFrame)
     {
          childObject = passedFrame;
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
          if (value == null)
          {
               setText(String.valueOf(childObject.scheduleModel.getValueAt(row, column)));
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
          // Every parsed integer, including -1 and the 9800 and 9900 codes, goes through
          // formatClock, which alone decides the displayed text.
          setText(childObject.formatClock(intval));
          return this;
     }

     private ScheduleFrame childObject;
}
