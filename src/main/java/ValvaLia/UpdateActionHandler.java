package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.updateButtonActionPerformed, along with the panel given at
 * construction.
 */
final class UpdateActionHandler implements ActionListener {
    UpdateActionHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.updateButtonActionPerformed (parent, ae);
    }

    private AdvancedSettingsPanel parent;
}
