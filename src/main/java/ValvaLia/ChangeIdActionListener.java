package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.changeIdButtonActionPerformed and keeps no state of its
 * own.
 */
final class ChangeIdActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    ChangeIdActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.changeIdButtonActionPerformed(event);
    }
}
