/*
 * Starts editing the ID cell (column 1) of the selected table row. While the gateway link is
 * connected it instead shows a tip near the pointer asking the user to disconnect first.
 */
package ValvaLia;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditDeviceListener implements ActionListener {
	private DevicePanel owner;
	EditDeviceListener(DevicePanel owner){this.owner=owner;}

	@Override public final void actionPerformed(ActionEvent e) {
		DeviceLink p2=owner.serialLink;
		if(p2.connected){
			PointerInfo pointer=MouseInfo.getPointerInfo();
			Point location=pointer.getLocation();
			owner.theme.setAnchor(180+(int)(location.x), -60+(int)(location.y), 200);
			owner.theme.showTip("Please disconnect from Gateway first");
			owner.theme.setVisible(true);
			return;
		}
		int row=owner.deviceTable.getSelectedRow();
		// Focus moves to the editor only when editCellAt accepted the edit, so that typing goes
		// straight into the cell.
		if(owner.deviceTable.editCellAt(row,1)==true) owner.deviceTable.getEditorComponent().requestFocusInWindow(); 
	}

}
