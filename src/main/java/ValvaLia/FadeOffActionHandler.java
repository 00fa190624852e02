package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.fadeOffFieldActionPerformed, along with the panel given at
 * construction.
 */
final class FadeOffActionHandler implements ActionListener {
    FadeOffActionHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.fadeOffFieldActionPerformed (parent, ae);
    }

    private AdvancedSettingsPanel parent;
}
