package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.routerIpFieldActionPerformed, unchanged.
 */
final class RouterIpActionListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    RouterIpActionListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.routerIpFieldActionPerformed(owner, e);
    }
                        
}
