package ValvaLia;

import javax.swing.SwingUtilities;

/* Hold timer thread class */
final class HoldTimerThread extends Thread {

    /* Parent object accessor */
    final CellDragListener owner;

    /* Class constructor */
    HoldTimerThread(CellDragListener parentObject) {
	this.owner = parentObject;
    }

    @Override
    public final void run()
    {
	/* Repeat while cancel flag not on, and counter until zero */
	owner.holdCancelled = false;
	// Ten steps of 100 ms, so drag mode starts after about one second of holding.
	owner.holdCountdown = 10;
	for (;;) {
	    if (owner.holdCancelled) {
		break;
	    }

	    /* Check counter, and if zero turn on drag after hold */
	    if (owner.holdCountdown == 0) {

	        owner.dragging = true;

	        // The cursor and overlay are changed on the event dispatch thread, not from this timer
	        // thread.
	        SwingUtilities.invokeLater(new HandCursorTask(this));
		return;
	    }

	    /* Decrement counter and sleep a bit */
	    owner.holdCountdown--;
	    try {
		// An interrupt only shortens this step; the loop goes on.
		Thread.sleep(100);
	    } catch (Exception e) {
		/* Error, do nothing */
	    }
	}

	/* Hold cancelled before timeout */
	owner.dragging = false;
    }
}
