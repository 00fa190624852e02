/*
 * Forwards each action event to ScheduleDialog.handleButtonAction, so the dialog handles it in one
 * method.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class DnActionForwarder3300 implements ActionListener
	{
		private ScheduleDialog target;

		DnActionForwarder3300(ScheduleDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			target.handleButtonAction(e);
		}
	}
