package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.spareOffDateButtonActionPerformed, unchanged.
 */
final class SpareOffDateActionListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    SpareOffDateActionListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.spareOffDateButtonActionPerformed(owner, e);
    }
}
