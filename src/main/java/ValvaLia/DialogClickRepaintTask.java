/*
 * Repaints the listener's status dialog on the event dispatch thread after a click.
 */
package ValvaLia;

final class DialogClickRepaintTask implements Runnable {
	private DialogClickListener listener;
	DialogClickRepaintTask(DialogClickListener listener){this.listener=listener;}
	@Override public final void run(){
		listener.dialog.repaint();
	}

}
