/*
 * Routes clicks from four navigation buttons on an EnergyChartPanel to changes in its zoom level
 * and selected date. Up and down call view.navigate(level, -1 or 1) and enable or disable the
 * other button. Next and previous step the year, month, day or hour, chosen by view.level, and
 * then call navigate to redraw. Year steps stay between firstYear and firstYear + 19. Day steps
 * are checked against the 366 days counted from startCalendar, and a rejected day step restores
 * the saved year, month and day and posts an error status. The listener keeps no state of its own
 * and changes the panel's fields directly.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.AbstractButton;

	final class DateNavigationListener implements ActionListener
	{
		/**
		 * Panel whose buttons, level and date fields this listener reads and changes.
		 */
		private EnergyChartPanel view;

		DateNavigationListener(EnergyChartPanel panel)
		{
			view = panel;
		}

		@Override
		public final void actionPerformed(ActionEvent e)
		{
		AbstractButton b = (AbstractButton) e.getSource();
		b.getText();

			// Buttons are matched by identity against the panel's fields, so only buttons of this
			// same view are handled.
			if(b == view.upButton) {
				// UP
				switch(view.level) {
					// Going up from level 1 disables upButton, because at level 0 the up branch
					// does nothing.
					case 1:
						view.upButton.setEnabled(false);
						view.downButton.setEnabled(true);
						view.navigate(1, -1);
					break;
					case 2:
						view.downButton.setEnabled(true);
						view.navigate(2, -1);
						break;
					case 3:
						view.downButton.setEnabled(true);
						view.navigate(3, -1);
						break;
					case 4:
						view.downButton.setEnabled(true);
						view.navigate(4, -1);
						break;
					case 0:
						break;
				}
			}
			else if(b == view.downButton) {
				// DOWN
				switch(view.level) {
					// Going down re-enables upButton, and if navigate leaves month negative,
					// downButton is disabled.
					case 0:
						view.upButton.setEnabled(true);
						view.navigate(0, 1);
						if(view.month < 0) {
							view.downButton.setEnabled(false);
							break;
						}
						break;
					case 1:
						view.upButton.setEnabled(true);
						view.navigate(1, 1);
						if(view.day < 0) {
							view.downButton.setEnabled(false);
							break;
						}
						break;
					case 2:
						view.upButton.setEnabled(true);
						view.navigate(2, 1);
						if(view.hour < 0) {
							view.downButton.setEnabled(false);
							break;
						}
						break;
					// Going down from level 3 always disables downButton, and level 4 ignores it,
					// so 4 is the deepest level.
					case 3:
						view.upButton.setEnabled(true);
						view.navigate(3, 1);
						view.downButton.setEnabled(false);
						break;
					case 4:
						break;
				}
			}
			else if(b == view.nextButton) {
				// NEXT
				int m;
				int d;
				int y;

				switch(view.level) {
					case 1:	// MONTH
						// The cap allows 20 years: with firstYear 2010, next stops at 2029.
						if(view.year >= (view.firstYear + 19)) {
							view.setErrorStatus("No more valid energy data");
							break;
						}
						else {
							++view.year;
							view.navigate(0, 1);
						}
						break;
					case 2:	// DAY
						// December wraps to January of the next year, under the same 20-year cap.
						if(view.month < 12) {
							++view.month;
							view.navigate(1, 1);
						}
						else if(view.year >= (view.firstYear + 19)) {
							view.setErrorStatus("No more valid energy data");
							break;
						}
						else {
							++view.year;
							view.month = 1;
							view.navigate(1, 1);
						}
						break;
					case 3:	// HOUR
						// daysInMonth of the current month decides the rollover; for example, day
						// 30 of a 30-day month becomes day 1 of the next month.
						SimpleDate today = new SimpleDate(view.year, view.month, 1);
						int mdays = view.daysInMonth(today);

						// The old date is saved so that a rejected step can be undone.
						m = view.month;
						d = view.day;
						y = view.year;
						if(view.day < mdays)
							++view.day;
						else {
							if(view.month < 12) {
								++view.month;
								view.day = 1;
							}
							else {
								if(view.year >= (view.firstYear + 19)) {
									view.setErrorStatus("No more valid energy data");
									break;
								}
								++view.year;
								view.month = 1;
								view.day = 1;
							}
						}

			// The selected day must be within the bounds of the 1-year hourly data range.
			boolean valid = true;
			// Calendar months are zero-based, hence month - 1, and the time fields are cleared so
			// daysBetween compares whole days.
			view.selectedCalendar.set(view.year, (view.month - 1),  view.day);
 			view.selectedCalendar.set(Calendar.MILLISECOND, 0);
			view.selectedCalendar.set(Calendar.SECOND, 0);
			view.selectedCalendar.set(Calendar.MINUTE, 0);
			view.selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
			int diff = EnergyChartPanel.daysBetween(view.startCalendar, view.selectedCalendar);
			// Accepts days 0 to 365 before startCalendar; day 366 is rejected.
			if(diff < 0 || diff > 365)
				valid = false;

						if(!valid) {
							view.setErrorStatus("No more valid energy data");
							view.day = d;
							view.month = m;
							view.year = y;
							break;
						}
						
						// Only an accepted day step clears the status and redraws.
						view.setStatus("");
						view.navigate(2, 1);
						break;
					case 4:
						// Hours step within 0 to 23 of the selected day and never roll into
						// another day.
						if(view.hour < 23) {
							++view.hour;
							view.setStatus("");
							view.navigate(3, 1);
						}
						else
							view.setErrorStatus(" Reached End of the day");
					case 0:
						break;
				}
			}
			else if(b == view.previousButton) {
				// PREVIOUS
				int m;
				int d;
				int y;

				switch(view.level) {
					case 1:	// MONTH
						// firstYear is the lower bound for stepping back a year or a month.
						if(view.year <= view.firstYear) {
							view.setErrorStatus("No more valid energy data");
							break;
						}
						--view.year;
						view.navigate(0, 1);
						break;
					case 2:	// DAY
						if(view.month > 1) {
							--view.month;
							view.navigate(1, 1);
						}
						else if(view.year <= view.firstYear) {
							view.setErrorStatus("No more valid energy data");
							break;
						}
						else {
							--view.year;
							view.month = 12;
							view.navigate(1, 1);	// go to previous year
						}
						break;
					case 3:	// HOUR
						m = view.month;
						d = view.day;
						y = view.year;
						// From the 1st the step goes to the last day of the previous month through
						// daysInMonth, or from January 1 to December 31 of the year before.
						if(view.day > 1)	
							--view.day;
						else {
							if(view.month > 1) {
								--view.month;
								SimpleDate today = new SimpleDate(view.year, view.month, 1);
								int mdays = view.daysInMonth(today);
								view.day = mdays;
							}
							else {
								--view.year;
								view.month = 12;
								view.day = 31;
							}
						}

			// The selected day must be within the bounds of the 1-year hourly data range.
			boolean valid = true;
			view.selectedCalendar.set(view.year, (view.month - 1),  view.day);
 			view.selectedCalendar.set(Calendar.MILLISECOND, 0);
			view.selectedCalendar.set(Calendar.SECOND, 0);
			view.selectedCalendar.set(Calendar.MINUTE, 0);
			view.selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
			// Accepts days 0 to 365 before startCalendar; days after it are rejected.
			int diff = EnergyChartPanel.daysBetween(view.startCalendar, view.selectedCalendar);
			if(diff < 0 || diff > 365)
				valid = false;

						if(!valid) {
							// The error names the rejected date, because the saved date is
							// restored only after the message is built.
							view.setErrorStatus("The selected day (" + view.year + "/" + view.month + "/"  + view.day + 
										") is outside the 1-year Hourly Data range");
							view.day = d;
							view.month = m;
							view.year = y;
							break;
						}

						view.setStatus("");
						view.navigate(2, 1);
						break;
					case 4:
						if(view.hour > 0) {
							--view.hour;
							view.setStatus("");
							view.navigate(3, 1);
						}
						else
							view.setErrorStatus(" Reached Beginning of the day");
					case 0:
						break;
				}
			}
		}
	}
