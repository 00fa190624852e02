/*
 * Presents one schedule at a time from the frame's flat timeSlots array, as 16 rows by 7 columns.
 * plan.currentSchedule selects a block of 100 slots, and each row uses five consecutive slots in
 * that block. getValueAt maps each column to a slot offset and returns text, while setValueAt
 * parses edits back into the same array and fires a cell update. The model keeps no data of its
 * own, so changing currentSchedule changes every cell it reports.
 */
package ValvaLia;

import javax.swing.table.DefaultTableModel;

final class ScheduleTableModel extends DefaultTableModel
{

     public ScheduleTableModel(ScheduleFrame passedFrame, int rows, int columns)
     {
          rowCount = 1;
          columnCount = 1;
          plan = passedFrame;
          rowCount = 16;
          columnCount = 7;
     }

     @Override
     public final int getRowCount()
     {
          return rowCount;
     }

     @Override
     public final int getColumnCount()
     {
          return columnCount;
     }

     @Override
     public final boolean isCellEditable(int row, int column)
     {
          // Column 0 shows the 1-based row number and is read-only; setValueAt also drops edits to
          // columns 2, 3 and 6.
          if (column == 0) return false;
          return true;
     }

     // Each schedule takes 100 slots, five per table row.
     @Override
     public final Object getValueAt(int row, int column)
     {
          // For example, schedule 2, row 3, column 4 gives index (2 - 1) * 100 + 3 * 5 + 2 = 117.
          // Columns 2 and 3 both read offset 1 and columns 5 and 6 both read offset 3, while
          // offset 4 is never read here.
          int index = 0;
          switch (column)
          {
               case 0:
               {
                    return String.valueOf(row+1);
               }
               case 1:
               {
                    index = (plan.currentSchedule - 1) * 100 + row * 5;
                    break;
               }
               case 2:
               {
                    index = (plan.currentSchedule - 1) * 100 + row * 5 + 1;
                    break;
               }
               case 3:
               {
                    index = (plan.currentSchedule - 1) * 100 + row * 5 + 1;
                    break;
               }
               case 4:
               {
                    index = (plan.currentSchedule - 1) * 100 + row * 5 + 2;
                    break;
               }
               case 5:
               {
                    index = (plan.currentSchedule - 1) * 100 + row * 5 + 3;
                    break;
               }
               case 6:
               {
                    index = (plan.currentSchedule - 1) * 100 + row * 5 + 3;
                    return plan.timeSlots[index] < 0 ? "Yes" : "No";
               }
          }
          return String.valueOf(plan.timeSlots[index]);
     }

     @Override
     public final void setValueAt(Object obj, int row, int column)
     {
          // Column 0 is the row number and column 6 is derived from the sign of offset 3, so
          // neither is stored; null edits are ignored.
          if (column == 0 || column == 6 || obj == null)
               return;
          // Edits to columns 2 and 3 return without storing anything or firing an update.
          if (column == 2)
          {
               if (plan.currentSchedule >= 1);
               return;
          }
          if (column == 3)
          {
               if (plan.currentSchedule >= 1);
               return;
          }
          int index = 0;
          // The offsets match getValueAt: column 1 is offset 0, column 4 is offset 2 and column 5
          // is offset 3; for example, schedule 1, row 0, column 5 gives index 3.
          if (column == 4 || column == 5)
               index = (plan.currentSchedule - 1) * 100 + row * 5 + column - 2;
          else
               index = (plan.currentSchedule - 1) * 100 + row * 5 + column - 1;
          if (column == 1)
          {
               // Column 1 accepts "-" (stored as -1), "Sunrise" (9800) and "Sunset" (9900) in any
               // case, or a number. Any other text stores 0 instead of being rejected.
               if (String.valueOf(obj).equals("-")) plan.timeSlots[index] = -1;
               else if (String.valueOf(obj).equalsIgnoreCase("Sunrise")) plan.timeSlots[index] = 9800;
               else if (String.valueOf(obj).equalsIgnoreCase("Sunset")) plan.timeSlots[index] = 9900;
               else
                    try
                    {
                         String v = String.valueOf(obj);
                         try
                         {
                              plan.timeSlots[index] = Integer.parseInt(v);
                         }
                         catch (Exception e2)
                         {
                              plan.timeSlots[index] = 0;
                         }
                         }
                         catch (Exception e1)
                         {
                              System.out.println(e1);
                              return;
                         }
               plan.scheduleModel.fireTableCellUpdated(row, column);
               return;
          }
          // For columns 4 and 5, a non-numeric edit is printed and the slot is left unchanged,
          // with no update fired.
          try
          {
               String v = String.valueOf(obj);
               plan.timeSlots[index] = Integer.parseInt(v);
          }
          catch (Exception e2)
          {
               System.out.println(e2);
               return;
          }
          plan.scheduleModel.fireTableCellUpdated(row, column);
          return;
     }

     private int rowCount = 1;
     private int columnCount = 1;
     private ScheduleFrame plan;
}
