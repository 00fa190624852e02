package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.smartEnergyBoxActionPerformed and keeps no state of its
 * own.
 */
final class SmartEnergyActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    SmartEnergyActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.smartEnergyBoxActionPerformed(event);
    }
}
