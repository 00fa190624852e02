package ValvaLia;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/* Icon cell mouse button listener class */
final class CellDragListener extends MouseAdapter {

    /* Drag flag */
    volatile boolean dragging = false;		/* Dragging after hold */
    /**
     * HoldTimerThread reads holdCancelled and holdCountdown and sets dragging from its own thread.
     */
    volatile boolean holdCancelled = false;	/* Hold timer thread cancelled */
    volatile int holdCountdown;			/* Hold timer countdown */
    private Thread holdThread;			/* Hold timer thread */

    /* Parent object accessor */
    final DevicePanel owner;

    /* Class constructor */
    CellDragListener(DevicePanel parentPanel) {
	this.owner = parentPanel;
    }

    /* Icon on enter event handler */
    @Override
    public final void mouseEntered(MouseEvent e)
    {
        return;
    }

    /* Icon on exit event handler */
    @Override
    public final void mouseExited(MouseEvent e)
    {
        return;
    }

    /* Icon on move event handler */
    @Override
    public final void mouseMoved(MouseEvent e)
    {
	/* Keep overlay display for longer period */
	if (owner.overlayPanel != null) {
	    // Each move over an icon resets the overlay's hide delay to 5.
	    owner.overlayPanel.countdown = 5;
	}
    }

    /* Icon on click event handler */
    @Override
    public final void mousePressed(MouseEvent e)
    {
	Component icon = (Component)e.getComponent();
	// The event source is cast to IconButton, so a listener on any other component throws
	// ClassCastException.
	int index = ((IconButton)icon).getIndex();

	/* Select device indicated */
	owner.selectDevice(index);

	/* Select table row */
	owner.deviceTable.setRowSelectionInterval(index, index);

	/* Check if right click */
	if ((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) {

	    /* Ensure status overlay display closed */
	    owner.overlayPanel.setVisible(false);

	    /* Display device edit menu */
	    owner.menu.show((IconButton)icon, (20*UiConstants.scale)/100, (20*UiConstants.scale)/100);
	} else {
	    /* If left click, start hold timer thread */
	    holdThread = new HoldTimerThread(this);
	    // Each left press starts a fresh timer, and drag mode turns on only if the button is still
	    // held when its countdown reaches zero.
	    holdThread.start();
	}
    }

    /* Icon on mouse button release event handler */
    @Override
    public final void mouseReleased(MouseEvent e)
    {
	/* Cancel hold timer if not yet dragging */
	if (!dragging) {
	    // Stops the timer before it can switch dragging on.
	    holdCancelled = true;
	}

	/* Status display on left button release */
	showStatus:
	if (((e.getModifiers() & MouseEvent.BUTTON3_MASK) == 0) &&
	    !dragging) {

	    // The status overlay is only for a release that is not a right click and did not become a
	    // drag.
	    Component icon = (Component)e.getComponent();
	    int index = ((IconButton)icon).getIndex();

	    DeviceInfo deviceInfo = new DeviceInfo();

	    /* Display overlay status (if connected) */
	    int x, y;
 	    x = e.getLocationOnScreen().x;
 	    y = e.getLocationOnScreen().y;
 	    // Puts the overlay 2 px right of and below the pointer, in screen coordinates.
 	    owner.overlayPanel.setLocation(x + 2, y + 2);

	    if (owner.serialLink.connected) {

		/* Check if device icon is flagged */
		if (owner.deviceIcons[index].hovered == true) {

		    /* Display overlay base box and loading icon */
		    owner.appliedScale = ((IconButton)icon).scale;
		    owner.overlayPanel.setVisible(true);
		    owner.overlayPanel.showTesting();

		    /* Try to get device type */
		    String deviceType;
		    // A null setting reply shows the unavailable state and leaves the labelled block, so
		    // no device info is read.
		    if ((deviceType = owner.serialLink.readSetting(((IconButton)icon).getCaption())) == null) {
			owner.overlayPanel.showMessage();
			break showStatus;
		    }

		    /* Turn off hovering and display icon under cursor */
		    owner.deviceIcons[index].setHovered(false);
		}

		/* Get device info */
		owner.serialLink.readDeviceInfo(deviceInfo, 
			 ((IconButton)icon).getCaption());

		/* Set display from device info and displays it */
		owner.overlayPanel.setDevice(deviceInfo);
		owner.appliedScale = ((IconButton)icon).scale;
		owner.overlayPanel.showDetails();
		owner.overlayPanel.setVisible(true);
	    } else {
		/* "Not connected to Gateway" dialog */
		MessageDialog messageDialog = new MessageDialog(owner.frame,
				"Not Connected to Gateway",
				"Please click CONNECT button on the left pane",
				"to access device data");
		// The dialog offset scales with appliedScale as a percentage, so 150 gives 150 px right
		// and 75 px down from the frame.
		messageDialog.setLocation(owner.frame.getX() + (100*owner.appliedScale)/100,
				owner.frame.getY() + (50*owner.appliedScale)/100);
		messageDialog.setVisible(true);
	    }
	}

	/* Drop label on drag release */
	if (dragging == true) {
	    System.out.println("Set to Default Cursor");

	    Component icon = (Component)e.getComponent();
	    int index = ((IconButton)icon).getIndex();

	    /* Update device position */
	    int x, y;
	    // Stores the icon's bottom-centre in unscaled units. An icon at x 100 with itemWidth 40
	    // and scale 2.0 gives (100+20)/2 = 60. Table columns 4 and 5 take X and Y as strings.
	    x = (int)((owner.deviceIcons[index].getLocation().x + owner.itemWidth/2) / owner.scale);
	    y = (int)((owner.deviceIcons[index].getLocation().y + owner.itemHeight) / owner.scale);
	    owner.deviceTable.getModel().setValueAt(String.valueOf(x), index, 4);
	    owner.deviceTable.getModel().setValueAt(String.valueOf(y), index, 5);
	}

	/* Disable timer and dragging */
	holdCountdown = -1;
	// A countdown of -1 keeps the timer's zero check from firing, and the cancel flag stops the
	// loop at its next pass.
	holdCancelled = true;
	dragging = false;

	/* Set to default cursor */
	owner.canvas.setCursor(Cursor.getDefaultCursor());
    }

    /* Icon on drag event handler */
    @Override
    public final void mouseDragged(MouseEvent e)
    {
	/* Do nothing if not dragging */
	if (!dragging) {
	    return;
	}

	Component icon = (Component)e.getComponent();
	int index = ((IconButton)icon).getIndex();

	/* Calculate icon position */
	Point point = new Point();
	// This mirrors the stored-position formula: the icon's bottom-centre follows the pointer,
	// because getX and getY are relative to the icon.
	point.x = e.getX() + owner.deviceIcons[index].getLocation().x - owner.itemWidth/2;
	point.y = e.getY() + owner.deviceIcons[index].getLocation().y - owner.itemHeight;
	icon.setLocation(point);

	/* Set data change flag */
	Main.loaded = true;

	/* Refresh device panel */
	SwingUtilities.invokeLater(new TableRepaintTask(this));
    }

}
