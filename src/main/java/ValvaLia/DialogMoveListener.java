/*
 * Keeps the status dialog open while the pointer moves over it, because each mouse move resets its
 * countdown to 5.
 */
package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DialogMoveListener extends MouseAdapter {
	private StatusDialog dialog;
	DialogMoveListener(StatusDialog dialog,DevicePanel owner){super();this.dialog=dialog;}

	@Override public final void mouseMoved(MouseEvent event) {dialog.countdown=5;}

}
