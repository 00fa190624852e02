package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyDismisser extends KeyAdapter {
	private MessageDialog dialog;
	
	/**
	 * Dismisses a MessageDialog window with 'Enter' keypress.
	 * @param dialog the dialog to dismiss
	 */
	EnterKeyDismisser(MessageDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void keyPressed(KeyEvent e) {
		char keyChar=e.getKeyChar();
		// Only Enter closes the dialog; hiding and then disposing releases its window resources.
		if (keyChar=='\n') {
			this.dialog.setVisible(false);
			this.dialog.dispose();
		}
	}
	
}
