package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.autoDimMinFieldFocusLost, along with the panel given at
 * construction.
 */
final class AutoDimMinFocusListener extends FocusAdapter {

    AutoDimMinFocusListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.autoDimMinFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
