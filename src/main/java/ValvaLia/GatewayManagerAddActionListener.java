package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.addGatewayActionPerformed.
 */
final class GatewayManagerAddActionListener implements ActionListener {

    private GatewayManager owner = null;

    GatewayManagerAddActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.addGatewayActionPerformed( ev );

    }

}
