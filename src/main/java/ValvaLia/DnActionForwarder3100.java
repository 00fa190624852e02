/*
 * Forwards each action event to ScheduleDialog.handleFieldAction, so the dialog handles it in one
 * method.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class DnActionForwarder3100 implements ActionListener
	{
		private ScheduleDialog target;

		DnActionForwarder3100(ScheduleDialog t)
		{
			target = t;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
			target.handleFieldAction(e);
		}
	}
