package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event here opens the owner's preferences. The event itself is ignored.
 */
final class ManageUsersActionListener implements ActionListener {

    private GatewayManager owner = null;

    ManageUsersActionListener( GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.openPreferences();

    }

}
