package ValvaLia;

/**
 * Counts down the remaining display time of the tool tip popup, shows it
 * after a short delay and hides it when the time has run out.
 */
final class ToolTipHideThread extends Thread {
	private ScheduleRefresher owner;

	ToolTipHideThread(final ScheduleRefresher scheduleRefresher) {
		owner = scheduleRefresher;
	}

	@Override
	public final void run() {
		owner.animating = false;
		owner.resetTimer();
		// Each tick is 100 ms, so displayTime 50 means about 5 s in total.
		while (owner.remainingTime > 0) {
			try {
				Thread.sleep(100);
			} catch (final Exception e) {
				System.out.println(e);
			}
			if (owner.remainingTime > 0) {
				owner.remainingTime--;
				// Shows the popup after 10 ticks (about 1 s). If the padded text is empty, the
				// thread ends without showing or hiding anything.
				if (owner.remainingTime == owner.displayTime - 10) {
					final String tipText = owner.tipField.getText();
					if (owner.tipField.getText().length() > 2) {
						owner.setVisible(true);
					} else {
						return;
					}
				}
			}
		}
		owner.setVisible(false);
	}
}
