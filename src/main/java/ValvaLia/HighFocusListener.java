package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.highFieldFocusLost, along with the panel given at
 * construction.
 */
final class HighFocusListener extends FocusAdapter {

    HighFocusListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.highFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
