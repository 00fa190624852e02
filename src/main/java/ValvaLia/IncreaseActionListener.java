package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  An event listener that forwards the action to the owner's zoom-in.
 */
final class IncreaseActionListener implements ActionListener {
    
    private ScheduleFrame owner;
    
    IncreaseActionListener(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // Every action from the registered component zooms in; the event is ignored.
        owner.zoomIn();
    }
}
