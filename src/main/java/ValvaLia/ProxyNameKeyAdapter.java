/*
 * Escape (key code 27) in the proxy host field marks the dialog cancelled and hides it.
 */
package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ProxyNameKeyAdapter extends KeyAdapter {
	private ProxyNameDialog dialog;

	ProxyNameKeyAdapter(ProxyNameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == 27) {
			this.dialog.cancelled = true;
			this.dialog.setVisible(false);
		}
	}
}
