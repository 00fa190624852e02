/*
 * Reacts to item changes on the logon dialog's check boxes. The proxy box opens the proxy dialog.
 * While the server field is locked, the address choice is forced back to the one that localAllowed
 * permits.
 */
package ValvaLia;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CheckBoxItemListener implements ItemListener {
	private LogonDialog dialog;

	CheckBoxItemListener(LogonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
		Object source;
		if ((source = event.getSource()) == this.dialog.proxyCheckBox)
			this.dialog.showProxyDialog();
		else {
			if (source == this.dialog.defaultCheckBox) {
				LogonDialog.onDefaultSelected();
				return;
			}
			if (source == this.dialog.serverRadio) {
				// Reselecting localhost fires item events for both boxes, but the localhost branch
				// needs localAllowed to be false, so this does not loop.
				if ((!this.dialog.serverField.isEditable()) && (this.dialog.localAllowed)) {
					this.dialog.showStatusMessage();
					this.dialog.localhostRadio.setSelected(true);
				}
			} else if ((source == this.dialog.localhostRadio) && (!this.dialog.localAllowed) && 
			  (!this.dialog.serverField.isEditable())) {
				this.dialog.showStatusMessage();
				this.dialog.serverRadio.setSelected(true);
			}
		}
	}
}
