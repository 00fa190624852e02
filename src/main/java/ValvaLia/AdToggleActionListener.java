package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.daylightBoxActionPerformed and keeps no state of its
 * own.
 */
final class AdToggleActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    AdToggleActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.daylightBoxActionPerformed(event);
    }
}
