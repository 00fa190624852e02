package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.fadeOffFieldFocusLost, along with the panel given at
 * construction.
 */
final class FadeOffFocusHandler extends FocusAdapter {
    FadeOffFocusHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.fadeOffFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
