/*
 * Forwards each Swing change event, together with the frame it was built with, to
 * ZoneControlFrame.onChange6800 and adds no logic of its own.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FrameChangeRelay11 implements ChangeListener
{
    private ZoneControlFrame frame;
    
    FrameChangeRelay11(ZoneControlFrame zoneFrame)
    {
        frame = zoneFrame;
    }
    
    @Override
    public final void stateChanged(ChangeEvent event)
    {
        ZoneControlFrame.onChange6800(frame, event);
    }
}
