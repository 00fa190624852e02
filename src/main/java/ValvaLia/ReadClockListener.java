package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.subnetMaskFieldActionPerformed, unchanged.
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
        EthernetConfigDialog.subnetMaskFieldActionPerformed(owner, e);
    }
}
