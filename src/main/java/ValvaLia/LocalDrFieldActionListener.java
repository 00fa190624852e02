package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.localDrFieldActionPerformed, along with the panel given
 * at construction.
 */
final class LocalDrFieldActionListener implements ActionListener {
    LocalDrFieldActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.localDrFieldActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
