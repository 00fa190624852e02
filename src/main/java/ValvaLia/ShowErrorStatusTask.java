package ValvaLia;

import java.awt.Color;
import java.awt.Font;

/**
 * An invoked task that shows an error status in the label.  
 */
final class ShowErrorStatusTask implements Runnable {
    
    private String text;
    private QuickSetupPanel owner;
    
    ShowErrorStatusTask(QuickSetupPanel owner, String text) {
        
        this.owner = owner;
        this.text = text;
    }
    
    public final void run() {
        // Red background with black text. The label must be opaque for the background to paint.
        owner.messageLabel.setBackground(Color.RED);
        owner.messageLabel.setForeground(Color.BLACK);
        owner.messageLabel.setOpaque(true);
        // The size is 12 scaled; for example, scale 200 gives 24.
        owner.messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12*UiConstants.scale/100));
        owner.messageLabel.setText(text);
    }
}
