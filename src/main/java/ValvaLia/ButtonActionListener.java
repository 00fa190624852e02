package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.handleAction, along with the panel given at
 * construction.
 */
final class ButtonActionListener implements ActionListener {
    ButtonActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.handleAction (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
