package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.autoOnMaxFieldActionPerformed, along with the panel given
 * at construction.
 */
final class AutoOnMaxActionListener implements ActionListener {
    AutoOnMaxActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.autoOnMaxFieldActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
