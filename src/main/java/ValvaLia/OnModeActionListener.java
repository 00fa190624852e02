package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.onModeComboActionPerformed and keeps no state of its
 * own.
 */
final class OnModeActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    OnModeActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.onModeComboActionPerformed(event);
    }
}
