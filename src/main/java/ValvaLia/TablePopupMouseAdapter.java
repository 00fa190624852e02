/*
 * Opens a freshly built context menu over the schedule table when the right mouse button is
 * pressed. It only does so once owner.contextMenu already exists.
 */
package ValvaLia;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.table.TableCellEditor;

final class TablePopupMouseAdapter extends MouseAdapter
{
	private ScheduleFrame owner;


	TablePopupMouseAdapter(ScheduleFrame scheduleFrame)
	{
		super();
		owner = scheduleFrame;
	}


	public final void mousePressed(MouseEvent event)
	{
		int i = owner.frame.getInsets().top + owner.scheduleTable.getRowHeight();
		// The modifiers mask checks for button 3, the right button.
		if ((event.getModifiers() & InputEvent.BUTTON3_MASK) != 0 && owner.contextMenu != null)
		{
			TableCellEditor cellEditor;
			// Ending any cell edit first commits the typed value before a menu command shifts or
			// copies rows.
			if ((cellEditor = owner.scheduleTable.getCellEditor()) != null) 
				cellEditor.stopCellEditing();
			owner.contextMenu = new JPopupMenu();
			owner.buildContextMenu();
			int k;
			// With no selection, row 0 is selected so commands that need a selected row still have
			// one.
			if ((k = owner.scheduleTable.getSelectedRow()) < 0) k = 0;
			owner.scheduleTable.setRowSelectionInterval(k, k);
			// The position is measured from the frame. It is moved down by the frame's top inset
			// plus one row height, then 30 pixels right and down from the click.
			owner.contextMenu.show(owner.frame, event.getX() + 30, i + event.getY() + 30);
		}
	}
}
