package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.manualTimerFieldActionPerformed and keeps no state of its
 * own.
 */
final class ManualTimerActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    ManualTimerActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.manualTimerFieldActionPerformed(event);
    }
}
