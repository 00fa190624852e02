/*
 * Edits a time cell through a button that shows the formatted clock time and opens a time picker
 * when clicked. Starting an edit stores the cell value and the button in fields.
 * TimePickerActionListener uses the button's position to place the dialog, then commits through
 * setValue and stopCellEditing. time keeps the last successfully picked time across edits and is
 * handed to the picker when it opens.
 */
package ValvaLia;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

final class TimeButtonCellEditor extends AbstractCellEditor
     implements TableCellEditor
{

     TimeButtonCellEditor(ScheduleFrame passedFrame)
     {
          time = 0;
          owner = passedFrame;
     }

     @Override
     public final Object getCellEditorValue()
     {
          return value;
     }

     public final void setValue(Object value)
     {
          this.value = value;
     }

     @Override
     public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, final int row, int col)
     {
          JButton button = new JButton();
          this.value = value;
          String txt = String.valueOf(value);
          button.addActionListener(new TimePickerActionListener(this, txt));
          // Text that is not a number leaves intval at -1, which is then passed to formatClock for
          // the button label.
          int intval=-1;
          try
          {
               intval = Integer.parseInt(txt);
          }
          catch (Exception exception)
          {
               System.out.println(exception);
          }
          button.setFont(owner.smallFont);
          button.setText(owner.formatClock(intval));
          // Kept so that the picker listener can place its dialog next to the button.
          this.button = button;
          return button;
     }

     private Object value;
     int time;
     JButton button;
     final ScheduleFrame owner;
}
