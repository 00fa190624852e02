/*
 * Forwards mouse releases on the proxy check box to LogonDialog.onProxySelected, an empty hook, so
 * only its item listener has any effect.
 */
package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ProxyCheckMouseAdapter extends MouseAdapter {
	private LogonDialog dialog;

	ProxyCheckMouseAdapter(LogonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void mouseReleased(MouseEvent event) {
		Object source;
		if ((source = event.getSource()) == this.dialog.proxyCheckBox) {
			LogonDialog.onProxySelected();
		}
	}
}
