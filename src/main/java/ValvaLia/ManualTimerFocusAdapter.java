package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus gain calls manualTimerFieldFocusGained and focus loss calls manualTimerFieldFocusLost on the owning panel.
 */
final class ManualTimerFocusAdapter extends FocusAdapter {
    private BasicConfigPanel owner;
    
    ManualTimerFocusAdapter(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void focusGained(FocusEvent event) {
        owner.manualTimerFieldFocusGained(event);
    }
    
    @Override
    public final void focusLost(FocusEvent event) {
        owner.manualTimerFieldFocusLost(event);
    }
}
