package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to AdvancedSettingsPanel.fadeOnFieldActionPerformed, along with the panel given at
 * construction.
 */
final class FadeOnActionHandler implements ActionListener {
    FadeOnActionHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void actionPerformed (ActionEvent ae) {
        AdvancedSettingsPanel.fadeOnFieldActionPerformed (parent, ae);
    }

    private AdvancedSettingsPanel parent;
}
