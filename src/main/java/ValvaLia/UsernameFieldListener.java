package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event unchanged to AddGatewayDialog.onAction300 with its dialog.
 */
final class UsernameFieldListener implements ActionListener
{
    private AddGatewayDialog dialog;
    
    UsernameFieldListener(AddGatewayDialog addGatewayDialog)
    {
        dialog = addGatewayDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        AddGatewayDialog.onAction300(dialog, event);
    }
}
