/*
 * Runs the schedule table's edit commands against the owner's flat timeSlots array. These are
 * insert, delete, copy, paste and sort. Each schedule takes a block of 100 ints, and each table
 * row is 5 consecutive ints, so a cell sits at (currentSchedule-1)*100 + row*5 + column. Every
 * command except sort needs a selected row. Row changes are followed by fireTableDataChanged and
 * re-selecting the row so the view matches the array.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuActionListener implements ActionListener
{
	private ScheduleFrame owner;


	MenuActionListener(ScheduleFrame scheduleFrame)
	{
		owner = scheduleFrame;
	}


	public final void actionPerformed(ActionEvent actionEvent)
	{
		String command = actionEvent.getActionCommand();
		// ready is set by MenuItemMouseAdapter after it has already run the command on mouse
		// press. In that case this event only clears the flag, so the command does not run twice.
		if (!owner.ready) handleCommand(command);
		owner.ready = false;
	}


	public final void handleCommand(String command)
	{
		if (command.equals(UiConstants.ACTION_INSERT))
		{
			int row;
			if ((row = owner.scheduleTable.getSelectedRow()) < 0) return;  // nowhere to insert
			// Example: schedule 2 and row 3 give offset 100, so the row's five cells are 115
			// through 119.
			int offset = (owner.currentSchedule - 1) * 100;
			// Works from the bottom row (16) upward so each row is copied before it is
			// overwritten. The selected row keeps its old contents and ends up duplicated in the
			// row below it. Row 16's old data is dropped.
			for (int s = 16; s > row; s--)
			{
				for (int i = 4; i >= 0; i--)
				{
					owner.timeSlots[offset + (s * 5) + i] = owner.timeSlots[offset + ((s - 1) * 5) + i];
				}
			}
			owner.scheduleModel.fireTableDataChanged();
			owner.scheduleTable.setRowSelectionInterval(row, row);
		}
		else if (command.equals(UiConstants.ACTION_DELETE))
		{
			int row;
			if ((row = owner.scheduleTable.getSelectedRow()) < 0) return;  // nowhere to delete
			// Delete asks for confirmation, showing a 1-based row number. Insert, copy and paste
			// do not ask.
			if (!owner.confirmAction(UiConstants.ACTION_DELETE + " #" + (row + 1), "")) return;
			int offset = (owner.currentSchedule - 1) * 100;
			// Works top-down so each row takes the one below it before that one changes. Row 16 is
			// left as it was.
			for (int s = row; s < 16; s++)
			{
				for (int i = 0; i < 5; i++)
				{
					owner.timeSlots[offset + (s * 5) + i] = owner.timeSlots[offset + ((s + 1) * 5) + i];
				}
			}
			// Index 80 is the first cell of row 16 (16*5), the last row touched by the shift.
			owner.timeSlots[offset + 80] = -1;
			owner.scheduleModel.fireTableDataChanged();
			owner.scheduleTable.setRowSelectionInterval(row, row);
		}
		else if (command.equals(UiConstants.ACTION_COPY))
		{
			int row;
			if ((row = owner.scheduleTable.getSelectedRow()) < 0) return;  // nowhere to copy
			int offset = (owner.currentSchedule - 1) * 100;
			for (int i = 0; i < 5; i++)
			{
				// pendingValues holds the one copied row, and paste writes those same five values
				// back.
				owner.pendingValues[i] = owner.timeSlots[offset + (row * 5) + i];
			}
		}
		else if (command.equals(UiConstants.ACTION_PASTE))
		{
			int row;
			if ((row = owner.scheduleTable.getSelectedRow()) < 0) return;  // nowhere to paste
			int offset = (owner.currentSchedule - 1) * 100;
			for (int i = 0; i < 5; i++)
				owner.timeSlots[offset + (row * 5) + i] = owner.pendingValues[i];
			owner.scheduleModel.fireTableDataChanged();
			owner.scheduleTable.setRowSelectionInterval(row, row);
		}
		else if (command.equals(UiConstants.ACTION_SORT))
		{
			// After sorting, the selection moves to the first row because the old row index no
			// longer points at the same entry.
			if ((owner.confirmAction(UiConstants.ACTION_SORT + " by Time Slots", ""))) 
			{
				owner.sortSlots();
				owner.scheduleModel.fireTableDataChanged();
				owner.scheduleTable.setRowSelectionInterval(0, 0);
			}
		}
	}
}
