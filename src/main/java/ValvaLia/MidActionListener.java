package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.midFieldActionPerformed, along with the panel given at
 * construction.
 */
final class MidActionListener implements ActionListener {
    MidActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.midFieldActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
