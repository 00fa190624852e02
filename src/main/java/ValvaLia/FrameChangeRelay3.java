/*
 * Forwards each Swing change event, together with the frame it was built with, to
 * ZoneControlFrame.onChange6100 and adds no logic of its own.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FrameChangeRelay3 implements ChangeListener
{
    private ZoneControlFrame frame;
    
    FrameChangeRelay3(ZoneControlFrame zoneFrame)
    {
        frame = zoneFrame;
    }
    
    @Override
    public final void stateChanged(ChangeEvent event)
    {
        ZoneControlFrame.onChange6100(frame, event);
    }
}
