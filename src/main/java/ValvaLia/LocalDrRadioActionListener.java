package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.localDrRadioActionPerformed, along with the panel
 * given at construction.
 */
final class LocalDrRadioActionListener implements ActionListener {
    LocalDrRadioActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.localDrRadioActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
