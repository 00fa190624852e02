package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.retrieveButtonActionPerformed and keeps no
 * state of its own.
 */
final class BasicConfigRetrieveActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    BasicConfigRetrieveActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.retrieveButtonActionPerformed(event);
    }
}
