package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.midFieldFocusLost, along with the panel given at
 * construction.
 */
final class MidFocusListener extends FocusAdapter {

    MidFocusListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.midFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
