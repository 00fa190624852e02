package ValvaLia;

/**
 * polling thread that refreshes the lighting state shown
 * by a zone control frame
 */
final class LightingPollThread extends Thread {

    private ZoneControlFrame owner;
    int phase = 0;
    boolean stopped;

    LightingPollThread(ZoneControlFrame frame) {
        this.owner = frame;
    }

    /**
     * polls the lighting status on this thread while the GUI continues
     * to operate on the dispatch thread.
     */
    @Override
    public final void run() {
        // nothing to poll while the link is not connected
        // The link is checked once before looping: with no link, the icon goes off, mode selection
        // clears and the thread ends.
        if (!this.owner.protocol.connected) {
            this.owner.zoneLightIcon.resetIcon();
            this.owner.modeButtonGroup.clearSelection();
            System.out.println(this.owner.notConnectedReadMessage);
            stopped = true;
            this.owner.repaint();
            return;
        }
        // refresh loop
        while (!stopped) {
            // read status of the lighting
            if ( phase == 0 ) {
                // stop polling once the link has gone down
                if ( !this.owner.protocol.connected ) {
                    stopped = true;
                    this.owner.zoneLightIcon.resetIcon();
                    return;
                    }
                // An active pending entry for this zone lights the icon and clears the mode
                // buttons; otherwise the frame refreshes from the device.
                if ( this.owner.gateway.pendingValues[ this.owner.zoneIndex ].active )
                    {
                    this.owner.zoneLightIcon.setLight( true );
                    this.owner.modeButtonGroup.clearSelection();
                    }
                else {
                    this.owner.zoneLightIcon.setLight( false );
                    this.owner.refreshFromDevice();
                    }
                }

            // short pause before the next poll
            try {
                // Each pass waits half a second. Any exception, including an interrupt, is
                // swallowed, so only stopped or a lost link ends the loop.
                Thread.sleep( 500L );
                } 
            catch (Exception e) {
                }
            // Reads happen only in phase 0; phase 1 moves to 2 after one pause, and any other
            // phase just idles.
            if ( phase == 1 ) {
                phase = 2;
                }
            }
        }
}
