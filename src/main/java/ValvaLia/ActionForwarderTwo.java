/*
 * Relays each action event, together with the frame given at construction, to the static
 * ZoneControlFrame.access$8400.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderTwo implements ActionListener {
	private ZoneControlFrame handler;

	ActionForwarderTwo(ZoneControlFrame frame) {
		this.handler = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ZoneControlFrame.access$8400(this.handler, event);
	}
}
