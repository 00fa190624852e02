package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.maxBrightnessFieldActionPerformed, along with the panel given at
 * construction.
 */
final class MaxBrightnessActionHandler implements ActionListener {
    MaxBrightnessActionHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.maxBrightnessFieldActionPerformed (parent, ae);
    }

    private AdvancedSettingsPanel parent;
}
