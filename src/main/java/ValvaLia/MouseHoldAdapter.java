package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// tells the zone frame when the mouse button is pressed and released
final class MouseHoldAdapter extends MouseAdapter {

    private ZoneControlFrame owner;

    MouseHoldAdapter(ZoneControlFrame f) {
        this.owner = f;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        this.owner.setPollingActive(true);
    }

    /**
     * Polling is switched off before the level change is sent, so the send follows the end of the
     * hold.
     */
    @Override
    public final void mouseReleased(MouseEvent e) {
        this.owner.setPollingActive(false);
        this.owner.sendLevelChange();
    }
}
