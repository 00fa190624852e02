package serialComm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <p>
 * Listener for special setup dialog window events.
 *
 * @see SpecialSetupDialog
 */
final class SpecialSetupWindowListener extends WindowAdapter {
    private SpecialSetupDialog dialog;

    /**
     * Creates a listener for special setup dialog events and
     * associates it with the specified <code>SpecialSetupDialog</code>.
     *
     * @param dlg
     *     The <code>SpecialSetupDialog</code> to associate with
     */
    SpecialSetupWindowListener( SpecialSetupDialog dlg ) {
        super();
        dialog=dlg;
    }

    /**
     * Closes the special setup dialog when its window is closing.
     *
     * @param evt
     *     Window event override
     */
    @Override
    public final void windowClosing( WindowEvent evt ) {
        Object object;
        // AWT gives a dialog's close box no default action, so without this the dialog could not
        // be closed that way. It only hides the dialog, keeping what was entered.
        if( ( object=evt.getSource() )==dialog )
            dialog.closeDialog();
    }
}
