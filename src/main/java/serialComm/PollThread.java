package serialComm;

/**
 * Thread that counts down the session's idle timer once a second and,
 * when it has run out, closes the port if auto-close is selected.
 *
 * @see SerialSetupWindow
 */
final class PollThread extends Thread {
    private ModemSession session;

    /**
     * Constructs this thread.
     *
     * @param sn
     *     Modem session managed by this thread
     */
    PollThread( ModemSession sn ) {
        super();
        session=sn;
    }

    /**
     * Runs this thread.
     */
    @Override
    public final void run() {
        while( true ) {
            // Counts down once per second, so the 20 set by each send gives about 20 s before the
            // session counts as idle.
            if( session.idleCountdown > 0 ) session.idleCountdown--;
            else {
                // At zero it calls closePort every second while auto-close stays selected. A new
                // send raises the count again.
                if( session.app.autoCloseBox.isSelected() ) {
                    session.app.closePort();
                }
            }
            waitABit();
        }
    }

    private void waitABit( ) {
        try {
            Thread.sleep( 1000 );
        }
        catch( Exception e ) {
        }
    }
}
