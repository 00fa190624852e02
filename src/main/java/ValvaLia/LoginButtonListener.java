/*
 * Runs a login attempt on the LoginDialog given at construction for each action event; every check
 * and state change happens in attemptLogin.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginButtonListener implements ActionListener {

    // constructor
    LoginButtonListener(LoginDialog dialog) {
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
