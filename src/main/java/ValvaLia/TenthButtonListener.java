package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.handleTenthAction, along with the panel given
 * at construction.
 */
final class TenthButtonListener implements ActionListener {
    TenthButtonListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.handleTenthAction (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
