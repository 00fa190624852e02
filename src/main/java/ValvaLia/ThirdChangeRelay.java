/*
 * ChangeListener that passes each change event unchanged to its ZoneControlFrame's doState3, so
 * the frame holds the handling code.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ThirdChangeRelay implements ChangeListener
{
    private ZoneControlFrame owner;
    
    ThirdChangeRelay(ZoneControlFrame frame)
    {
        owner = frame;
    }
    
    public final void stateChanged(ChangeEvent e)
    {
        owner.doState3(e);
    }
}
