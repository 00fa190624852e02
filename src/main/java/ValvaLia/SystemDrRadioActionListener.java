package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.systemDrRadioActionPerformed, along with the panel
 * given at construction.
 */
final class SystemDrRadioActionListener implements ActionListener {
    SystemDrRadioActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.systemDrRadioActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
