package ValvaLia;

import java.awt.Color;

/**
 * An invoked task that greys out and disables the "fully on" radio button.
 */
final class DisableLabelTask implements Runnable {
    
    private QuickSetupPanel owner;
    
    DisableLabelTask(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void run() {
        // Both the colour and the enabled flag change; enabling the radio again means reversing
        // both.
        owner.fullyOnRadio.setForeground(Color.gray);
        owner.fullyOnRadio.setEnabled(false);
    }
}
