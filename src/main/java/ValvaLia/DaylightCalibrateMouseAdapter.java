package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the calibrate button's hover icon while the pointer is over it and the plain icon again
 * when it leaves.
 */
final class DaylightCalibrateMouseAdapter extends MouseAdapter {
    private BasicConfigPanel owner;
    
    DaylightCalibrateMouseAdapter(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void mouseEntered(MouseEvent event) {
        owner.daylightCalibrateButtonMouseEntered(event);
    }
    
    @Override
    public final void mouseExited(MouseEvent event) {
        owner.daylightCalibrateButtonMouseExited(event);
    }
}
