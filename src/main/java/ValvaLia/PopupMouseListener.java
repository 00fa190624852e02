/*
 * On any mouse click, shows the owner's popup menu inside the control panel, 10 px right of the
 * menu button and 100 px above the button's position within the button panel.
 */
package ValvaLia;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class PopupMouseListener implements MouseListener {
	private DevicePanel owner;
	PopupMouseListener(DevicePanel owner){this.owner=owner;}

	@Override public final void mouseClicked(MouseEvent event) {
		owner.deviceTable.getSelectedRow();
		owner.menu.show(owner.controlPanel, owner.menuButton.getX()+10,owner.buttonPanel.getY()+owner.menuButton.getY()-100);
	}

	@Override public final void mouseEntered(MouseEvent event) {}
	@Override public final void mouseExited(MouseEvent event) {}
	@Override public final void mousePressed(MouseEvent event) {}
	@Override public final void mouseReleased(MouseEvent event) {}

}
