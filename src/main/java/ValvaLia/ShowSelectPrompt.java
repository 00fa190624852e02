package ValvaLia;

import java.awt.Color;

/**
 * An invoked task that shows a status message after a short delay.
 */
final class ShowSelectPrompt implements Runnable {
    
    private ReadDeviceTask task;
    
    ShowSelectPrompt(ReadDeviceTask task) {
        this.task = task;
    }
    
    public final void run() {
        try {
            // Waits half a second before the prompt. An interruption is ignored and the prompt
            // still shows.
            Thread.sleep(500);
        }
        catch (Exception e) {}
        task.owner.messageLabel.setForeground(Color.RED);
        task.owner.messageLabel.setBackground(Color.white);
        task.owner.messageLabel.setText("Please Select Settings and Click Update.");
    }
}
