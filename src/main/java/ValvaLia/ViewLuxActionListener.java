package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.viewLuxButtonActionPerformed, along with the panel
 * given at construction.
 */
final class ViewLuxActionListener implements ActionListener {
    ViewLuxActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.viewLuxButtonActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
