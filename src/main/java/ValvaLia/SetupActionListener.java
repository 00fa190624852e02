package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.setupButtonActionPerformed and keeps no state of its
 * own.
 */
final class SetupActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    SetupActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.setupButtonActionPerformed(event);
    }
}
