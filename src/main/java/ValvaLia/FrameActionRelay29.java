/*
 * Forwards each action event, together with the frame it was built with, to
 * ZoneControlFrame.onAction3700 and adds no logic of its own.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionRelay29 implements ActionListener
{
    private ZoneControlFrame frame;
    
    FrameActionRelay29(ZoneControlFrame zoneFrame)
    {
        frame = zoneFrame;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        ZoneControlFrame.onAction3700(frame, event);
    }
}
