package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An event listener that forwards the action to the owner's zoom-out.
 */
final class DecreaseActionListener implements ActionListener {
    
    private ScheduleFrame owner;
    
    DecreaseActionListener(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // Every action from the registered component zooms out; the event is ignored.
        owner.zoomOut();
    }
}
