package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action event listener that redirects to a method in the main panel.
 */
final class ForwardAction500 implements ActionListener {
    
    private QuickSetupPanel owner;
    
    ForwardAction500(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent e) {
        // Passes the event unchanged to the panel, which handles everything for white-out mode.
        owner.startWhiteOutMode(e);
    }
}
