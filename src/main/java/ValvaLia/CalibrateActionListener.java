package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.calibrateButtonActionPerformed, along with the panel given
 * at construction.
 */
final class CalibrateActionListener implements ActionListener {
    CalibrateActionListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }
    
    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.calibrateButtonActionPerformed (parent, ae);
    }
    
    private AdvancedSettingsPanel parent;
}
