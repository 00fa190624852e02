/*
 * Forwards every action event it receives to loadLink on the MiniBrowser given at construction, so
 * whatever source it is registered on triggers a load.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowserEnterListener implements ActionListener {

    // constructor
    BrowserEnterListener(MiniBrowser browser) {
        this.browser = browser;
    }

    // overridden ActionListener methods

    @Override
    public final void actionPerformed(ActionEvent ae) {
        browser.loadLink();
    }

    // private fields

    private MiniBrowser browser;

}
