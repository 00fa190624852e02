package serialComm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <p>
 * Listener for ChangeIdDialog window events.
 *
 * @see ChangeIdDialog
 */
final class ChangeIdWindowListener extends WindowAdapter {
    private ChangeIdDialog dialog;

    /**
     * Constructs this listener and associates it with the specified
     * <code>ChangeIdDialog</code>.
     *
     * @param dlg
     *     Dialog to be associated with this listener
     */
    ChangeIdWindowListener( ChangeIdDialog dlg ) {
        super( );
        dialog=dlg;
    }

    /**
     * Notifies this listener that a window closing event has occurred.
     *
     * @param evt
     *     window event override
     */
    @Override
    public final void windowClosing( WindowEvent evt ) {
        Object object;
        // An AWT dialog has no default close action, so this handler is what makes the close box
        // work. It hides the dialog rather than disposing it.
        if( ( object=evt.getSource() )==dialog )
            dialog.closeDialog();
    }
}
