package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.openActionPerformed.
 */
final class GatewayManagerOpenActionListener implements ActionListener {

    private GatewayManager owner = null;

    GatewayManagerOpenActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.openActionPerformed( ev );

    }

}
