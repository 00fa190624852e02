package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends each action event to AboutPanel.openWebsite, passing the panel it was built for.
 */
final class WebsiteActionListener implements ActionListener {
	private AboutPanel owner;

	WebsiteActionListener(final AboutPanel aboutPanel) {
		owner = aboutPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		AboutPanel.openWebsite(owner, e);
	}
}
