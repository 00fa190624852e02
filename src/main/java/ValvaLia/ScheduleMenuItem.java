/*
 * Makes a schedule menu item whose command is its own label and whose font grows with the owner
 * frame's scale. A mouse listener runs the command when the item is pressed.
 */
package ValvaLia;

import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;

final class ScheduleMenuItem extends JMenuItem
{
	String label;
	final ScheduleFrame owner;
	private MouseListener mouseListener = new MenuItemMouseAdapter(this);


	public ScheduleMenuItem(ScheduleFrame scheduleFrame, String string)
	{
		super(string);
		owner = scheduleFrame;
		label = string;
		// Scale is a percentage with integer division, so scale 125 gives 12*125/100 = 15 points.
		setFont(new Font("Arial", 0, 12 * scheduleFrame.scale / 100));
		addMouseListener(mouseListener);
	}


	public final void menuSelectionChanged(boolean selected)
	{
		super.menuSelectionChanged(selected);
	}
}
