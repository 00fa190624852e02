package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event unchanged to the controller's browseButtonActionPerformed handler.
 */
final class ConnectionControllerBrowseActionListener implements ActionListener {

    private ConnectionController owner;

    ConnectionControllerBrowseActionListener(ConnectionController controller) {
        this.owner = controller;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.owner.
                browseButtonActionPerformed(e);
    }
}
