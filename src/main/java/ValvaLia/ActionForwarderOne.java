/*
 * Relays each action event, together with the frame given at construction, to the static
 * ZoneControlFrame.access$8300.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderOne implements ActionListener {
	private ZoneControlFrame handler;

	ActionForwarderOne(ZoneControlFrame frame) {
		this.handler = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ZoneControlFrame.access$8300(this.handler, event);
	}
}
