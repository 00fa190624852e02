package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus gain calls selectValue and focus loss calls setValue on the owning panel.
 */
final class AdFocusAdapter extends FocusAdapter {
    private BasicConfigPanel owner;
    
    AdFocusAdapter(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void focusGained(FocusEvent event) {
        owner.selectValue(event);
    }
    
    @Override
    public final void focusLost(FocusEvent event) {
        owner.setValue(event);
    }
}
