package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to EthernetConfigDialog.usernameFieldActionPerformed, unchanged.
 */
final class EthernetConfigUsernameActionListener implements ActionListener
{
    private EthernetConfigDialog owner;
    
    EthernetConfigUsernameActionListener(EthernetConfigDialog frame)
    {
        owner = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        EthernetConfigDialog.usernameFieldActionPerformed(owner, e);
    }
}
