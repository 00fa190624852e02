package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class DialogClickListener extends MouseAdapter {
	final StatusDialog dialog;
	DialogClickListener(StatusDialog dialog,DevicePanel owner){super();this.dialog=dialog;}
	@Override public final void mousePressed(MouseEvent e){
		// A click restarts the 5 s countdown and flips between the basic and advanced views.
		dialog.countdown=5;
		dialog.mode=(dialog.mode+1)%2; //toggle to other mode when user clicks on the dialog
		// The repaint is queued on the event thread.
		SwingUtilities.invokeLater(new DialogClickRepaintTask(this));
	}

}
