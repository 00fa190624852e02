package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to StatusDialog.readClock, unchanged.
 */
final class ReadClockListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    ReadClockListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        owner.readClock(e);
    }
}
