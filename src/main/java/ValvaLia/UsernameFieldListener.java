/*
 * Lets one field's action events reach a ConnectionController handler. The controller given to the
 * constructor must be non-null, because it is dereferenced on every event.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event unchanged to ConnectionController.usernameFieldActionPerformed.
 */
final class UsernameFieldListener implements ActionListener
{
    private ConnectionController dialog;
    
    UsernameFieldListener(ConnectionController addGatewayDialog)
    {
        dialog = addGatewayDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        dialog.usernameFieldActionPerformed(event);
    }
}
