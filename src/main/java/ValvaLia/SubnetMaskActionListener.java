package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.subnetMaskFieldActionPerformed, unchanged.
 */
final class SubnetMaskActionListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    SubnetMaskActionListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.subnetMaskFieldActionPerformed(owner, e);
    }
}
