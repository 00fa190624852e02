package ValvaLia;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/* Drag scroll listener class */
final class DragScrollListener extends MouseAdapter {

    private Point pressPoint;   /* Initial press point */
    private Point lastViewPosition; /* Last set viewport window position */

    /* Parent object accessor */
    final DevicePanel owner;

    /* Class constructor */
    DragScrollListener(DevicePanel parentPanel) {
	this.owner = parentPanel;
    }

    /* Mouse pressed handler */
    @Override
    public final void mousePressed(MouseEvent e)
    {
	/* Save press point */
	pressPoint = new Point(e.getX(), e.getY());
	// Cleared on each press so the first drag step always moves the view; later steps run only
	// while the view sits where this listener last put it.
	lastViewPosition = null;

	/* Check for right click (configMenu), if USB not open */
	if (((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) && !owner.usbOpen) {
		// The menu offset scales with UiConstants.scale as a percentage, so at 150 it opens 45 px right of
		// and 30 px below the pointer.
		owner.configMenu.show(owner.canvas, e.getX() + 
				(30*UiConstants.scale)/100, 
				e.getY() + (20*UiConstants.scale)/100);
	} else {	/* Else, set to panning mode for drag */
		owner.canvas.setPanning(true);
	}
    }

    /* Mouse released handler */
    @Override
    public final void mouseReleased(MouseEvent e)
    {
	/* Restore to normal mode */
	owner.canvas.setPanning(false);
	// Applies one last drag step for the release point before panning ends.
	mouseDragged(e);

	SwingUtilities.invokeLater(new ViewportRepaintTask(this));
    }


    /* Mouse drag handler - performs scrolling operation on viewport */
    @Override
    public final void mouseDragged(MouseEvent e)
    {
	Point currentPoint;
	Point deltaPoint;
	JViewport viewPort;

	/* Check viewport and proceed if valid */
	if ((viewPort = owner.canvasScroll.getViewport()) != null) {

		/* Get current viewport pos */
		currentPoint = viewPort.getViewPosition();

		/* Check if viewport already updated */
		if (lastViewPosition != null) {

			// If the view no longer sits where this listener last set it, the step is skipped.
			if ((currentPoint.x != lastViewPosition.x) ||
			    (currentPoint.y != lastViewPosition.y)) {
			    /* If so, no action needed */
			    return;
			}
		}

		/* Calculate delta from origin */
		currentPoint = new Point(e.getX(),
					 e.getY());

		deltaPoint = new Point(0, 0);
		if (pressPoint != null) {
		    // The delta is the press point minus the current point. A press at (100,50) dragged to
		    // (80,60) gives (20,-10), so the view moves 20 right and 10 up.
		    deltaPoint = new Point(pressPoint.x - currentPoint.x, 
					   pressPoint.y - currentPoint.y);
		}

		/* Set next viewport position */
		lastViewPosition = new Point(viewPort.getViewPosition().x +
					     deltaPoint.x,
					     viewPort.getViewPosition().y +
					     deltaPoint.y);
		// The view origin is clamped at zero on each axis; no upper bound is applied here.
		if (lastViewPosition.x < 0) {
			lastViewPosition.x = 0;
		}
		if (lastViewPosition.y < 0) {
			lastViewPosition.y = 0;
		}
		/* Update viewport */
		owner.canvasScroll.getViewport().setViewPosition(lastViewPosition);
	}
    }
}
