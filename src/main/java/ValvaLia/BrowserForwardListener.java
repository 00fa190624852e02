package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action handler that calls forwardPage on the browser given to the constructor.
 */
final class BrowserForwardListener implements ActionListener {

    // constructor
    BrowserForwardListener(MiniBrowser browser) {
        this.browser = browser;
    }

    // overridden ActionListener methods

    @Override
    public final void actionPerformed(ActionEvent ae) {
        browser.forwardPage();
    }

    // private fields

    private MiniBrowser browser;

}
