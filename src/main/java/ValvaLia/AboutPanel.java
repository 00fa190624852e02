package ValvaLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/* About panel class */
public final class AboutPanel extends JPanel {

    /**
     * All six components are created at the start of the constructor, before any of them is
     * configured or added.
     */
    private JLabel logoLabel;
    private JButton websiteButton;
    private JLabel copyrightLogoLabel;
    private JLabel copyrightLabel;
    private JLabel titleLabel;
    private JLabel versionLabel;

    public AboutPanel() {

        logoLabel = new JLabel();
	titleLabel = new JLabel();
	versionLabel = new JLabel();
	websiteButton = new JButton();
	copyrightLabel = new JLabel();
	copyrightLogoLabel = new JLabel();

	/* Set background, border and layout */
	setBackground(new Color(255, 255, 255));
	setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	// With no layout manager, each child appears only where its setBounds call puts it, so every
	// added component needs explicit bounds.
	setLayout(null);

	logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
	add(logoLabel);
	// These base bounds are temporary: the scaled call further down replaces them.
	logoLabel.setBounds(70, 10, 160, 80);

	titleLabel.setBackground(new Color(255, 255, 255));
	titleLabel.setFont(new Font("Arial", Font.BOLD, 18));
	titleLabel.setForeground(new Color(77, 77, 77));
	titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
	titleLabel.setText("Commander Pro");

	add(titleLabel);
	titleLabel.setBounds(20, 100, 250, 29);

	versionLabel.setBackground(new Color(255, 255, 255));
	versionLabel.setFont(new Font("MS Sans Serif", Font.PLAIN, 14));
	versionLabel.setHorizontalAlignment(SwingConstants.CENTER);
	versionLabel.setText("Ver. 1.6");
	add(versionLabel);
	versionLabel.setBounds(20, 130, 240, 19);

	websiteButton.setBackground(new Color(255, 255, 51));
	websiteButton.setFont(new Font("Trebuchet MS", Font.BOLD, 14));
	websiteButton.setText("www.vendor.example");
	websiteButton.setBorder(BorderFactory.createBevelBorder(
					 BevelBorder.RAISED));
	websiteButton.setFocusPainted(false);
	websiteButton.setFocusable(false);
	WebsiteActionListener actionLis = new WebsiteActionListener(this);
	ForwardingKeyListener keyLis = new ForwardingKeyListener(this);

	websiteButton.addActionListener(actionLis);
	websiteButton.addKeyListener(keyLis);
	add(websiteButton);
	websiteButton.setBounds(60, 190, 180, 30);

	copyrightLabel.setBackground(new Color(255, 255, 255));
	copyrightLabel.setFont(new Font("Trebuchet MS", Font.ITALIC, 12));
	copyrightLabel.setForeground(new Color(102, 102, 102));
	copyrightLabel.setHorizontalAlignment(SwingConstants.CENTER);
	copyrightLabel.setText("Copyright © 2018");
	add(copyrightLabel);
	copyrightLabel.setBounds(20, 320, 252, 15);

	copyrightLogoLabel.setHorizontalAlignment(SwingConstants.CENTER);
	copyrightLogoLabel.setIcon(new ImageIcon(getClass().getResource("/ValvaLia/resources/copyrightImage.jpg")));
	add(copyrightLogoLabel);
	copyrightLogoLabel.setBounds(40, 240, 210, 70);

	// The later edition check sets the title and background again, so for the basic edition the
	// final background is grey 200, not 240.
	if (Main.basicEdition) {
		titleLabel.setText("Commander BASIC");
		setBackground(new Color(240, 240, 240));
	}
	versionLabel.setText(UiConstants.versionText);

	/* Update all resources with scaling */
	logoLabel.setBounds((30 * UiConstants.scale) / 100, (20 * UiConstants.scale) / 100,
				 (260 * UiConstants.scale) / 100,
				 (80 * UiConstants.scale) / 100);
	// Sizes scale as a percentage with integer division, so at scale 125 the title font is
	// (18*125)/100 = 22, because 22.5 is truncated.
	titleLabel.setFont(new Font("Arial", Font.BOLD, (18 * UiConstants.scale) / 100));
	if (Main.basicEdition) {
		titleLabel.setText("Commander BASIC");
		setBackground(new Color(200, 200, 200));
	} else {
		titleLabel.setText("Commander Pro");
		setBackground(new Color(255, 255, 255));
	}
	// Adding a component that is already in this container moves it to the end of the child order
	// rather than adding it twice.
	add(titleLabel);
	titleLabel.setBounds((20 * UiConstants.scale) / 100, (100 * UiConstants.scale) / 100,
				  (240 * UiConstants.scale) / 100,
				  (29 * UiConstants.scale) / 100);
	versionLabel.setFont(new Font("MS Sans Serif", Font.PLAIN, (14 * UiConstants.scale) / 100));
	versionLabel.setBounds((20 * UiConstants.scale) / 100, (130 * UiConstants.scale) / 100,
				    (240 * UiConstants.scale) / 100,
				    (19 * UiConstants.scale) / 100);
	websiteButton.setFont(new Font("Trebuchet MS", Font.BOLD, (14 * UiConstants.scale) / 100));
	websiteButton.setBounds((60 * UiConstants.scale) / 100, (190 * UiConstants.scale) / 100,
				     (180 * UiConstants.scale) / 100,
				     (30 * UiConstants.scale) / 100);
	copyrightLabel.setFont(new Font("Trebuchet MS", Font.ITALIC, (12 * UiConstants.scale) / 100));
	// The base y is now 310 instead of the earlier 320; at scale 150 the bounds are 30, 465, 378,
	// 22.
	copyrightLabel.setBounds((20 * UiConstants.scale) / 100, (310 * UiConstants.scale) / 100,
				      (252 * UiConstants.scale) / 100,
				      (15 * UiConstants.scale) / 100);
	copyrightLogoLabel.setFont(new Font("Trebuchet MS", Font.ITALIC, (12 * UiConstants.scale) / 100));
	// At scale 150 this gives 60, 360, 315, 90, and the next image scaling uses these width and
	// height values.
	copyrightLogoLabel.setBounds((40 * UiConstants.scale) / 100, (240 * UiConstants.scale) / 100,
				     (210 * UiConstants.scale) / 100,
				     (60 * UiConstants.scale) / 100);
	// These are the final logo bounds and override those set earlier. At scale 150 they are 105,
	// 15, 240, 120.
	logoLabel.setBounds((70 * UiConstants.scale) / 100, (10 * UiConstants.scale) / 100,
			    (160 * UiConstants.scale) / 100, (80 * UiConstants.scale) / 100);

	/* Get logos from resource package */
	/* JPG version */
        ImageIcon imageIcon;

        // Both images are scaled to the label sizes set above, so any change to those bounds also
        // changes the image sizes.
        try {
	    imageIcon = loadIcon("resources/logo.jpg");
	    Image image = imageIcon.getImage();
	    Image scaledImage = image.getScaledInstance(copyrightLogoLabel.getWidth(),
							    copyrightLogoLabel.getHeight(),
							    Image.SCALE_SMOOTH);
	    copyrightLogoLabel.setIcon(new ImageIcon(scaledImage));

	    // The second image goes into the top logo label and uses the final logo bounds, which are
	    // 160 by 80 at scale 100.
	    imageIcon = loadIcon("resources/Aleclogo.jpg");
	    image = imageIcon.getImage();
	    scaledImage = image.getScaledInstance(logoLabel.getWidth(),
						  logoLabel.getHeight(),
						  Image.SCALE_SMOOTH);
	    logoLabel.setIcon(new ImageIcon(scaledImage));
	} catch (Exception e) {
	    // If a resource is missing, loadIcon returns null and the following getImage call throws,
	    // so the exception is printed here. Any icon that was already replaced keeps its new
	    // image.
	    System.err.println(e);
	}
    }

    /* Helper method to load image icons */
    private static ImageIcon loadIcon(String path)
    {
	// The relative path resolves against DevicePanel's package, i.e. under ValvaLia/.
	URL imageURL = DevicePanel.class.getResource(path);
	// The result is null when the resource is absent, so callers must be ready for null.
	if (imageURL != null) {
	    return new ImageIcon(imageURL);
	} else {
	    System.err.println("Couldn't find file: " + path);
	    return null;
	}
    }

    /* Website button handler, opens the product web site */
    static void openWebsite(AboutPanel panel, ActionEvent event)
    {
	// Opens the fixed product site through ComponentBounds.openUrl; the panel and event arguments play no
	// part.
	ComponentBounds.openUrl("http://www.vendor.example/");
    }

    /* Website button key handler, no action */
    static void websiteKeyPressed(AboutPanel panel, KeyEvent event)
    {
    }

}
