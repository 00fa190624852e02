/*
 * Forwards text changes in the logon dialog's server field to LogonDialog.onServerTextChanged,
 * which does nothing.
 */
package ValvaLia;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

final class ServerTextListener implements TextListener {
	private LogonDialog dialog;

	ServerTextListener(LogonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void textValueChanged(TextEvent event) {
		Object source;
		if ((source = event.getSource()) == this.dialog.serverField)
			LogonDialog.onServerTextChanged();
	}
}
