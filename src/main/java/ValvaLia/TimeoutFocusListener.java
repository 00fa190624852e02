/*
 * Selects all text in the auto-disconnect field when it gains focus, so typing replaces the shown
 * value, such as 1800 s.
 */
package ValvaLia;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class TimeoutFocusListener implements FocusListener {
	private DevicePanel owner;
	TimeoutFocusListener(DevicePanel owner){this.owner=owner;}	

	@Override public final void focusGained(FocusEvent event) {owner.autoDisconnectField.selectAll();}
	@Override public final void focusLost(FocusEvent event) {}

}
