/*
 * Menu item with an Arial font scaled by the panel's appliedScale, so 10 points becomes 15 at 150,
 * drawn on a light cyan background.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JMenuItem;

final class StyledMenuItem extends JMenuItem
{
    public StyledMenuItem(DevicePanel devPan, String text)
    {
        super(text);
        setFont(new Font("Arial", Font.PLAIN, 10 * devPan.appliedScale / 100));
        setBackground(new Color(220, 255, 255));
    }
}
