/*
 * Forwards each change event to ScheduleDialog.handleFieldChange, so the dialog handles it in one
 * method.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

	final class DnChangeForwarder3200 implements ChangeListener
	{
		private ScheduleDialog target;

		DnChangeForwarder3200(ScheduleDialog t)
		{
			target = t;
		}

		@Override
		public final void stateChanged(ChangeEvent e)
		{
			target.handleFieldChange(e);
		}
	}
