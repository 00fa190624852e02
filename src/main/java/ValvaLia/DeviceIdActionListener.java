package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Action listener */
final class DeviceIdActionListener implements ActionListener {

    private DeviceAddressDialog dialogBox;

    DeviceIdActionListener(DeviceAddressDialog obj)
    {
	this.dialogBox = obj;
    }

    /**
     * Buttons are matched by identity. OK starts the background ID change task, Cancel only hides
     * the dialog, and other sources are ignored.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
	Object source = e.getSource();

	/* Ok button */
	if (source == dialogBox.okButton) {
	    dialogBox.startBackgroundTask();
	    return;
	}

	/* Cancel button */
	if (source == dialogBox.cancelButton) {
	    dialogBox.hideDialog();
	    return;
	}
    }
}
