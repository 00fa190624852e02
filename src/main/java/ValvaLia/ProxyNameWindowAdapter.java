/*
 * The proxy dialog's close box hides it through cancel, leaving its cancelled and confirmed flags
 * as they were.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ProxyNameWindowAdapter extends WindowAdapter {
	private ProxyNameDialog dialog;

	ProxyNameWindowAdapter(ProxyNameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent event) {
		Object source;
		if ((source = event.getSource()) == this.dialog)
			this.dialog.cancel();
	}
}
