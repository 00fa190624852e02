package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.timeServerFieldActionPerformed, unchanged.
 */
final class ReadServerListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    ReadServerListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.timeServerFieldActionPerformed(owner, e);
    }
}
