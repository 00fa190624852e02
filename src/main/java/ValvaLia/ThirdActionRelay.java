/*
 * ActionListener that forwards each event unchanged to its ZoneControlFrame's doAction3, so the
 * frame holds the handling code.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdActionRelay implements ActionListener
{
    private ZoneControlFrame owner;
    
    ThirdActionRelay(ZoneControlFrame frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        owner.doAction3(e);
    }    
}
