package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action handler that calls backPage on the browser given to the constructor.
 */
final class BrowserBackListener implements ActionListener {

    // constructor
    BrowserBackListener(MiniBrowser browser) {
        this.browser = browser;
    }

    // overridden ActionListener methods

    @Override
    public final void actionPerformed(ActionEvent ae) {
        browser.backPage();
    }

    // private fields

    private MiniBrowser browser;

}
