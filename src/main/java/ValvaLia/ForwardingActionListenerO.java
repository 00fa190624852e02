package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.loadActionPerformed.
 */
final class ForwardingActionListenerO implements ActionListener {

    private GatewayManager owner = null;

    ForwardingActionListenerO( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.loadActionPerformed( ev );

    }

}
