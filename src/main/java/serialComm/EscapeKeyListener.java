package serialComm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * This class is an auxiliary KeyListener (KeyAdapter)
 * that hides the window on the Escape key.
 *
 */
final class EscapeKeyListener extends KeyAdapter {

	/**
	 * Reference to parent window
	 */
	private SerialSetupWindow frame;

	/**
	 * Instantiates a new escape key listener.
	 *
	 * @param frame the SerialSetupWindow
	 */
	EscapeKeyListener(SerialSetupWindow frame) {
		super();
		this.frame = frame;
	}

	/**
	 * Handle keystrokes on the window
	 * @param e the KeyEvent
	 */
	@Override
	public final void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		// Escape only hides the window. It is not disposed, so its fields keep their values when
		// it is shown again.
		if(e.getKeyCode()==java.awt.event.KeyEvent.VK_ESCAPE)
			frame.setVisible(false);
	}

} // class EscapeKeyListener
