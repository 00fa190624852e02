package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* Window confirm dialog listener */
final class DeviceIdWindowListener extends WindowAdapter {

    private DeviceAddressDialog dialogBox;

    DeviceIdWindowListener(DeviceAddressDialog obj)
    {
	this.dialogBox = obj;
    }

    /**
     * Closing the window only hides the dialog; it is not disposed and no result value is set.
     */
    @Override
    public final void windowClosing(WindowEvent e)
    {
	Object source = e.getSource();

	/* Only handles events for the main dialog */
	if (source == dialogBox) {
	    dialogBox.setVisible(false);
	    return;
	}
    }
}
