package ValvaLia;

/**
 * This polls the device for brightness status while it stays connected.
 * The closePending field and the pollState field determine when the
 * thread exits or skips a poll.
 */
final class BrightnessPollThread extends Thread {
    
    private QuickSetupPanel owner;
    
    BrightnessPollThread(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void run() {
        DeviceLink dl;
        
        // Cleared at start, so a stop request made before this thread ran is discarded.
        owner.closePending = false;
        dl = owner.device;
        // If the device is not connected at start, the mode selection is cleared and the thread
        // ends at once.
        if (!dl.connected) {
            owner.modeGroup.clearSelection();
            System.out.println(UiConstants.noSettingsMessage);
            owner.closePending = true;
            owner.repaint();
            return;
        }
        while (!owner.closePending) {
            // Only pollState 0 reads the device; any other value skips the read. State 1 becomes 2
            // after one sleep.
            if (owner.pollState == 0) {
                dl = owner.device;
                // Losing the connection sets closePending and ends the thread.
                if (!dl.connected) {
                    owner.closePending = true;
                    return;
                }
                dl = owner.device;
                owner.loadBrightness();
                dl = owner.device;
            }
            try {
                Thread.sleep(500);
            }
            catch (Exception e) {}
            if (owner.pollState == 1) {
                owner.pollState = 2;
            }
        }
    }
}
