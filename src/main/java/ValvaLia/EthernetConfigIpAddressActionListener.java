package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.ipAddressFieldActionPerformed, unchanged.
 */
final class EthernetConfigIpAddressActionListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    EthernetConfigIpAddressActionListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.ipAddressFieldActionPerformed(owner, e);
    }
}
