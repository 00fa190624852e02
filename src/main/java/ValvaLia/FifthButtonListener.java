package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.handleFifthAction, along with the panel given
 * at construction.
 */
final class FifthButtonListener implements ActionListener {
    FifthButtonListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.handleFifthAction (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
