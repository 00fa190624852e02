package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.manualDimMinFieldActionPerformed, along with the panel given at
 * construction.
 */
final class ManualDimMinActionHandler implements ActionListener {
    ManualDimMinActionHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.manualDimMinFieldActionPerformed (parent, ae);
    }

    private AdvancedSettingsPanel parent;
}
