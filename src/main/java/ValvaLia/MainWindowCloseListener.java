/*
 * On a window-closing request, hides the Main window only while main.bodyPanel.frame is visible;
 * otherwise the listener does nothing, and the event source it reads is discarded.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MainWindowCloseListener extends WindowAdapter {

    // constructor
    MainWindowCloseListener(Main main) {
        this.main = main;
    }

    // overridden Window Adapter methods

    @Override
    public final void windowClosing(WindowEvent e) {
        @SuppressWarnings("unused")
		Object o = e.getSource();
        if (main.bodyPanel.frame.isVisible()) {
            main.setVisible(false);
        }
    }

    // private fields

    private Main main;

}
