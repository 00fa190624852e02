package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event unchanged to AddGatewayDialog.onAction400 with its dialog.
 */
final class AddressFieldListener implements ActionListener
{
    private AddGatewayDialog dialog;
    
    AddressFieldListener(AddGatewayDialog addGatewayDialog)
    {
        dialog = addGatewayDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        AddGatewayDialog.onAction400(dialog, event);    
    }
}
