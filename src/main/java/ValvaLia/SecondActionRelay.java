/*
 * ActionListener that forwards each event unchanged to its ZoneControlFrame's doAction2, so the
 * frame holds the handling code.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondActionRelay implements ActionListener
{
    private ZoneControlFrame owner;
    
    SecondActionRelay(ZoneControlFrame frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        owner.doAction2(e);
    }   
}
