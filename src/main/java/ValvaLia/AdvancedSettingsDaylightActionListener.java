package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.daylightCheckBoxActionPerformed, along with the panel given
 * at construction.
 */
final class AdvancedSettingsDaylightActionListener implements ActionListener {
    AdvancedSettingsDaylightActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.daylightCheckBoxActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
