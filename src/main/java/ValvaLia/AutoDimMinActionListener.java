package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.autoDimMinFieldActionPerformed, along with the panel given
 * at construction.
 */
final class AutoDimMinActionListener implements ActionListener {
    AutoDimMinActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.autoDimMinFieldActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
