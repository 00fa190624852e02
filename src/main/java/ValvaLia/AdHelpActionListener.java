package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.updateButtonActionPerformed and keeps no state of its own.
 */
final class AdHelpActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    AdHelpActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.updateButtonActionPerformed(event);
    }
}
