/*
 * Runs attemptLogin on the given LoginDialog for each action event; on the JPasswordField it is
 * registered on, pressing Enter fires that event.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasswordFieldListener implements ActionListener {

    // constructor
    PasswordFieldListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    // overridden methods

    @Override
    public final void actionPerformed(ActionEvent ae) {
        dialog.attemptLogin();
    }

    // private fields

    private LoginDialog dialog;
    
}
