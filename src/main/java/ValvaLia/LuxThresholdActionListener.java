package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.luxThresholdFieldActionPerformed, along with the panel given
 * at construction.
 */
final class LuxThresholdActionListener implements ActionListener {
    LuxThresholdActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.luxThresholdFieldActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
