package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.loadActionPerformed.
 */
final class GatewayManagerLoadActionListener implements ActionListener {

    private GatewayManager owner = null;

    GatewayManagerLoadActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.loadActionPerformed( ev );

    }

}
