package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.retrieveButtonActionPerformed, along with the panel given at
 * construction.
 */
final class RetrieveActionHandler implements ActionListener {
    RetrieveActionHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.retrieveButtonActionPerformed (parent, ae);
    }

    private AdvancedSettingsPanel parent;
}
