package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse-wheel scrolling is disabled while the pointer is over the component and enabled again when
 * it leaves.
 */
final class AdHoverMouseAdapter extends MouseAdapter {
    private BasicConfigPanel owner;
    
    AdHoverMouseAdapter(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void mouseEntered(MouseEvent event) {
        owner.disableMouseWheelScroll(event);
    }
    
    @Override
    public final void mouseExited(MouseEvent event) {
        owner.enableMouseWheelScroll(event);
    }
}
