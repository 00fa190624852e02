package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.closeButtonActionPerformed, along with the panel given at
 * construction.
 */
final class CloseActionHandler implements ActionListener {
    CloseActionHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.closeButtonActionPerformed (parent, ae);
    }

    private AdvancedSettingsPanel parent;
}
