package ValvaLia;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

/**
 * Order matters: splash first, then the look and feel, then the main window, so the window is
 * built with the new look and feel.
 */
final class StartupTask implements Runnable {

    // constructor
    StartupTask(Main main) {
        this.main = main;
    }

    // overridden methods

    @Override
    public final void run() {

        // show splash before main window
        main.showSplash();
        // set basic look and feel for Swing desktop application
        try {
        	UIManager.setLookAndFeel("org.pushingpixels.substance.api.skin.SubstanceMistAquaLookAndFeel");
        	// larger font variant and background for tooltips
        	UIManager.put("ToolTip.font",
            		new FontUIResource("SansSerif", Font.PLAIN, 12 * UiConstants.scale / 100));
        	UIManager.put("ToolTip.background", new ColorUIResource(new Color(255, 255, 128)));
        } catch (Exception e) {
            System.out.println(e);
        }
        // set up window and show!
        main.setupWindow();
    }

    // private fields

    private Main main;

}
