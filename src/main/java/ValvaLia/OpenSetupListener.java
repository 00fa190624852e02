/*
 * Opens setup from the help panel: calls showConfig on the panel's controller, then requests focus
 * for its configDialog; controller must be assigned before a click.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenSetupListener implements ActionListener {
	private OverlayPanel owner;

	OpenSetupListener(final OverlayPanel overlayPanel) {
		owner = overlayPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		owner.controller.showConfig();
		owner.controller.configDialog.requestFocus();
	}
}
