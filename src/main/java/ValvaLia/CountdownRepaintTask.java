package ValvaLia;

final class CountdownRepaintTask implements Runnable {
	private CountdownThread2 thread;
	CountdownRepaintTask(CountdownThread2 thread){this.thread=thread;}

	/**
	 * Repaints the dialog on the event thread once it switches to advanced data.
	 */
	@Override public final void run(){
		thread.dialog.repaint();
	}

}
