/*
 * Hides the LoginDialog given at construction on every action event, without disposing it, so the
 * same dialog can be shown again later.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {

    // constructor
    CancelButtonListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    // overridden methods

    @Override
    public final void actionPerformed(ActionEvent ae) {
    	dialog.setVisible(false);
    }

    // private fields

    private LoginDialog dialog;
    
}
