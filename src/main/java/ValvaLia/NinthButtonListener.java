package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.handleNinthAction, along with the panel given
 * at construction.
 */
final class NinthButtonListener implements ActionListener {
    NinthButtonListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.handleNinthAction (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
