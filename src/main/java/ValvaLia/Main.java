/*
 * Starts the desktop application. main finds the folder holding the application's files and stores
 * it, the language file name and the display scale in UiConstants. It then builds the main frame
 * and queues a StartupTask on the event thread. setupWindow sets the library path, title,
 * background image, frame size and panel scale, then loads configuration and refreshes the gateway
 * list. showSplash shows a modal dialog that a background thread hides after three seconds.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/*
 * This is the main executable of Commander.
 */
public class Main extends JFrame {
    /**
     * When true, setupWindow uses the Basic title and the dark background and skips loading the
     * config file.
     */
    static boolean basicEdition = true;

    static String installPath;

    /**
     * Stays 4 unless setupWindow runs with basicEdition set, which lowers it to 1.
     */
    static int editionLevel = 4;

    public Main () {
        try {
            // The icon is looked up through the system class loader; any failure is printed and
            // the frame keeps its default icon.
            URL ur = ClassLoader.getSystemResource ("ValvaLia/resources/alecCmdr.gif");
            System.out.println ("Starting up");
            Image im = Toolkit.getDefaultToolkit().getImage (ur);

            this.setIconImage (im);
        } catch (Exception nf) {
            System.out.println ("Get Icon Exception:" + nf);
        }
    }

    public static void main (String[] args) {
        BitOps db = new BitOps();
        try {
            // Main's fields, including bodyPanel and waitDialog, are built while this look and
            // feel is active, because the system look and feel is set only after new Main().
            UIManager.setLookAndFeel (
                    (LookAndFeel) (Class.forName (javax.swing.UIManager.getCrossPlatformLookAndFeelClassName())).newInstance());
        } catch (Exception e) {
            System.out.println (e);
        }

        try {
            String appPath; // initially null

            String temp = System.getProperty ("my.app.files.dir"); // Get the path from the command line -Dmy.app.files.dir=C:/my/app/files
            if (temp == null) {
                String properPath; // initially null

                String srcPath = db.getClass().getResource ("BitOps.class").getPath(); // e.g. file:/<install dir>/<app>.jar!/ValvaLia/BitOps.class
                // Example: file:/C:/app/cmd.jar!/ValvaLia/BitOps.class loses everything up to
                // its first slash and is cut before ValvaLia/BitOps to C:/app/cmd.jar!/.
                // Being a jar, its parent folder C:/app is used.
                int pt2 = srcPath.indexOf ('/');
                // On systems whose separator is '/', the substring starts at the slash so the path
                // stays absolute. Elsewhere it starts after the slash, which drops the slash in
                // front of the drive letter.
                String p1 = srcPath.substring (File.separatorChar == '/' ? pt2 : pt2 + 1); // Remove leading slash, except on Unix-like systems
                pt2 = p1.indexOf ("ValvaLia/BitOps");
                String p2 = p1.substring (0, pt2);
                File fm = new File (p2);
                if (p2.toLowerCase().indexOf (".jar") > 0) { // IF a JAR file, get parent folder
                    p2 = fm.getParent();
                    fm = new File (p2);
                }

                // Take out %20 for space - If spaces in Jar Path
                char aChr[] = fm.getAbsolutePath().toCharArray();
                String aOut = "";
                // Each "%20" becomes a space and the index skips its two digits, so C:/my%20app
                // becomes C:/my app. Every other character is copied unchanged.
                for (int i = 0; i < aChr.length; i++) {
                    if (aChr[i] == '%' && aChr[i + 1] == '2' && aChr[i + 2] == '0') {
                        aOut = aOut + ' ';
                        i += 2;
                    } else
                        aOut = aOut + aChr[i];
                }
                properPath = aOut;
                int l = properPath.length();
                // Makes the path end with a separator so file names can be appended directly; for
                // example, C:\app becomes C:\app\.
                char aa = properPath.charAt (l - 1);
                if (aa != File.separatorChar)
                    properPath = properPath + File.separatorChar;

                appPath = properPath;

            } else { // Read path from property my.app.files.dir, as specified in command-line -D option.

                System.out.println ("original appPath=" + temp);
                // A .. after the first character is resolved, so C:/app/lib/.. becomes
                // C:/app/.
                if (temp.indexOf ("..") > 0) {
                    appPath = new File (temp).toPath().normalize().toString() + File.separator;
                } else {
                    appPath = temp;
                }

            }
            Properties syst = System.getProperties();
            Properties prop = new Properties (syst);
            String lang = prop.getProperty ("user.language");
            UiConstants.appPath = appPath;

            UiConstants.languageFile = lang + "_language.txt"; // e.g. en_language.txt

            installPath = appPath;

            // The next line turns the resolution into a percentage of 96 DPI by integer division:
            // 144 gives 150 and 120 gives 125. scale later sizes the splash.
            UiConstants.dpiScale = Toolkit.getDefaultToolkit().getScreenResolution(); // DPI - expected: 96
                                                                                        // (when 100%)
            UiConstants.dpiScale = (UiConstants.dpiScale * 100) / 96;
            System.out.println ("DPI Scaling = " + (double) UiConstants.dpiScale / 100.0D);
            UiConstants.scale = UiConstants.dpiScale;

            Main myFrame = new Main();

            UIManager.setLookAndFeel (UIManager.getSystemLookAndFeelClassName());
            System.out.println ("Installation Directory = " + installPath);
            StartupTask bodyRun = new StartupTask (myFrame);
            // Window setup is queued on the event thread. Any Throwable thrown above is printed
            // and the process exits with status 1.
            SwingUtilities.invokeLater (bodyRun);
        } catch (Throwable t1) {
            System.err.println (t1);
            t1.printStackTrace();
            System.exit (1);
        }
    }

