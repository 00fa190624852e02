package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus loss to AdvancedSettingsPanel.maxBrightnessFieldFocusLost, along with the panel given at
 * construction.
 */
final class MaxBrightnessFocusHandler extends FocusAdapter {
    MaxBrightnessFocusHandler (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void focusLost (FocusEvent fe) {
        AdvancedSettingsPanel.maxBrightnessFieldFocusLost (parent, fe);
    }

    private AdvancedSettingsPanel parent;
}
