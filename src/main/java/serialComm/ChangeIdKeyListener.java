package serialComm;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * <p>
 * Listener for ChangeIdDialog key events.
 *
 * @see ChangeIdDialog
 */
final class ChangeIdKeyListener extends KeyAdapter {
    private ChangeIdDialog dialog;

    /**
     * Constructs this listener and associates it with the specified
     * <code>ChangeIdDialog</code>.
     *
     * @param dlg
     *     The <code>ChangeIdDialog</code> whose panel is listened to
     */
    ChangeIdKeyListener( ChangeIdDialog dlg ) {
        super();
        dialog = dlg;
    }

    /**
     * Processes keystrokes received from the user.
     *
     * @param evt
     *     Keystroke event intercepted by this listener
     */
    @Override
    public final void keyPressed( KeyEvent evt ) {
        Object object;
        // Only presses delivered to the panel itself arrive here, not those in the focused text
        // fields. KeyAdapter leaves keyTyped and keyReleased empty.
        if( ( object=evt.getSource() )==dialog.panel )
            dialog.noOp();
    }
}
