/*
 * Forwards each change event to ScheduleDialog.handleSliderChange, so the dialog handles it in one
 * method.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

	final class DnChangeForwarder3400 implements ChangeListener
	{
		private ScheduleDialog target;

		DnChangeForwarder3400(ScheduleDialog t)
		{
			target = t;
		}

		@Override
		public final void stateChanged(ChangeEvent e)
		{
			target.handleSliderChange(e);
		}
	}
