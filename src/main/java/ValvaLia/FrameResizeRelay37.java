/*
 * Sends resize events, together with the frame it was built with, to
 * ZoneControlFrame.onResize1800. The other ComponentAdapter callbacks keep their empty defaults.
 */
package ValvaLia;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FrameResizeRelay37 extends ComponentAdapter
{
    private ZoneControlFrame frame;
    
    FrameResizeRelay37(ZoneControlFrame zoneFrame)
    {
        frame = zoneFrame;
    }
    
    @Override
    public final void componentResized(ComponentEvent event)
    {
        ZoneControlFrame.onResize1800(frame, event);
    }
}
