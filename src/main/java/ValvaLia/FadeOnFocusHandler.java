package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.fadeOnFieldFocusLost, along with the panel given at
 * construction.
 */
final class FadeOnFocusHandler extends FocusAdapter {
    FadeOnFocusHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.fadeOnFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
