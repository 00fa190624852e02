package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.timeServerFieldActionPerformed, unchanged.
 */
final class PhpTimeServerActionListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    PhpTimeServerActionListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.timeServerFieldActionPerformed(owner, e);
    }
}
