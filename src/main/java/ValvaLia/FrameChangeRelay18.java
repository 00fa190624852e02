/*
 * Forwards each Swing change event, together with the frame it was built with, to
 * ZoneControlFrame.onChange2100 and adds no logic of its own.
 */
package ValvaLia;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FrameChangeRelay18 implements ChangeListener
{
    private ZoneControlFrame frame;
    
    FrameChangeRelay18(ZoneControlFrame zoneFrame)
    {
        frame = zoneFrame;
    }
    
    @Override
    public final void stateChanged(ChangeEvent event)
    {
        ZoneControlFrame.onChange2100(frame, event);
    }
}
