package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss to BasicConfigPanel.sensitivityFieldFocusLost; focus gain is ignored.
 */
final class SensitivityFocusAdapter extends FocusAdapter {
    private BasicConfigPanel owner;
    
    SensitivityFocusAdapter(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }

    @Override
    public final void focusLost(FocusEvent event) {
        owner.sensitivityFieldFocusLost(event);
    }
}
