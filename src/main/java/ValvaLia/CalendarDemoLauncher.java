/*
 * When run, creates a new JCalendarDemo and makes it visible.
 */
package ValvaLia;

import com.toedter.calendar.demo.JCalendarDemo;

final class CalendarDemoLauncher implements Runnable {

    @Override
    public final void run() {
        new JCalendarDemo(  ).setVisible( true );
        }
    }
