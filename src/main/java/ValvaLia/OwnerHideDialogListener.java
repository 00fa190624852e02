/*
 * Holds one ConnectionController and passes every action event it receives, unchanged, to that
 * controller, which keeps the handling logic.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to ConnectionController.abortButtonActionPerformed.
 */
final class OwnerHideDialogListener implements ActionListener
{   
    private ConnectionController owner;
    
    OwnerHideDialogListener(ConnectionController dlg)
    {
        owner = dlg;
    }    
    
    public final void actionPerformed(ActionEvent e)
    {
        owner.abortButtonActionPerformed(e);
    }
}
