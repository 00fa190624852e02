package ValvaLia;

import java.awt.Color;
import java.awt.Font;

/**
 * An invoked task that shows status text to the user in blue in the
 * message label.
 */
final class ShowStatusTask implements Runnable {
    
    private String text;
    private QuickSetupPanel owner;
    
    ShowStatusTask(QuickSetupPanel owner, String text) {
        this.owner = owner;
        this.text = text;
    }
    
    public final void run() {
        try {
            // Pauses 200 ms on whichever thread runs this task. An interruption is only logged,
            // and the text is still shown.
            Thread.sleep(200);
        }
        catch (Exception e) {
            System.out.println(e);
        }
        owner.messageLabel.setBackground(Color.WHITE);
        owner.messageLabel.setForeground(Color.BLUE);
        // The font size scales with UiConstants.scale: 150 gives 18 points.
        owner.messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12*UiConstants.scale/100));
        owner.messageLabel.setOpaque(true);
        owner.messageLabel.setText(text);
    }
}
