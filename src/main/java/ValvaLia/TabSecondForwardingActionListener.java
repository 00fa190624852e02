package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to GatewayManager.saveActionPerformed.
 */
final class TabSecondForwardingActionListener implements ActionListener {

    private GatewayManager owner = null;

    TabSecondForwardingActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.saveActionPerformed( ev );

    }

}
