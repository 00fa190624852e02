/*
 * Forwards each Swing change event, together with the frame it was built with, to
 * ZoneControlFrame.onChange5600 and adds no logic of its own.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FrameChangeRelay50 implements ChangeListener
{
    private ZoneControlFrame frame;
    
    FrameChangeRelay50(ZoneControlFrame zoneFrame)
    {
        frame = zoneFrame;
    }
    
    @Override
    public final void stateChanged(ChangeEvent event)
    {
        ZoneControlFrame.onChange5600(frame, event);
    }
}
