package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.manualDimMinFieldFocusLost, along with the panel given at
 * construction.
 */
final class ManualDimMinFocusHandler extends FocusAdapter {
    ManualDimMinFocusHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.manualDimMinFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
