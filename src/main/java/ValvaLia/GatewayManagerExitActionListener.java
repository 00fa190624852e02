package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.exitActionPerformed.
 */
final class GatewayManagerExitActionListener implements ActionListener {

    private GatewayManager owner = null;

    GatewayManagerExitActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.exitActionPerformed( ev );

    }

}
