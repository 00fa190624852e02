/*
 * When the auto-disconnect box is ticked, resets idleTimeout to 1800. In either case the field is
 * refreshed with the current value plus an s suffix, such as 1800 s.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimeoutCheckListener implements ActionListener {
	private DevicePanel owner;
	TimeoutCheckListener(DevicePanel owner){this.owner=owner;}

	@Override public final void actionPerformed(ActionEvent event) {
		if(owner.autoDisconnectBox.isSelected()) owner.idleTimeout=1800;
		owner.autoDisconnectField.setText(String.valueOf(owner.idleTimeout)+" s");
	}

}
