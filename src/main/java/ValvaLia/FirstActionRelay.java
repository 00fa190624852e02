/*
 * ActionListener that forwards each event unchanged to its ZoneControlFrame's doAction1, so the
 * frame holds the handling code.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstActionRelay implements ActionListener
{
    private ZoneControlFrame owner;
    
    FirstActionRelay(ZoneControlFrame frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        owner.doAction1(e);
    }    
}
