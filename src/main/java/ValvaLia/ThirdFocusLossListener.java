package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.handleThirdFocusLost, along with the panel given at
 * construction.
 */
final class ThirdFocusLossListener extends FocusAdapter {

    ThirdFocusLossListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.handleThirdFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
