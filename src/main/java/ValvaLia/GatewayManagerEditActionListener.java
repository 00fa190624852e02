package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.editGatewayActionPerformed.
 */
final class GatewayManagerEditActionListener implements ActionListener {

    private GatewayManager owner = null;

    GatewayManagerEditActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.editGatewayActionPerformed( ev );

    }

}
