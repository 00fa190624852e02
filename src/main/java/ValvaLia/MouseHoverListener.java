/*
 * Forwards mouse enter and exit events to static handlers on the settings panel, passing along the
 * panel this listener was built with.
 */
package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseHoverListener extends MouseAdapter {

    MouseHoverListener (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        AdvancedSettingsPanel.calibrateButtonMouseEntered (parent, e);                
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        AdvancedSettingsPanel.calibrateButtonMouseExited (parent, e);                
    }
    
    private AdvancedSettingsPanel parent;
}
