/*
 * Runs a schedule menu item's command as soon as the mouse is pressed on it. It then sets the
 * owner's ready flag so MenuActionListener skips the follow-up action event.
 */
package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MenuItemMouseAdapter extends MouseAdapter
{
	private ScheduleMenuItem item;


	MenuItemMouseAdapter(ScheduleMenuItem menuItem)
	{
		super();
		item = menuItem;
	}


	public final void mouseClicked(MouseEvent event) 
	{
	}


	public final void mousePressed(MouseEvent event) 
	{
		// The item's label text is used directly as the command string matched in handleCommand.
		item.owner.menuHandler.handleCommand(item.label);
		item.owner.ready = true;
	}


	public final void mouseReleased(MouseEvent event) 
	{
	}
}
