/*
 * Repaints the owner panel's canvas after a device row has been deleted.
 */
package ValvaLia;

final class RepaintRunnable implements Runnable {
	private DeleteDeviceListener owner;
	RepaintRunnable(DeleteDeviceListener owner){this.owner=owner;}

	@Override public final void run() {owner.owner.canvas.repaint();}

}
