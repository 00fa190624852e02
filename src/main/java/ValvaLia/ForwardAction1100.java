package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action event listener that redirects to a method in the main panel.
 */
final class ForwardAction1100 implements ActionListener {
    
    private QuickSetupPanel owner;
    
    ForwardAction1100(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // Passes the event unchanged to the panel, which handles everything for demo mode.
        owner.startDemoMode(e);
    }
}
