/*
 * An ActionEvent with id ACTION_FIRST and a null command whose source is source2.
 */
package ValvaLia;

import java.awt.event.ActionEvent;

final class SyntheticActionEvent extends ActionEvent {
	SyntheticActionEvent(DateTimeDialog source, Object source2, int actionCmd2, String actionIdString) {
		super(source2, ActionEvent.ACTION_FIRST, null);
	}
}
