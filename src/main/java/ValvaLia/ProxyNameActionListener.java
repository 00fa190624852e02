/*
 * Handles Enter in the proxy host field, which hides the dialog through confirm, and the OK
 * button, which marks the dialog confirmed and not cancelled before hiding it.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProxyNameActionListener implements ActionListener {
	private ProxyNameDialog dialog;

	ProxyNameActionListener(ProxyNameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Object source;
		if ((source = event.getSource()) == this.dialog.hostField)
			this.dialog.confirm();
		else if (source == this.dialog.okButton) {
			this.dialog.cancelled = false;
			this.dialog.confirmed = true;
			this.dialog.setVisible(false);
		}
	}
}
