/*
 * Clears the selected device row from the table after a modal confirmation, but refuses while the
 * gateway link is connected. On confirmation it blanks columns 1 to 3, nulls column 0, removes
 * that row's icon from the canvas and queues a canvas repaint.
 */
package ValvaLia;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

final class DeleteDeviceListener implements ActionListener {
	private JFrame frame; // parent frame for the confirmation dialog
	
	DeleteDeviceListener(DevicePanel owner,JFrame frame){this.owner=owner;this.frame=frame;}
	final DevicePanel owner;

	@Override public final void actionPerformed(ActionEvent event) {
		DeviceLink p2=owner.serialLink;
		if(p2.connected){
			PointerInfo pointer=MouseInfo.getPointerInfo();
			Point location=pointer.getLocation();
			// The tip is anchored 180 px right of and 60 px above the pointer, so a pointer at
			// (400,300) gives an anchor at (580,240).
			owner.theme.setAnchor(180+(int)(location.x), -60+(int)(location.y), 200);
			owner.theme.showTip("Please disconnect from Gateway first");
			owner.theme.setVisible(true);
			return;
		}		
		int row=owner.deviceTable.getSelectedRow();
		if(row<0) return;
		// An empty ID cell in column 1 means the row holds no device, so there is nothing to
		// delete.
		if(owner.deviceTable.getValueAt(row,1)==null) return;
		ConfirmDialog dialog=new ConfirmDialog(frame,true);
		dialog.messageLabel.setText("Delete the device of ID="+owner.deviceTable.getValueAt(row,1)+" from table?");	
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);	//show the modal prompt and wait for OK or Cancel
		// The row changes only if the dialog reports confirmed; a dialog closed with neither flag
		// set also leaves the row intact.
		if(dialog.cancelled) return;
		if(dialog.confirmed){
			owner.deviceTable.setValueAt("",row,1);
			owner.deviceTable.setValueAt(null,row,0);
			owner.deviceTable.setValueAt("",row,2);
			owner.deviceTable.setValueAt("",row,3);
			// deviceIcons is indexed by table row, so this row's icon, if it has one, is detached
			// from the canvas and its slot is cleared.
			if(owner.deviceIcons[row]!=null){
				owner.canvas.remove(owner.deviceIcons[row]);
				owner.deviceIcons[row]=null;
			}
			// The repaint is deferred with invokeLater so the canvas redraws without the removed
			// icon.
			SwingUtilities.invokeLater(new RepaintRunnable(this));
		}
	}

}
