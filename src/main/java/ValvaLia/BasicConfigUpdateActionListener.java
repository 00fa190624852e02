package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.updateButtonActionPerformed and keeps no state of its own.
 */
final class BasicConfigUpdateActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    BasicConfigUpdateActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.updateButtonActionPerformed(event);
    }
}
