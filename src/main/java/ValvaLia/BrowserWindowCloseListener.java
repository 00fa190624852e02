/*
 * Reacts only to a window-closing request, by calling closeBrowser on the MiniBrowser given at
 * construction; other window events keep WindowAdapter's empty defaults.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class BrowserWindowCloseListener extends WindowAdapter {

    // constructor
    BrowserWindowCloseListener(MiniBrowser browser) {
        this.browser = browser;
    }

    // overridden WindowAdapter methods

    @Override
    public final void windowClosing(WindowEvent e) {
        browser.closeBrowser();
    }

    // private fields

    private MiniBrowser browser;

}
