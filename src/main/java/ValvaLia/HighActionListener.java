package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.highFieldActionPerformed, along with the panel given
 * at construction.
 */
final class HighActionListener implements ActionListener {
    HighActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.highFieldActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
