package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.dnsServerFieldActionPerformed, unchanged.
 */
final class DnsServerActionListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    DnsServerActionListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.dnsServerFieldActionPerformed(owner, e);
    }
}
