/*
 * Counts the status dialog down from 5 in one-second steps. If the dialog is still in basic mode
 * 0, it switches to mode 1, repaints and counts down again before hiding the dialog; a click that
 * already switched to mode 1 skips this second phase.
 */
package ValvaLia;

import javax.swing.SwingUtilities;

final class StatusCountdownThread extends Thread {
	final StatusDialog dialog;
	StatusCountdownThread(StatusDialog dialog){super(); this.dialog=dialog;}
	@Override public final void run(){
		dialog.mode=0;
		dialog.countdown=5;
		while(dialog.countdown !=0){
			dialog.countdown--;
			try{Thread.sleep(1000);}catch(Exception e){}
		}
		//message will disappear when countdown value = 0
		if(dialog.mode==0){
			//display advanced data
			dialog.mode=1;
			SwingUtilities.invokeLater(new CountdownRepaintTask(this));
			dialog.countdown=5;
			while(dialog.countdown !=0){
				dialog.countdown--;
				try{Thread.sleep(1000);}catch(Exception e){}
			}
		}
		dialog.setVisible(false);
	}

}
