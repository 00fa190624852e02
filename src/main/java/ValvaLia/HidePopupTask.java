/*
 * Runs later on the event queue for ComboItemListener and hides the frame's preset combo box
 * itself.
 */
package ValvaLia;

final class HidePopupTask implements Runnable {
	private ComboItemListener itemListener;

	HidePopupTask(ComboItemListener itemListener) {
		this.itemListener = itemListener;
	}

	public final void run() {
		itemListener.owner.presetCombo.setVisible(false);
	}
}
