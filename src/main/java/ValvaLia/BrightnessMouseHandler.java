package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse handler for the quick settings panel.  While the mouse button is
 * held down, polling is paused; on release the brightness is applied.
 */
final class BrightnessMouseHandler extends MouseAdapter {
    
    private QuickSetupPanel owner;
    
    BrightnessMouseHandler(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void mousePressed(MouseEvent e) {
        // Any press on the panel pauses polling until the matching release.
        owner.setPollPaused(true);
    }
    
    public final void mouseReleased(MouseEvent e) {
        owner.setPollPaused(false);
        // The brightness is applied only on release, after polling resumes.
        owner.applyBrightness();
    }
}
