/*
 * Holds the controller fixed at construction and keeps no state of its own; events are forwarded
 * unfiltered, so the controller must be non-null before the first action fires.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event, with its owner, to ConnectionController.connectButtonActionPerformed.
 */
final class ConnectListener implements ActionListener {

    private ConnectionController owner = null;

    ConnectListener( ConnectionController ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.connectButtonActionPerformed( ev );

    }

}
