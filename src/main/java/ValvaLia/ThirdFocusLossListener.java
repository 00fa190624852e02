package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.autoDimMinFieldFocusLost, along with the panel given at
 * construction.
 */
final class ThirdFocusLossListener extends FocusAdapter {

    ThirdFocusLossListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.autoDimMinFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