    final GatewayManager bodyPanel = new GatewayManager (this);

    private MainWindowCloseListener windowHandler = new MainWindowCloseListener (this);

    final void setupWindow() {

        // Set up additional path
        System.setProperty ("java.library.path", "./lib");
        System.out.println ("Lib path=" + System.getProperty ("java.library.path"));

        try {
            // Clearing ClassLoader's cached sys_paths makes it rebuild the native library paths
            // from java.library.path on the next library load, so the "./lib" set above takes
            // effect. If the field can't be reached, the exception is only printed.
            Field fieldSysPath = ClassLoader.class.getDeclaredField ("sys_paths");
            fieldSysPath.setAccessible (true);
            fieldSysPath.set (null, null);
        } catch (Exception e) {
            System.out.println (e);
        }

        BasePanel bp;
        /* Basic or Pro features */
        if (basicEdition) {
            this.setTitle ("ALEC Commander Basic " + UiConstants.version);
            editionLevel = 1;
        } else {
            this.setTitle ("ALEC Commander Pro " + UiConstants.version + " - Gateway Manager");
        }

        this.setDefaultCloseOperation (javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.addWindowListener (windowHandler);

        try {
            // loadIcon returns null for a missing resource. getImage then throws, and the catch
            // below skips every later image and the background choice.
            ImageIcon topI = loadIcon ("resources/brushAL1.jpg");
            brushImage1 = topI.getImage();
            topI = loadIcon ("resources/brushAL2.jpg");
            brushImage2 = topI.getImage();
            topI = loadIcon ("resources/brushAL3.jpg");
            topI.getImage(); // loaded but not kept
            topI = loadIcon ("resources/brushAL4.jpg");
            brushImage4 = topI.getImage();
            topI = loadIcon ("resources/darkAL1.jpg");
            darkImage1 = topI.getImage();
            if (basicEdition) {
                bodyPanel.setImage (darkImage1);
            } else {
                bodyPanel.setImage (brushImage1);
            }
        } catch (Exception tp) {
            System.out.println (tp);
        }

        bodyPanel.openButton.setFont (new Font ("Arial", 1, 16));
        bodyPanel.relayout(); // force units of measure label setting

        this.getContentPane().add (bodyPanel);

        // The frame is shown and bodyPanel laid out again before sizing, so the panel's size read
        // below is its laid-out size.
        this.setVisible (true);
        this.setLocationRelativeTo (null); // Center on screen
        bodyPanel.relayout(); // force units of measure label setting
        this.setSize (bodyPanel.getSize());
        this.setResizable (false);
        bp = bodyPanel;
        Dimension da = bp.getImageSize();
        if (da != null) {
            Main f = this;
            Dimension df = f.getSize(); // Main application dimension
            // For example, a 1200-pixel-wide frame over an 800-pixel-wide image gives a scale of
            // 1.5.
            double d = (double) df.width / (double) da.width; // scale by width
            bp.setScale (d);
        }
        if (!basicEdition) {
            // In the Pro edition, if loading with false returns false, loading is tried again with
            // true.
            if (bodyPanel.loadConfigFile (false)) {
            } else {
                bodyPanel.loadConfigFile (true);
            }
        }
        bodyPanel.refreshGatewayList();
        // Centered again because the earlier centering used the size from before setSize.
        this.setLocationRelativeTo (null); // Center on screen

    } // close setupWindow method

    /**
     * Waits three seconds off the event thread, then hides and disposes the splash on the event
     * thread. An interrupted sleep is ignored and the dialog is still hidden.
     */
    class SplashHider extends Thread {
        Main app;

        SplashHider (Main a) {
            app = a;
        }

        public final void run() {
            try {
                Thread.sleep (3 * 1000); // Splash hidden after 3 seconds
            } catch (Exception e) {
            }
            SwingUtilities.invokeLater (new Runnable() {
                public void run() {
                    waitDialog.setVisible (false);
                    waitDialog.dispose();
                }
            });
        }
    } // end Inner Class

    /**
     * This dialog is modal, so setVisible(true) in showSplash blocks the caller until SplashHider
     * hides it.
     */
    JDialog waitDialog = new JDialog (this, true);

    final void showSplash() {
        waitDialog.setUndecorated (true);
        waitDialog.setBackground (Color.WHITE);
        // 300 by 350 scaled by UiConstants.scale percent, so at 150 that is 450 by 525.
        waitDialog.setSize ((300 * UiConstants.scale) / 100, (350 * UiConstants.scale) / 100);
        AboutPanel ap = new AboutPanel();
        waitDialog.getContentPane().add (ap);
        waitDialog.setLocationRelativeTo (null); // Center on screen

        waitDialog.toFront();
        // The hider is started before setVisible(true), because that modal call does not return
        // until the dialog is hidden.
        SplashHider splash = new SplashHider (this); // Thread will hide the window
        splash.start();

        waitDialog.setLocationRelativeTo (null); // Center on screen
        waitDialog.setVisible (true);
    }

    private static ImageIcon loadIcon (String path) {
        // The path is resolved relative to DevicePanel's package; a missing resource is reported
        // on stderr and null is returned.
        URL url = DevicePanel.class.getResource (path);
        if (url != null) {
            return new ImageIcon (url);
        } else {
            System.err.println ("Couldn't find file: " + path);
            return null;
        }
    }

    private static Image brushImage1, darkImage1;
    static Image brushImage2, brushImage4;
    static boolean loaded = false;

}
