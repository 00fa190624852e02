package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.saveActionPerformed.
 */
final class GatewayManagerSaveActionListener implements ActionListener {

    private GatewayManager owner = null;

    GatewayManagerSaveActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.saveActionPerformed( ev );

    }

}
