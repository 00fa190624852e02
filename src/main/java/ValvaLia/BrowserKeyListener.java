package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Acts on key release only; code 10 is KeyEvent.VK_ENTER and other keys are ignored.
 */
final class BrowserKeyListener extends KeyAdapter {

    // constructor
    BrowserKeyListener(MiniBrowser browser) {
        this.browser = browser;
    }

    // overridden methods

    @Override
    public final void keyReleased(KeyEvent e) {
        // load the link when Enter is released
        if (e.getKeyCode() == 10) browser.loadLink();
    }

    // private fields

    private MiniBrowser browser;

}
