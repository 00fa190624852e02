/*
 * Forwards key presses whose source is the address dialog's content panel to the static
 * contentKeyPressed handler, and ignores presses on other components.
 */
package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/* Key listener */
final class DeviceIdKeyListener extends KeyAdapter {

    private DeviceAddressDialog dialogBox;

    DeviceIdKeyListener(DeviceAddressDialog obj)
    {
	this.dialogBox = obj;
    }

    @Override
    public final void keyPressed(KeyEvent k)
    {
	Object source = k.getSource();

	/* Key press at main content panel */
	if (source == dialogBox.contentPanel) {
	    DeviceAddressDialog.contentKeyPressed();
	    return;
	}
    }
}
