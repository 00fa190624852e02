package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.rebootButtonActionPerformed, along with the panel given
 * at construction.
 */
final class RebootActionListener implements ActionListener {
    RebootActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.rebootButtonActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
