/*
 * A menu item in 12-point Arial, scaled by the global UI percentage, so a scale of 150 gives 18
 * points.
 */
package ValvaLia;

import java.awt.Font;

import javax.swing.JMenuItem;

final class FontMenuItem extends JMenuItem
{

    public FontMenuItem(ScheduleFrame frame, String s)
    {
        super(s);
        setFont(new Font("Arial", 0, 12 * UiConstants.scale / 100));
    }
}
