/*
 * Queued from the countdown thread so that the status dialog repaints on the event dispatch
 * thread.
 */
package ValvaLia;

final class CountdownRepaintTask implements Runnable {
	private StatusCountdownThread thread;
	CountdownRepaintTask(StatusCountdownThread thread){this.thread=thread;}

	@Override public final void run(){
		thread.dialog.repaint();
	}

}
