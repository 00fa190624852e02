package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.daylightBoxActionPerformed and keeps no state of its
 * own.
 */
final class BasicConfigDaylightActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    BasicConfigDaylightActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.daylightBoxActionPerformed(event);
    }
}
