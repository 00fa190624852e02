package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event unchanged to AddGatewayDialog.onAction300 with its dialog.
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
        ConnectionController.onAction300(dialog, event);
    }
}
