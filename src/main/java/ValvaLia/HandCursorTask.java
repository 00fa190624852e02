package ValvaLia;

import java.awt.Cursor;

/* Change cursor to hand shape helper class */
final class HandCursorTask implements Runnable {

    /* Parent thread object reference */
    private HoldTimerThread timer;

    /* Class constructor to accept parent thread */
    HandCursorTask(HoldTimerThread parentTask) {
	timer = parentTask;
    }

    /**
     * Runs on the event dispatch thread once the hold timer expires. It sets the hand cursor for
     * dragging and hides the status overlay.
     */
    @Override
    public final void run()
    {
System.out.println("Changed to Hand Cursor");
	/* Set to Hand Cursor and close overlay panel */
	timer.owner.owner.canvas.setCursor(
			new Cursor(Cursor.HAND_CURSOR));
	timer.owner.owner.overlayPanel.setVisible(false);
    }
}
