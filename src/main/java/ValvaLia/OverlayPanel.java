/*
 * Builds a black help panel with absolute layout: a wrapped, non-focusable text area in a scroll
 * pane above a button whose OpenSetupListener reaches the setup dialog through the public
 * controller field. The constructor places the components at fixed pixel bounds. resizeComponents
 * later recomputes those bounds as percentages of the panel's current size and applies a scaled
 * font, so it must be called again whenever the panel is resized.
 */
package ValvaLia;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class OverlayPanel extends JPanel {
    public DevicePanel controller;
    public JFrame    parentFrame;
    private Font     scaledFont;

    private JScrollPane scrollPane;
    private JTextArea   helpText;
    private JButton     setupButton;

	/** Creates new form OverlayPanel */
    public OverlayPanel() {
        scrollPane = new JScrollPane();
        helpText = new JTextArea();
        setupButton = new JButton();

        setBackground(new java.awt.Color(0, 0, 0));
        setForeground(new java.awt.Color(255, 255, 255));
        // Absolute positioning of the components.
        this.setLayout(null);

        helpText.setColumns(20);
        // resizeComponents later replaces this size-10 font with one scaled by UiConstants.scale.
        helpText.setFont(new java.awt.Font("Arial", 0, 10));
        helpText.setLineWrap(true);
        helpText.setRows(5);
        helpText
                .setText("The ZC001 will use the \"Default Settings\" if it loses its "
                        + "Real-Time Clock (RTC) after a power cycling. These settings are "
                        + "configured by the \"Advanced Configuration\" in this software and also"
                        + " by the Vantor Companion App for Android. \n\nBy selecting \"Default "
                        + "Settings\" for the day instead of S1 to S20, the ZC001 will use the same "
                        + "settings throughout the day.\n\nWhen a new device is shipped from the "
                        + "factory its schedule are all set to Default Settings so that the device "
                        + "may be used standalone right away and will behave the same regardless of "
                        + "whether its RTC has been set.\n\nNote: When the RTC of ZC001 is set  it "
                        + "will log its daily energy usage. It is highly recommended to set the RTC "
                        + "even for applications that use only the \"Default Settings\".\n");
        helpText.setWrapStyleWord(true);
        helpText.setAutoscrolls(false);
        helpText.setBorder(null);
        // With focus disabled the text area cannot receive typed input or keyboard focus.
        helpText.setFocusable(false);
        helpText.setRequestFocusEnabled(false);
        scrollPane.setViewportView(helpText);

        this.add(scrollPane);
        // These fixed bounds hold only until resizeComponents is first called.
        scrollPane.setBounds(20, 10, 330, 250);

        setupButton.setText("Open Setup Device Dialog");
        // The listener keeps this panel and reads controller only at click time, so controller may
        // be assigned after construction.
        setupButton.addActionListener(new OpenSetupListener(this));
        this.add(setupButton);
        setupButton.setBounds(90, 270, 210, 23);
	}

    /**
     * Lays out and scales the components relative to the panel size.
     */
    public final void resizeComponents() {
        // Font size is 10 scaled by UiConstants.scale, for example 120 gives 12. Call this after
        // the panel has been sized; at zero width or height every component gets zero size.
        scaledFont = new Font("Arial", Font.PLAIN, UiConstants.scale * 10 / 100);
        // For a 400 by 300 panel the margins are x=20 and y=15, and the scroll pane is 360 by 255,
        // ending at y=270 where the button starts. The button is 160 by 30 at x=120, reaching the
        // bottom edge. Integer division truncates each value.
        final int w = getWidth();

        final int h = getHeight();
        final int x = (w * 5) / 100;
        final int y = (h * 5) / 100;

        helpText.setFont(scaledFont);

        scrollPane.setBounds(x, y, (w * 90) / 100,
                (h * 85) / 100);

        setupButton.setBounds((w * 30) / 100, (h * 90) / 100,
                (w * 40) / 100, (h * 10) / 100);
        setupButton.setFont(scaledFont);
	}
}
