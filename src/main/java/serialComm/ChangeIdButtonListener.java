package serialComm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * Listener for ChangeIdDialog button clicks.
 *
 * @see ChangeIdDialog
 */
final class ChangeIdButtonListener implements ActionListener {
    private ChangeIdDialog dialog;

    /**
     * Constructs this listener and associate it with the specified
     * <code>ChangeIdDialog</code>.
     *
     * @param dlg
     *     The owning <code>ChangeIdDialog</code>
     */
    ChangeIdButtonListener( ChangeIdDialog dlg ) {
        dialog=dlg;
    }

    /**
     * Notifies this listener that a button click event has occurred.
     *
     * @param evt
     *     Button event
     */
    @Override
    public final void actionPerformed( ActionEvent evt ) {
        Object object;
        // One instance serves both buttons, which are told apart by reference. Events from any
        // other source do nothing.
        if( ( object=evt.getSource() )==dialog.readButton )
            dialog.loadCurrentId( );
        else if( object==dialog.changeButton )
            dialog.changeId( );
    }
}
