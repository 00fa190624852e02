/*
 * Forwards every action event it receives to closeBrowser on the MiniBrowser given at
 * construction, and keeps no other state.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowserCloseListener implements ActionListener {

    // constructor
    BrowserCloseListener(MiniBrowser browser) {
        this.browser = browser;
    }

    // overridden ActionListener methods

    @Override
    public final void actionPerformed(ActionEvent ae) {
        browser.closeBrowser();
    }

    // private fields

    private MiniBrowser browser;

}
