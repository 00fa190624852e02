/*
 * ChangeListener that passes each change event unchanged to its ZoneControlFrame's doState1, so
 * the frame holds the handling code.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FirstChangeRelay implements ChangeListener
{
    private ZoneControlFrame owner;
    
    FirstChangeRelay(ZoneControlFrame frame)
    {
        owner = frame;
    }
    
    public final void stateChanged(ChangeEvent e)
    {
        owner.doState1(e);
    }
}
