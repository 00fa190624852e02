package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.offModeComboActionPerformed and keeps no state of
 * its own.
 */
final class OffModeActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    OffModeActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.offModeComboActionPerformed(event);
    }
}
