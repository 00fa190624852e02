package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.sensitivityFieldActionPerformed and keeps no state of its
 * own.
 */
final class SensitivityActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    SensitivityActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.sensitivityFieldActionPerformed(event);
    }
}
