/*
 * ChangeListener that passes each change event unchanged to its ZoneControlFrame's doState2, so
 * the frame holds the handling code.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SecondChangeRelay implements ChangeListener
{
    private ZoneControlFrame owner;
    
    SecondChangeRelay(ZoneControlFrame frame)
    {
        owner = frame;
    }
    
    public final void stateChanged(ChangeEvent e)
    {
        owner.doState2(e);
    }
}
