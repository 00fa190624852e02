/*
 * Edits one addressed lighting device's basic settings: auto-on level and mode, vacancy and manual
 * timers, fade times, the auto-off mode with its dim level and delay, daylight harvesting and
 * smart-energy sensitivity. Static parse/format pairs normalise each text field, and the validate,
 * sync and update methods keep icons, labels and visibility in step with the fields and the two
 * mode combos. readDeviceSettings fills the form from three read commands over deviceLink. The
 * Update handler checks the form, writes it back and then sends a store command. applyScale
 * rescales every child from bounds that captureLayout recorded right after initComponents.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public final class BasicConfigPanel extends BasePanel {

    /**
     * Parent frame for the confirm, message, address and setup dialogs this panel opens.
     */
    JFrame owner;
    /**
     * Device address as hex text. It is parsed by deviceLink.parseHex for every read and write,
     * and it is replaced when Change ID succeeds.
     */
    String deviceId;
    /**
     * Position of this device in mainWindow.deviceIcons and its row in mainWindow.deviceTable,
     * used when Change ID rewrites its caption and table cell.
     */
    int deviceIndex;
    /**
     * Reference to this panel, read by changeIdButtonActionPerformed to position the address
     * dialog.
     */
    BasicConfigPanel self;
    /**
     * Address dialog from the most recent Change ID. Its selectedValue is read after it closes.
     */
    DeviceAddressDialog calibrationDialog;

    /**
     * Owning window. It is null after the design-mode constructor, in which case applyScale falls
     * back to a fixed 480 by 540 base size.
     */
    DevicePanel mainWindow;
    /**
     * Link taken from mainWindow.serialLink at construction, so it stays null in design mode.
     */
    DeviceLink deviceLink;

    /**
     * When true, setVisible only rescales, syncs the on and off modes and shows the panel, with no
     * device I/O.
     */
    private boolean designMode = false;
    /**
     * Design-time bounds of each child, indexed by its position in getComponents(). Slots for
     * children that are not JComponents stay null.
     */
    private ComponentBounds[] originalBounds;
    /**
     * Normal and hover icons for the calibrate button, built at the current scale by applyScale
     * and swapped by the mouse enter and exit handlers.
     */
    ImageIcon daylightCalibrateIcon, daylightCalibrateHoverIcon;
    /**
     * Value read in the second step of readDeviceSettings and clamped to 0..10. It has no field on
     * screen, is written back unchanged by the Update handler, and stays 0 until a read stores
     * one.
     */
    int smartSaveLevel;
    /**
     * Setup dialog, created on first use and reused on later clicks.
     */
    DeviceSetupDialog advancedDialog;

    /**
     * Builds the panel through the design-mode constructor, then binds it to the owner window and
     * device link. The initial validation inside this(false) runs before mainWindow and deviceLink
     * are assigned, so nothing on that path may depend on them.
     */
    public BasicConfigPanel(JFrame owner, DevicePanel mainWindow, int deviceIndex) {
        this(false); // configure only, do not size yet
        this.owner = owner;
        this.self = this;
        this.mainWindow = mainWindow;
        this.deviceIndex = deviceIndex;
        this.deviceLink = mainWindow.serialLink;
    }
    
    /** Creates the panel; in design mode setVisible only scales and shows it. */
    public BasicConfigPanel(boolean designMode) {
        this.designMode = designMode;
        disableChildTransparency(false); // configure only, do not size yet
        // Components must exist at their design bounds before captureLayout records them.
        // Capturing before any scaling lets applyScale always work from design sizes, so rescaling
        // repeatedly never compounds.
        initComponents();
        captureLayout();
        updateOccupancyIcon();
        // Turns the default "600" into "10m 0s". That text is exactly six characters, so the field
        // keeps its narrow width.
        updateVacancyTimer();
        // The default manual timer of zero shows the disabled marker and the disabled tooltip.
        validateManualTimer();
        validateFadeOnTime();
        validateFadeOffTime();
        // Reformats the default delay "60" as "1m 0s".
        validateDelayBeforeOff();
        // Both sync calls set the disabled markers and dependent controls from the checkbox
        // defaults: daylight off and smart energy on.
        syncDaylightControls();
        syncSmartEnergyControls();
    }
    
    /**
     * Only stores the address and index and relabels the panel. Reading the device happens through
     * the Retrieve button or the task that setVisible queues.
     */
    public final void setDevice(String deviceId, int deviceIndex) {
        this.deviceId = deviceId;
        this.deviceIndex = deviceIndex;
        deviceIdLabel.setText("Device ID=" + deviceId);
    }

    /**
     * Design mode rescales and shows the panel whatever makeVisible says. It calls syncAutoOnLevel
     * and syncOffMode so their mode updates reapply the icons that applyScale just reset.
     * Otherwise, showing rescales, reapplies both mode layouts and, when the link is connected,
     * queues a DeviceReadTask. Hiding only hides.
     */
    @Override
    public final void setVisible(boolean makeVisible) {
        if (designMode) {
            applyScale();
            syncAutoOnLevel();
            syncOffMode();
            super.setVisible(true);
            return;
        }

        if (makeVisible == true) {
            super.setVisible(true);

            // Edition levels above 1 lock the ID change, write and setup buttons, while Retrieve
            // and Close stay usable.
            if (Main.editionLevel > 1) {
                // Disable "Change ID"
                changeIdButton.setEnabled(false);
                // Disable "Update" and "Setup"
                updateButton.setEnabled(false);
                setupButton.setEnabled(false);
            }

            // applyScale resets several icons and bounds to their defaults, so updateOnMode and
            // updateOffMode must follow it to restore the mode-dependent layout.
            applyScale();
            updateOnMode();
            updateOffMode();
            if (deviceLink.connected) {
                setStatusStyle(UiConstants.connectingText);
                // Queued with invokeLater, so the task runs after this call returns and after the
                // connecting text has been set.
                SwingUtilities.invokeLater(new DeviceReadTask(this));
            } else {
                showError(UiConstants.disconnectedText);
            }            
        } else {
            super.setVisible(makeVisible);
        }       
    }
    
    /**
     * Records each child's current bounds under its index in getComponents(). For example, a
     * button placed at (280, 330, 60, 50) is stored as those numbers and later scaled from them.
     * Must run once, before any applyScale, because it reads whatever bounds the children have at
     * that moment.
     */
    private void captureLayout() {
        List<Component> components = new ArrayList<Component>();
        Component[] componentList = this.getComponents();
        originalBounds = new ComponentBounds[componentList.length];
        int bItem = 0;
        for (Component cItem : this.getComponents()) {
            if (cItem instanceof JComponent) {
                originalBounds[bItem] = new ComponentBounds();
                originalBounds[bItem].x = cItem.getX();
                originalBounds[bItem].y = cItem.getY();
                originalBounds[bItem].width = cItem.getWidth();
                originalBounds[bItem].height = cItem.getHeight();
            }
            ++bItem;
        }
    }

    /**
     * Resizes the panel and every child from the captured design bounds, using UiConstants.scale
     * as a percentage, then rebuilds fonts, the background and all icons at that scale. At scale
     * 150 a child designed at (280, 330, 60, 50) becomes (420, 495, 90, 75), and the 12-point
     * default font becomes 18 points. It always starts from originalBounds, so calling it again
     * after a scale change does not compound.
     */
    public final void applyScale() {
        int setScale = UiConstants.scale;
        
        int x, y, w, h;
        // Without an owning window the 480 by 540 design size is scaled, giving 720 by 810 at
        // scale 150. Otherwise the panel takes the config dialog's size.
        if (mainWindow==null){
            w = 480*setScale/100;
            h = 540*setScale/100;
        } else {
            w = this.mainWindow.configDialog.getWidth();
            h = this.mainWindow.configDialog.getHeight();
        }
        this.setSize(w, h);
        
        URL imgURL;
        BufferedImage backgroundImg;
        // A failed background read is logged and returns early, leaving fonts and icons as they
        // were before this call.
        try {
            imgURL = getClass().getResource("/ValvaLia/resources/basicConfigBackground.jpg");

            backgroundImg=ImageIO.read(imgURL);

            Image scaledimg = backgroundImg.getScaledInstance(w, h, Image.SCALE_SMOOTH);
            this.setImage(scaledimg);
        } catch (IOException ex) {
            System.out.println(ex);
            return;
        }
        
        // ws is the scale percentage. Every size below is a design value multiplied by it and
        // divided by 100, and integer division truncates: at scale 125, 12 * 125 / 100 gives 15.
        int ws = setScale;
        Font defaultFont = new Font("Tahoma", Font.PLAIN, ws*12/100);
        Font defaultBoldFont = new Font("Tahoma", Font.BOLD, ws*12/100);
        Font defaultSmallFont = new Font("Tahoma", Font.PLAIN, ws * 10 /100);
        Font defaultInputFont = new Font("Tahoma", Font.BOLD, ws * 14 /100);
        Font defaultButtonFont = new Font("Calibri", Font.BOLD, ws * 14 /100);

        Insets insets = getInsets();
        
        List<Component> components = new ArrayList<Component>();
        int bItem = 0;
        // Only JComponent children are rescaled, and each first gets the plain default font. The
        // special fonts are assigned after the loop so the loop does not overwrite them.
        for (Component cItem : this.getComponents()) {
            if (cItem instanceof JComponent) {
                // Apply scale
                cItem.setBounds((originalBounds[bItem].x * ws)/100,(originalBounds[bItem].y * ws)/100, (originalBounds[bItem].width * ws)/100, (originalBounds[bItem].height * ws)/100);
                // Apply default font
                cItem.setFont(defaultFont);
                ++bItem;
            }

        }
        
        // Reset special Fonts:
        smartEnergyBox.setFont(defaultBoldFont);
        occupancyEnableBox.setFont(defaultButtonFont);
        
        autoOnHeader.setFont(defaultBoldFont);
        autoOffHeader.setFont(defaultBoldFont);
        sensitivityLabel.setFont(defaultBoldFont);
        autoDimLabel.setFont(defaultSmallFont);
        fadeOnTimeField.setFont(defaultButtonFont);
        autoOnLevelField.setFont(defaultButtonFont);
        vacancyTimeoutField.setFont(defaultButtonFont);
        manualTimerField.setFont(defaultButtonFont);
        fadeOffTimeField.setFont(defaultButtonFont);
        autoDimLevelField.setFont(defaultButtonFont);
        delayBeforeOffField.setFont(defaultButtonFont);
        sensitivityField.setFont(defaultButtonFont);
        
        // These calls replace the bold font set above on the two headers, so the headers end up in
        // the 14-point bold input font along with the device ID label.
        autoOnHeader.setFont(defaultInputFont);
        autoOffHeader.setFont(defaultInputFont);
        deviceIdLabel.setFont(defaultInputFont);
        
        // The message label has its own 11-point base, giving 16 points at scale 150 after
        // truncation.
        messageLabel.setFont(new Font("Tahoma", Font.BOLD, ws*11/100));
        
        // Clearing the placeholder text leaves only the icon in the label.
        occupancyIconLabel.setText("");
        
        ImageIcon iconImage;
        Image img;
        // The enabled occupancy icon is set here whatever the state of occupancyEnableBox.
        // updateOccupancyIcon is the method that chooses the icon from the checkbox.
        iconImage = loadIcon("resources/occON.gif");
        img = iconImage.getImage();
        // Icon sizes are design pixels times the scale percentage, so 48 becomes 72 at scale 150.
        Image scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        occupancyIconLabel.setIcon(new ImageIcon(scaledImg));
        occupancyIconLabel.setToolTipText("Occupancy sensing will turn-ON or brighten lights");

        fadeOnLabel.setText("");
        iconImage = loadIcon("resources/fadeOnPic.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        fadeOnLabel.setIcon(new ImageIcon(scaledImg));
        
        fadeOffLabel.setText("");
        iconImage = loadIcon("resources/fadeOffPic.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        fadeOffLabel.setIcon(new ImageIcon(scaledImg));

        fadeOnArrow.setText("");
        occupancyArrow.setText("");
        manualArrow.setText("");
        userSetArrow.setText("");
        fadeOffArrow.setText("");
        vacancyArrow.setText("");
        fullOffArrow.setText("");
        // One scaled arrow icon of 30 by 10 design pixels is shared by all seven arrow labels.
        iconImage = loadIcon("resources/rightGrayDashArrow.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 30 /100, ws * 10 /100, Image.SCALE_SMOOTH);
        iconImage = new ImageIcon(scaledImg);
        
        fadeOnArrow.setIcon(iconImage);
        occupancyArrow.setIcon(iconImage);
        manualArrow.setIcon(iconImage);
        userSetArrow.setIcon(iconImage);
        fadeOffArrow.setIcon(iconImage);
        vacancyArrow.setIcon(iconImage);
        fullOffArrow.setIcon(iconImage);
        
        partialOnLabel.setText("");
        // partialOnLabel gets the partial icon here. updateOnMode swaps it for the fully-on icon
        // when combo index 0 is selected.
        iconImage = loadIcon("resources/partialON.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        partialOnLabel.setIcon(new ImageIcon(scaledImg));
       
        iconImage = loadIcon("resources/pushButtonPic.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 67 /100, Image.SCALE_SMOOTH);
        pushButtonLabel.setIcon(new ImageIcon(scaledImg));
        
        userSetLabel.setText("");
        iconImage = loadIcon("resources/fullUserSetBrightness.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 55 /100, ws * 75 /100, Image.SCALE_SMOOTH);
        userSetLabel.setIcon(new ImageIcon(scaledImg));
        
        iconImage = loadIcon("resources/delayBeforeOffPic.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 57 /100, Image.SCALE_SMOOTH);
        delayBeforeOffLabel.setIcon(new ImageIcon(scaledImg));
        
        iconImage = loadIcon("resources/fullyOffPic.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 60 /100, ws * 85 /100, Image.SCALE_SMOOTH);
        fullyOffLabel.setIcon(new ImageIcon(scaledImg));

        dualArrowLabel.setText("");
        iconImage = loadIcon("resources/dualGrayLinkArrow.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 30 /100, ws * 70 /100, Image.SCALE_SMOOTH);
        dualArrowLabel.setIcon(new ImageIcon(scaledImg));

        iconImage = loadIcon("resources/daylightingControl.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        daylightIconLabel.setIcon(new ImageIcon(scaledImg));

        iconImage = loadIcon("resources/smartEnergy.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        smartEnergyLabel.setIcon(new ImageIcon(scaledImg));

        // One small disabled marker is shared by five labels. Each sync method toggles its own
        // label's visibility, and the occupancy marker is hidden here.
        iconImage = loadIcon("resources/disabledIcon.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 16 /100, ws * 16 /100, Image.SCALE_SMOOTH);
        iconImage = new ImageIcon(scaledImg);
        vacancyDisabledIcon.setIcon(iconImage);
        manualDisabledIcon.setIcon(iconImage);        
        daylightDisabledIcon.setIcon(iconImage);
        smartDisabledIcon.setIcon(iconImage);
        occupancyDisabledIcon.setIcon(iconImage);
        occupancyDisabledIcon.setVisible(false);

        manualTimerLabel.setText("");
        iconImage = loadIcon("resources/manualTimerPic.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        manualTimerLabel.setIcon(new ImageIcon(scaledImg));

        vacancyTimerLabel.setText("");
        iconImage = loadIcon("resources/vccOff.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        vacancyTimerLabel.setIcon(new ImageIcon(scaledImg));
        
        // The normal and hover calibrate icons are kept in fields so the mouse handlers can swap
        // them without reloading or rescaling.
        iconImage = loadIcon("resources/daylightCalibrate.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 50 /100, ws * 50 /100, Image.SCALE_SMOOTH);
        daylightCalibrateIcon = new ImageIcon(scaledImg);

        iconImage = loadIcon("resources/daylightCalMouseOver.gif");
        img = iconImage.getImage();
        scaledImg = img.getScaledInstance(ws * 50 /100, ws * 50 /100, Image.SCALE_SMOOTH);
        daylightCalibrateHoverIcon = new ImageIcon(scaledImg);

        daylightCalibrateButton.setIcon(daylightCalibrateIcon);
        daylightCalibrateButton.setToolTipText("<html>Auto Calibration of Daylight sensor<br>Lights will be turned OFF and ON during a 15 second calibration cycle</html>");

    }
    
    /**
     * Loads an icon from a resource path resolved by DevicePanel's class; a name without a leading
     * slash is resolved relative to that class's package. A missing resource is logged and returns
     * null, so a caller that calls getImage on the result throws. updateOccupancyIcon and
     * updateOffMode catch that exception and beep.
     */
    private static ImageIcon loadIcon(String path) {
        URL imgURL = DevicePanel.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: "+path);
            return null;
        }
    }

    /**
     * Formats hundredths of a second as whole seconds, a dot, the two-digit remainder from
     * ComponentBounds.toDecimal2, and an "s". For example, 750 gives 7 and a remainder of 50.
     * parseSeconds reverses it.
     */
    private static String formatSeconds(int centiseconds) {
        String result;
        result = String.valueOf(centiseconds/100) + '.' + ComponentBounds.toDecimal2(centiseconds%100) + 's';
        return result;
    }

    /**
     * Parses seconds text into hundredths, ignoring everything from the first "s" on: "3.00s"
     * becomes 300 and "10" becomes 1000. The float is truncated, not rounded. Any parse failure
     * returns -1, which the lower bound of every caller rejects.
     */
    static int parseSeconds(String text) {
        int endIndex = text.indexOf("s");
        if(endIndex>=0) text = text.substring(0,endIndex);
        try{
            float newFloat = Float.parseFloat(text);
            int newInt = (int)(newFloat*100);
            return newInt;
        }catch(Exception e){
            return -1;
        }
    }


    /**
     * Formats tenths of a percent with one decimal and a percent sign: 505 gives "50.5%" and 1000
     * gives "100.0%".
     */
    private static String formatPercent(int percent) {
        String result;
        result = String.valueOf(percent/10) + '.' + Integer.toString(percent%10) + '%';
        return result;
    }

    /**
     * Parses percent text into tenths, dropping everything from the first '%' on: "50%" and "50"
     * both give 500, and "12.5%" gives 125. Unparsable text returns -1 instead of throwing, so
     * callers check for a negative result.
     */
    private static int parsePercent(String percent) {
        percent = percent.toLowerCase();
        try {
            int endIndex = percent.indexOf('%');
            if(endIndex>=0) percent=percent.substring(0, endIndex);
            float newFloat = Float.parseFloat(percent);
            int newInt = (int)(newFloat*10);
            return newInt;
        } catch(Exception e){
            return -1;
        }
    }
    
    /**
     * Formats whole seconds as hours, minutes and seconds. When there is an hour part, zero
     * minutes and zero seconds are left out: 3725 gives "1h 2m 5s" and 3600 gives "1h". Below an
     * hour the seconds are always shown, so 600 gives "10m 0s". With no minutes the text starts
     * with a space, so 45 gives " 45s", and parseDuration trims that space when reading it back.
     */
    private static String formatDuration(int seconds) {
        int h, m, s;
        String result = "";
        if(seconds>=3600){
            h = seconds/3600;
            m = (seconds-h*3600)/60;
            s = seconds%60;
            result=String.valueOf(h)+'h';
            if(m!=0) result = result + ' ' + String.valueOf(m) + 'm';
            if(s!=0) result = result + ' ' + String.valueOf(s) + 's';
        }else{
            m=seconds/60;
            s=seconds%60;
            if(m!=0) result=String.valueOf(m)+'m';
            result=result+' '+String.valueOf(s)+'s';
        }
        return result;
    }
    
    /**
     * Parses text written as hours, minutes and seconds, in that order, into total seconds. Each
     * unit letter is optional, and a bare trailing number counts as seconds. "1h 2m 5s" gives 3600
     * + 120 + 5 = 3725, "10m" gives 600, "1h" gives 3600 and "600" gives 600. Input is lowercased
     * and trimmed first. Any number that fails to parse leaves the result at -1, which the empty
     * exception handler returns unchanged.
     */
    private static int parseDuration(String duration) {

        int result = -1, hours = 0, mins = 0;
        duration = duration.toLowerCase().trim();

        try {
            int index = duration.indexOf('h');
            if (index >= 0) {
                // Everything before the 'h' must be an integer, so "1.5h" fails and the method
                // returns -1.
                hours = Integer.parseInt(duration.substring(0, index).trim());
                duration = duration.substring(index + 1).trim();

                index = duration.indexOf('m');
                if (index >= 0) {
                    mins = Integer.parseInt(duration.substring(0, index).trim());
                    duration = duration.substring(index + 1).trim();

                    index = duration.indexOf('s');
                    if (index >= 0) {
                        duration = duration.substring(0, index).trim();
                        result = Integer.parseInt(duration);
                        result += mins * 60 + hours * 3600;
                    } else if (duration.equals("")) {
                        result = 0;
                        result += mins * 60 + hours * 3600;
                    } else {
                        result = Integer.parseInt(duration);
                        result += mins * 60 + hours * 3600;
                    }

                } else {
                    index = duration.indexOf('s');
                    if (index >= 0) {
                        duration = duration.substring(0, index);
                        result = Integer.parseInt(duration);
                        result += hours * 3600;
                    } else if (duration.equals("")) { //1h entered
                        result = 0;
                        result += hours * 3600;
                    } else {
                        result = Integer.parseInt(duration);
                        result += hours * 3600;
                    }
                }

            } else { // no hour

                index = duration.indexOf('m');
                if (index >= 0) {
                    mins = Integer.parseInt(duration.substring(0, index).trim());
                    duration = duration.substring(index + 1).trim();

                    index = duration.indexOf('s');
                    if (index >= 0) {
                        duration = duration.substring(0, index).trim();
                        result = Integer.parseInt(duration);
                        result += mins * 60;
                    } else if (duration.equals("")) {
                        result = 0;
                        result += mins * 60;
                    } else {
                        result = Integer.parseInt(duration);
                        result += mins * 60;
                    }

                } else { // plain s only
                    // With no unit letters, or only an 's', the whole text is taken as seconds.
                    index = duration.indexOf('s');
                    if (index >= 0) {
                        duration = duration.substring(0, index);
                        result = Integer.parseInt(duration);
                    } else {
                        result = Integer.parseInt(duration);
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Normalises parsable text to percent form first, even when it is out of range; unparsable
     * text is selected with a beep. Only 10%..100%
     * (100..1000 tenths) updates the label and mode. Exactly 100% selects Fully ON, and any lower
     * value selects Partial ON.
     */
    final void syncAutoOnLevel() {
        int ws = UiConstants.scale;

        int level = BasicConfigPanel.parsePercent(autoOnLevelField.getText());
        if(level<0) {
            autoOnLevelField.selectAll();
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        autoOnLevelField.setText(BasicConfigPanel.formatPercent(level));

        if(level<100 || level>1000) {
            return;
        }
        // The label shows whole percent only, so 505 tenths is displayed as "&le;50%".
        autoOnLevelLabel.setText("<html><center>&le;"+String.valueOf(level/10)+"%</center></html>");
            // If Auto-ON max. >= 100%:
        if(level==1000){
            onModeCombo.setSelectedIndex(0);
            updateOnMode();
        }else{
            // Selecting Partial ON runs updateOnMode, which resets the field only when it holds
            // exactly 100%, so the value just written is kept.
            onModeCombo.setSelectedIndex(1);
            updateOnMode();
        }

    }

    /**
     * Validates the vacancy time-out field as 0..32767 seconds, the same range the Update handler
     * enforces. Out-of-range or unparsable text is selected with a beep and left unchanged. Zero
     * also clears Occ. ON, because occupancy turn-on needs an enabled vacancy timer. The formatted
     * text then sets the field width, the tooltip and the disabled marker.
     */
    final void updateVacancyTimer() {
        int ws = UiConstants.scale;
        try{
        int vacancyTime = parseDuration(vacancyTimeoutField.getText());
        if(vacancyTime < 0 || vacancyTime > 32767){
            vacancyTimeoutField.selectAll();
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        if(vacancyTime == 0) {
            occupancyEnableBox.setSelected(false);
            updateOccupancyIcon();
        }

        String text = formatDuration(vacancyTime);
        
        // Text longer than six characters, such as "1h 2m 5s", gets a field 80 design pixels wide
        // that starts 10 pixels further left. "10m 0s" is exactly six characters and keeps the
        // 60-pixel width. These bounds replace the ones applyScale set.
        if(text.length() > 6){
            vacancyTimeoutField.setBounds(ws*15/100, ws*210/100, ws*80/100, ws*20/100);
        }else{
            vacancyTimeoutField.setBounds(ws*25/100, ws*210/100, ws*60/100, ws*20/100);
        }
        vacancyTimeoutField.setText(text);

        if(vacancyTime==0){
            vacancyTimerLabel.setToolTipText("Vaccancy OFF/DIM timer is Disabled");
            vacancyDisabledIcon.setVisible(true);
        }else{
            vacancyTimerLabel.setToolTipText("<html>Vaccancy OFF/DIM timer is Enabled.<br>Time-out after "+vacancyTimeoutField.getText()+"</html>");
            vacancyDisabledIcon.setVisible(false);
        }
        }catch(Exception e){
           Toolkit.getDefaultToolkit().beep();
        }

    }
    
    /**
     * Picks the occupancy icon and tooltip from occupancyEnableBox and scales the icon to 48
     * design pixels. If the resource is missing, loadIcon returns null and the resulting exception
     * becomes a beep, with the previous icon kept.
     */
    final void updateOccupancyIcon(){
        int ws = UiConstants.scale;
        try{
            ImageIcon iconImage;
            if(occupancyEnableBox.isSelected()){
                iconImage = loadIcon("resources/occON.gif");
                occupancyIconLabel.setToolTipText("Occupancy sensing will turn-ON or brighten lights");
            }else{
                iconImage = loadIcon("resources/manualOnOnly.gif");
                occupancyIconLabel.setToolTipText("Occupancy sensing disabled. Scheduled ON available");
            }
            Image img = iconImage.getImage();
            Image scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
            occupancyIconLabel.setIcon(new ImageIcon(scaledImg));
        }catch(Exception e){
            Toolkit.getDefaultToolkit().beep();
        }
    
    }
    
    /**
     * Accepts 1..1000 hundredths, which is 0.01s to 10.00s as the field tooltip says. For example,
     * "3" becomes 300 and is rewritten by formatSeconds. Zero, values above ten seconds and
     * unparsable text are selected with a beep.
     */
    final void validateFadeOnTime() {
        int time = BasicConfigPanel.parseSeconds(fadeOnTimeField.getText());
        if(time<1 || time>1000) {
            Toolkit.getDefaultToolkit().beep();
            fadeOnTimeField.selectAll();
            return;
        }
        String text = BasicConfigPanel.formatSeconds(time);
        fadeOnTimeField.setText(text);                
    }

    /**
     * Uses the same 1..1000 hundredth range and handling as validateFadeOnTime, applied to the
     * fade-off field.
     */
    final void validateFadeOffTime() {
        int time = BasicConfigPanel.parseSeconds(fadeOffTimeField.getText());
        if(time<1 || time>1000) {
            Toolkit.getDefaultToolkit().beep();
            fadeOffTimeField.selectAll();
            return;
        }
        String text = BasicConfigPanel.formatSeconds(time);
        fadeOffTimeField.setText(text);                
    }
   
    /**
     * Chooses the off-mode combo entry from the dim level and delay fields. A dim level of 0 with
     * a zero delay selects Single-stage (index 1). A level of 0 with any other delay, including
     * unparsable text read as -1, selects Dual-stage (index 0). A level of 1.0% or more selects
     * Partial OFF (index 2). A level of 0.1% to 0.9%, or unparsable text, is selected with a beep
     * and the mode is left as it was. updateOffMode then applies the chosen mode.
     */
    final void syncOffMode(){
    try{
        int parsedLevel = parsePercent(autoDimLevelField.getText());
        int delay=parseDuration(delayBeforeOffField.getText());
        int ws = UiConstants.scale;
        if(parsedLevel == 0){
            if(delay == 0){ // Single-stage
                offModeCombo.setSelectedIndex(1);
                updateOffMode();
            }else{ // Dual
                offModeCombo.setSelectedIndex(0);
                updateOffMode();
            }
        }else if(parsedLevel<10) {
            autoDimLevelField.selectAll();
            Toolkit.getDefaultToolkit().beep();
            return;
        }else{ //Partial
            offModeCombo.setSelectedIndex(2);
            updateOffMode();
        }

    }catch(Exception e){
        Toolkit.getDefaultToolkit().beep();
    }
    }

    /**
     * Reformats the delay field through parseDuration and formatDuration, so "60" becomes "1m 0s".
     * It resizes the field by the same more-than-six-characters rule as the timer fields. There is
     * no range check here; the Update handler rejects values outside 0..32767.
     */
    final void validateDelayBeforeOff() {
    try{
        int ws = UiConstants.scale;
        int delay=parseDuration(delayBeforeOffField.getText());
        String text = formatDuration(delay);
        if(text.length() > 6){
            delayBeforeOffField.setBounds(ws*285/100, ws*270/100, ws*80/100, ws*20/100);
        }else{
            delayBeforeOffField.setBounds(ws*295/100, ws*270/100, ws*60/100, ws*20/100);
        }
        delayBeforeOffField.setText(text);
    } catch(Exception e) {
        Toolkit.getDefaultToolkit().beep();
    }
    }
 
    /**
     * Styles and sets the message label directly on the calling thread. showStatus and showError
     * instead queue their task with invokeLater, which lets code running off the event thread
     * report progress.
     */
    private void setStatusStyle(String text) {
        messageLabel.setBackground(Color.WHITE);
        messageLabel.setForeground(Color.BLUE);
        messageLabel.setFont(new Font("Tahoma", Font.BOLD, 12 * UiConstants.scale / 100));
        messageLabel.setOpaque(true);
        messageLabel.setText(text);
    }
    
    protected final void showStatus(String text) {
        SwingUtilities.invokeLater(new StatusTextTask(this, text));
    }
    
    protected final void showError(String text) {
        SwingUtilities.invokeLater(new DisplayErrorUpdater(this, text));
    }

    /**
     * The calibrate button is visible only while daylight harvesting is enabled, and the disabled
     * marker shows the opposite state.
     */
    final void syncDaylightControls(){
        if(daylightBox.isSelected()){
            daylightDisabledIcon.setVisible(false);
            daylightCalibrateButton.setVisible(true);
        }else{
            daylightDisabledIcon.setVisible(true);
            daylightCalibrateButton.setVisible(false);
        }
    
    }

    /**
     * Shows the sensitivity label and field only while smart energy is enabled. On enabling, it
     * replaces an empty or "0" sensitivity with the default "5", so the write path, which rejects
     * 0 for an enabled saver, gets a usable value.
     */
    final void syncSmartEnergyControls(){
        if(smartEnergyBox.isSelected()){
            smartDisabledIcon.setVisible(false);
            sensitivityLabel.setVisible(true);
            sensitivityField.setVisible(true);
            String selLabel = sensitivityField.getText();
            if(selLabel.equals("") || selLabel.equals("0")) sensitivityField.setText("5");
        }else{
            smartDisabledIcon.setVisible(true);
            sensitivityLabel.setVisible(false);
            sensitivityField.setVisible(false);
        }
    
    }
    
    /**
     * Accepts an integer from 0 to 100. A value outside that range shows an error and changes
     * nothing. A 0 unticks an enabled saver and a nonzero value ticks a disabled one; the
     * dependent controls are then resynced and the message is cleared. Non-integer text beeps and
     * shows the same error.
     */
    final void validateSensitivity(){
        try{
            int testVal = Integer.parseInt(sensitivityField.getText());
            if(testVal<0||testVal>100) {
                showError("Invalid Smart Energy Saving Sensitivity");
                return;
            }
            if(testVal==0&&smartEnergyBox.isSelected()) smartEnergyBox.setSelected(false);
            else if(!smartEnergyBox.isSelected()) smartEnergyBox.setSelected(true);
            syncSmartEnergyControls();
            showStatus("");
        }catch(Exception e){
            Toolkit.getDefaultToolkit().beep();
            showError("Invalid Smart Energy Saving Sensitivity");
        }
    
    }
    
    /**
     * Uses the same 0..32767 check, reformatting and width rule as updateVacancyTimer, one row
     * lower at design y 290. Zero shows the disabled marker and tooltip. Unlike the vacancy timer,
     * a zero here does not touch Occ. ON.
     */
    final void validateManualTimer(){
    try{
        int ws = UiConstants.scale;
        int manualTimer = parseDuration(manualTimerField.getText());
        if(manualTimer < 0 || manualTimer > 32767) {
            manualTimerField.selectAll();
            Toolkit.getDefaultToolkit().beep();
            return;
        }

        String text = formatDuration(manualTimer);
        if(text.length() > 6){
            manualTimerField.setBounds(ws*15/100, ws*290/100, ws*80/100, ws*20/100);
        }else{
            manualTimerField.setBounds(ws*25/100, ws*290/100, ws*60/100, ws*20/100);
        }


        manualTimerField.setText(text);
        if(manualTimer==0){
            manualTimerLabel.setToolTipText("<html>Manual Timer Off/Dim is Disabled.<br><strong>Note:</strong> This is commonly disabled when Vacancy OFF timer is used.<br>If this and Vacancy OFF timer are enabled the lights only Dim/OFF<br>when <strong>BOTH</strong> timers have timed-out.</html>");
            manualDisabledIcon.setVisible(true);
        }else{
            manualTimerLabel.setToolTipText("<html>Manual Timer Off/Dim is Enabled -Time-out after "+manualTimerField.getText()+"<br><strong>Note:</strong> If Vacancy OFF is also enabled the lights only Dim/OFF<br>when <strong>BOTH</strong> timers have timed-out.</html>");
            manualDisabledIcon.setVisible(false);
        }
    }catch(Exception e){
        Toolkit.getDefaultToolkit().beep();
    }
    }
    
    /**
     * Formats tenths as a number with one decimal and no unit, so 505 gives "50.5".
     * readDeviceSettings uses it for the two level fields, and parsePercent reads "50.5" back as
     * 505 because the percent sign is optional.
     */
    private static String formatDecimal(int centi) {
        String result;
        result = String.valueOf(centi/10) + '.' + Integer.toString(centi%10);
        return result;
    }

    /**
     * Reads the device in three commands, copies each value into the form and runs the matching
     * validator so the display and modes follow. Returns false on an empty or malformed reply and
     * keeps whatever earlier steps already filled in. Returns true on success and also when the
     * link is down; in that case the disconnected message is already shown, so the Retrieve
     * handler adds no second error.
     */
    final boolean readDeviceSettings() {
        // Reply lengths are checked against this value. Step 1 needs more than 31 characters,
        // enough for the 3-character prefix and seven 4-character fields ending at offset 31. Step
        // 2 uses 31 - 8 and step 3 uses 31 - 20.
        final int reqFieldLength = 31;
        final int deviceAddress = deviceLink.parseHex(deviceId);

        if (!deviceLink.connected) {
            showError(UiConstants.disconnectedText);
            return true;
        }

        setStatusStyle(UiConstants.connectingText);

        // Step 1: delay-before-off, auto-on level and sensitivity.
        String receivedDataString = deviceLink.sendCommand("RXI005A07", deviceAddress);
        // An empty reply ends the read with false before any field is touched.
        if (receivedDataString.length() == 0) {
            return false;
        }

        if (!receivedDataString.substring(0, 3).equals("RXI") || receivedDataString.length() <= reqFieldLength) {
            return false;
        }

        // The delay arrives as plain seconds and is written as a bare number so
        // validateDelayBeforeOff can reformat it; 60 becomes "1m 0s".
        int parsedValue = deviceLink.parseSigned16(receivedDataString.substring(3, 7));
        delayBeforeOffField.setText(String.valueOf(parsedValue));
        validateDelayBeforeOff();

        // The auto-on level is in tenths of a percent. A value of 500 is written as "50.0", and
        // syncAutoOnLevel turns it into "50.0%" and selects Partial ON.
        int autoOnRaw = deviceLink.parseSigned16(receivedDataString.substring(23, 27));
        autoOnLevelField.setText(formatDecimal(autoOnRaw));
        syncAutoOnLevel();

        // A nonzero sensitivity alone marks the saver enabled. syncSmartEnergyControls then shows
        // or hides the field to match.
        int sensitivityRaw = deviceLink.parseSigned16(receivedDataString.substring(27, 31));
        smartEnergyBox.setSelected(sensitivityRaw != 0);
        sensitivityField.setText(String.valueOf(sensitivityRaw));
        syncSmartEnergyControls();

        // Step 2: daylight, timers, smart-save level and auto-dim level.
        receivedDataString = deviceLink.sendCommand("RXI000B05", deviceAddress);
        if (receivedDataString.length() == 0) {
            return false;
        }

        // Step 2 fields are parsed only when the reply is longer than 23 characters, the prefix
        // plus five fields. A shorter nonempty reply skips them, and the method carries on to step
        // 3.
        if (receivedDataString.length() > reqFieldLength - 8) {
            parsedValue = deviceLink.parseSigned16(receivedDataString.substring(3, 7));
            daylightBox.setSelected(parsedValue != 0);
            syncDaylightControls();

            int manualTimer = deviceLink.parseSigned16(receivedDataString.substring(7, 11));
            // Values above 32767 are folded into the signed range, so 65535 becomes -1. The field
            // shows the magnitude.
            if (manualTimer > 32767) {
                manualTimer = manualTimer - 65536;
            }
            manualTimerField.setText(String.valueOf(Math.abs(manualTimer)));
            validateManualTimer();

            int vacancyTimer = deviceLink.parseSigned16(receivedDataString.substring(11, 15));
            if (vacancyTimer > 32767) {
                vacancyTimer = vacancyTimer - 65536;
            }
            vacancyTimeoutField.setText(String.valueOf(Math.abs(vacancyTimer)));
            updateVacancyTimer();
            // The sign of the vacancy value carries Occ. ON: a negative value enables it. This
            // matches the Update handler, which negates the time when the box is ticked.
            occupancyEnableBox.setSelected(vacancyTimer < 0);
            updateOccupancyIcon();

            // Clamped to 0..10 and kept only in the field, for the Update handler to send back.
            smartSaveLevel = deviceLink.parseSigned16(receivedDataString.substring(15, 19));
            if (smartSaveLevel <= 0) {
                smartSaveLevel = 0;
            }
            if (smartSaveLevel > 10) {
                smartSaveLevel = 10;
            }

            // The auto-dim level is clamped to 0..1000 tenths, that is 0% to 100%. syncOffMode
            // then derives the off mode from it and from the delay read in step 1.
            int autoDimLevel = deviceLink.parseSigned16(receivedDataString.substring(19, 23));
            if (autoDimLevel > 1000) {
                autoDimLevel = 1000;
            }
            if (autoDimLevel < 0) {
                autoDimLevel = 0;
            }
            autoDimLevelField.setText(formatDecimal(autoDimLevel));
            syncOffMode();
        }

        // Step 3: read auto fade-on / fade-off timings.
        receivedDataString = deviceLink.sendCommand("RXI000302", deviceAddress);
        // Step 3 needs a reply longer than 11 characters (the prefix plus two fields) that starts
        // with "RXI". The length test runs first, so a short reply never reaches substring.
        if (receivedDataString.length() <= reqFieldLength - 20 || !receivedDataString.substring(0, 3).equals("RXI")) {
            return false;
        }

        // Fade times arrive in hundredths and are formatted directly, so 300 shows as 3 seconds.
        // They are not passed through the fade validators.
        parsedValue = deviceLink.parseSigned16(receivedDataString.substring(3, 7));
        fadeOnTimeField.setText(formatSeconds(parsedValue));

        parsedValue = deviceLink.parseSigned16(receivedDataString.substring(7, 11));
        fadeOffTimeField.setText(formatSeconds(parsedValue));

        // On success the status line shows the device address after UiConstants.statusPrefix.
        showStatus(UiConstants.statusPrefix + "ID=" + deviceId);
        return true;
    }

    /**
     * Applies the on-mode combo. Index 1 (Partial ON) shows the level field, its label, the
     * push-button picture and its arrow, moves the user-set picture to design x 400 and uses the
     * partial icon. Index 0 hides those parts, moves the picture to x 310 and uses the fully-on
     * icon. The new icon is scaled to 48 design pixels.
     */
    final void updateOnMode() {
        boolean secondMode;
        secondMode = onModeCombo.getSelectedIndex()==1;
        autoOnLevelLabel.setVisible(secondMode);
        autoOnLevelField.setVisible(secondMode);
        pushButtonLabel.setVisible(secondMode);
        userSetArrow.setVisible(secondMode);

        ImageIcon iconImage;
        Image img;
        int ws = UiConstants.scale;
        if(secondMode){
            iconImage = loadIcon("resources/partialON.gif");
            userSetLabel.setLocation(ws*400/100,ws*70/100);
            // Reset to default if filed value = 100%
            if(parsePercent(autoOnLevelField.getText())==1000){
                autoOnLevelField.setText("50%");
                syncAutoOnLevel();
            }
            // Focus moves to the level field so the partial level can be typed at once.
            autoOnLevelField.requestFocus();
            autoOnLevelField.selectAll();
        }else{
            iconImage = loadIcon("resources/fullyON.gif");
            userSetLabel.setLocation(ws*310/100,ws*70/100);
        }
        img = iconImage.getImage();
        Image scaledImg = img.getScaledInstance(ws * 48 /100, ws * 48 /100, Image.SCALE_SMOOTH);
        partialOnLabel.setIcon(new ImageIcon(scaledImg));
    }

    /**
     * Applies the off-mode combo to the diagram. Index 2 (Partial OFF) hides the delay and
     * fully-off parts, shows the dim field, labels the stay-dim level and returns early with its
     * own icon and tooltip. Index 1 (Single-stage) hides the delay and the middle picture and
     * moves the fully-off picture to design x 210. Index 0 (Dual-stage) shows them, moves the
     * picture to x 400 and gives a zero delay a one-minute default. Both full-off modes end with
     * the temporary-dim picture and a red label.
     */
    final void updateOffMode() {
        ImageIcon iconImage;
        Image img;
        int ws = UiConstants.scale;
        int level;
        boolean partMode = offModeCombo.getSelectedIndex() == 2;
        try {
            delayBeforeOffLabel.setVisible(!partMode);
            delayBeforeOffField.setVisible(!partMode);
            vacancyArrow.setVisible(!partMode);
            fullOffArrow.setVisible(!partMode);
            fullyOffLabel.setVisible(!partMode);
            autoDimLevelField.setVisible(partMode);
            partialOffLabel.setVisible(true);

            level = parsePercent(autoDimLevelField.getText());
            
            if (partMode) {
                // A partial mode with a zero dim level gets a default of 100 tenths, so the label
                // reads "@10%" and the field reads "10.0%".
                if (level == 0) {
                    level = 100;
                }
                
                autoDimLabel.setForeground(new Color(0, 150, 0));
                autoDimLabel.setText("<html><center>Stay DIM<br>@" + String.valueOf(level / 10) + "%</center></html>");
                
                iconImage = loadIcon("resources/partialOff.gif");
                img = iconImage.getImage();
                Image scaledImg = img.getScaledInstance(ws * 50 / 100, ws * 60 / 100, Image.SCALE_SMOOTH);
                partialOffLabel.setIcon(new ImageIcon(scaledImg));

                partialOffLabel.setToolTipText("<html>Lights dim down to this brightness<br>and stay indefinitely at this brightness level.</html>");

                autoDimLevelField.setText(formatPercent(level));
                return;
            } else if(offModeCombo.getSelectedIndex() == 1) { //single stage
                delayBeforeOffLabel.setVisible(false);
                delayBeforeOffField.setVisible(false);
                partialOffLabel.setVisible(false);
                vacancyArrow.setVisible(false);
                fullOffArrow.setVisible(false);
                fullyOffLabel.setLocation(ws*210/100, ws*210/100);
            }else{
                delayBeforeOffLabel.setVisible(true);
                delayBeforeOffField.setVisible(true);
                // Only an exact zero is replaced with "1m". Unparsable text parses to -1 and is
                // left for the Update handler to reject.
                if(parseDuration(delayBeforeOffField.getText())==0)
                     delayBeforeOffField.setText("1m");
                partialOffLabel.setVisible(true);

                vacancyArrow.setVisible(true);
                fullOffArrow.setVisible(true);
                fullyOffLabel.setLocation(ws*400/100, ws*210/100);
            }
            
            autoDimLabel.setForeground(Color.red);
            autoDimLabel.setText("<html><center>Auto-Dim<br>Min.</center></html>");

            iconImage = loadIcon("resources/tempPartialOff.gif");
            img = iconImage.getImage();
            Image scaledImg = img.getScaledInstance(ws * 50 / 100, ws * 70 / 100, Image.SCALE_SMOOTH);
            partialOffLabel.setIcon(new ImageIcon(scaledImg));

            partialOffLabel.setToolTipText("<html>Lights temporary dim down to \"Auto-DIM Min.\" <br>value defined in the \"Advanced Config.\"</html>");

            autoDimLevelField.setToolTipText("<html>=0% - means the lights are to be turned OFF completely.<br>&gt;0% - means lights will dim to this level<br>&nbsp;&nbsp;&nbsp;&nbsp;and then stay at this level indefinitly.</html>");
            
        } catch (Exception e) {
            Toolkit.getDefaultToolkit().beep();
        }
        return;
    }

    void daylightCalibrateButtonMouseEntered(MouseEvent event) {
        daylightCalibrateButton.setIcon(daylightCalibrateHoverIcon);
    }

    void daylightCalibrateButtonMouseExited(MouseEvent event) {
        daylightCalibrateButton.setIcon(daylightCalibrateIcon);
    }

    /**
     * Asks for confirmation, then runs calibration on its own DaylightCalibrationThread so the
     * event thread is not held. The confirmed flag is read once the dialog's setVisible returns.
     */
    void daylightCalibrateButtonActionPerformed(ActionEvent event) {
        ConfirmDialog confirmDialog = new ConfirmDialog(owner, true);
        confirmDialog.setTitle("Auto Settings of PID Parameters");
        confirmDialog.messageLabel.setText("Proceed to Calibrate Daylight Harvesting?");
        confirmDialog.detailLabel.setText("(Please ensure that luminaires are wired)");
        confirmDialog.setLocationRelativeTo(owner);
        confirmDialog.setVisible(true);
        if (confirmDialog.confirmed) {
            DaylightCalibrationThread calibrationThread = new DaylightCalibrationThread(this);
            calibrationThread.start();
        }
    }

    /**
     * Enter and focus loss both validate, so the value is normalised however the user leaves the
     * field. Focus gain selects the text for overtyping.
     */
    void manualTimerFieldActionPerformed(ActionEvent event) {
        validateManualTimer();
    }

    void manualTimerFieldFocusGained(FocusEvent event) {
        manualTimerField.selectAll();
    }

    void manualTimerFieldFocusLost(FocusEvent event) {
        validateManualTimer();
    }

    void manualTimerFieldKeyReleased(KeyEvent event) {
    }

    /**
     * The vacancy field follows the same pattern, but a zero entered here also unticks Occ. ON
     * through updateVacancyTimer.
     */
    void vacancyTimeoutFieldActionPerformed(ActionEvent event) {
        updateVacancyTimer();
    }

    void vacancyTimeoutFieldFocusGained(FocusEvent event) {
        vacancyTimeoutField.selectAll();
    }

    void vacancyTimeoutFieldFocusLost(FocusEvent event) {
        updateVacancyTimer();
    }

    void vacancyTimeoutFieldKeyReleased(KeyEvent event) {
    }

    void manualTimerLabelMouseEntered(MouseEvent event) {
    }

    /**
     * Clicking a picture label moves focus into the related field with its text selected.
     */
    void manualTimerLabelMouseClicked(MouseEvent event) {
        manualTimerField.requestFocus();
        manualTimerField.selectAll();
    }

    void partialOffLabelMouseEntered(MouseEvent event) {
    }

    void partialOffLabelMouseClicked(MouseEvent event) {
        autoDimLevelField.requestFocus();
        autoDimLevelField.selectAll();
    }

    /**
     * Ticking Occ. ON while the vacancy time-out is zero or unparsable shows a modal notice and
     * unticks the box again. Occupancy turn-on cannot be enabled from the checkbox without a
     * positive vacancy time.
     */
    void occupancyEnableBoxActionPerformed(ActionEvent event) {
        int vacancyTime = parseDuration(vacancyTimeoutField.getText());
        // Occupancy ON requires an enabled vacancy timer.
        if (vacancyTime <= 0) {
            MessageDialog messageDialog = new MessageDialog(owner, "Occupancy ON Condition Not Met", "Occ ON can only be enabled",
                    "when Vacancy OFF/DIM timer is first enabled.");
            messageDialog.setModal(true);
            messageDialog.setVisible(true);
            occupancyEnableBox.setSelected(false);
            return;
        }
        updateOccupancyIcon();
    }

    void vacancyTimerLabelMouseEntered(MouseEvent event) {
    }

    void vacancyTimerLabelMouseClicked(MouseEvent event) {
        vacancyTimeoutField.requestFocus();
        vacancyTimeoutField.selectAll();
    }

    /**
     * Enter or focus loss on the dim level re-derives the off mode through syncOffMode. Typing 15
     * switches to Partial OFF, and typing 0 switches to one of the full-off modes.
     */
    void autoDimLevelFieldActionPerformed(ActionEvent event) {
        syncOffMode();
    }

    void autoDimLevelFieldFocusGained(FocusEvent event) {
        autoDimLevelField.selectAll();
    }

    void autoDimLevelFieldFocusLost(FocusEvent event) {
        syncOffMode();
    }

    void autoDimLevelFieldKeyReleased(KeyEvent event) {
    }

    void delayBeforeOffLabelMouseEntered(MouseEvent event) {
    }

    void delayBeforeOffLabelMouseClicked(MouseEvent event) {
        delayBeforeOffField.requestFocus();
        delayBeforeOffField.selectAll();
    }

    /**
     * This only reformats the value. Unlike editing the dim field, editing the delay does not
     * re-derive the off mode.
     */
    void delayBeforeOffFieldActionPerformed(ActionEvent event) {
        validateDelayBeforeOff();
    }

    void delayBeforeOffFieldFocusGained(FocusEvent event) {
        delayBeforeOffField.selectAll();
    }

    void delayBeforeOffFieldFocusLost(FocusEvent event) {
        validateDelayBeforeOff();
    }

    void delayBeforeOffFieldKeyReleased(KeyEvent event) {
    }

    void fadeOnLabelMouseEntered(MouseEvent event) {
    }

    void fadeOnLabelMouseClicked(MouseEvent event) {
        fadeOnTimeField.requestFocus();
        fadeOnTimeField.selectAll();
    }

    void fadeOnTimeFieldActionPerformed(ActionEvent event) {
        validateFadeOnTime();
    }

    void fadeOnTimeFieldFocusGained(FocusEvent event) {
        fadeOnTimeField.selectAll();
    }

    void fadeOnTimeFieldFocusLost(FocusEvent event) {
        validateFadeOnTime();
    }

    void partialOnLabelMouseEntered(MouseEvent event) {
    }

    void partialOnLabelMouseClicked(MouseEvent event) {
        autoOnLevelField.requestFocus();
        autoOnLevelField.selectAll();
    }

    /**
     * Enter re-derives the on mode from the typed level through syncAutoOnLevel, so typing 100
     * selects Fully ON.
     */
    void autoOnLevelFieldActionPerformed(ActionEvent event) {
        syncAutoOnLevel();
    }

    void autoOnLevelFieldFocusGained(FocusEvent event) {
        autoOnLevelField.selectAll();
    }

    void autoOnLevelFieldKeyReleased(KeyEvent event) {
    }

    void fadeOffLabelMouseEntered(MouseEvent event) {
    }

    void fadeOffLabelMouseClicked(MouseEvent event) {
        fadeOffTimeField.requestFocus();
        fadeOffTimeField.selectAll();
    }

    void fadeOffTimeFieldActionPerformed(ActionEvent event) {
        validateFadeOffTime();
    }

    void fadeOffTimeFieldFocusGained(FocusEvent event) {
        fadeOffTimeField.selectAll();
    }

    void fadeOffTimeFieldFocusLost(FocusEvent event) {
        validateFadeOffTime();
    }

    void daylightBoxActionPerformed(ActionEvent event) {
        syncDaylightControls();
    }

    /**
     * Enabling through the checkbox restores a sensitivity of 5 when the field is empty or 0.
     */
    void smartEnergyBoxActionPerformed(ActionEvent event) {
        syncSmartEnergyControls();
    }

    /**
     * Creates the setup dialog once, placed 30 by 50 design pixels inside the config dialog's
     * corner. Later clicks reuse it at its current position, resize it to 460 by 390 design pixels
     * and pass the current address, which Change ID may have altered.
     */
    void setupButtonActionPerformed(ActionEvent event) {
        if (advancedDialog == null) {
            advancedDialog = new DeviceSetupDialog(owner, mainWindow, deviceIndex, true);
            advancedDialog.setLocation(mainWindow.configDialog.getX() + 30 * UiConstants.scale / 100,
                    mainWindow.configDialog.getY() + 50 * UiConstants.scale / 100);
        }
        advancedDialog.setSize(460 * UiConstants.scale / 100, 390 * UiConstants.scale / 100);
        advancedDialog.setDevice(deviceId, deviceIndex);
        advancedDialog.setVisible(true);
    }

    /**
     * Hides this panel and then the config dialog that hosts it.
     */
    void closeButtonActionPerformed(ActionEvent event) {
        setVisible(false);
        mainWindow.configDialog.setVisible(false);
    }

    /**
     * Enter and focus loss both run validateSensitivity, which can also tick or untick the smart
     * energy checkbox.
     */
    void sensitivityFieldActionPerformed(ActionEvent event) {
        validateSensitivity();
    }

    void sensitivityFieldFocusLost(FocusEvent event) {
        validateSensitivity();
    }

    /**
     * Opens the address dialog for the current device, offset below and to the right of this
     * panel, and moves a negative position to 10. If it closes with a new nonzero address, that
     * address, formatted by toHex2, replaces the old one on the device icon, in column 1 of the
     * device table, in this panel and in the quick-setup and advanced panels, and Main.loaded is
     * set. A zero or unchanged result leaves everything as it was. setRunFlag is set before the
     * dialog and cleared afterwards on both paths.
     */
    void changeIdButtonActionPerformed(ActionEvent event) {
        mainWindow.setRunFlag(true);
        calibrationDialog = new DeviceAddressDialog(owner, deviceLink.usbMode, deviceLink, deviceLink.parseHex(deviceId));
        int dialogX = self.getX() + 40 * UiConstants.scale / 100;
        if (dialogX < 0) {
            dialogX = 10;
        }
        int dialogY = self.getY() + 80 * UiConstants.scale / 100;
        if (dialogY < 0) {
            dialogY = 10;
        }
        calibrationDialog.setLocation(dialogX, dialogY);
        calibrationDialog.setVisible(true);
        int newAddress = calibrationDialog.selectedValue;
        if (newAddress != deviceLink.parseHex(deviceId) && newAddress != 0) {
            IconButton deviceIcon = mainWindow.deviceIcons[deviceIndex];
            deviceIcon.setCaption(deviceLink.toHex2(newAddress));
            mainWindow.deviceIcons[deviceIndex].repaint();
            JTable deviceTable = mainWindow.deviceTable;
            deviceTable.setValueAt(deviceLink.toHex2(newAddress), deviceIndex, 1);
            mainWindow.repaint();
            deviceId = deviceLink.toHex2(newAddress);
            setDevice(deviceId, deviceIndex);
            mainWindow.quickSetupPanel.deviceId = deviceId;
            mainWindow.advancedConfigPanel.deviceId = deviceId;
            Main.loaded = true;
        }
        mainWindow.setRunFlag(false);
    }

    /**
     * readDeviceSettings returns true when disconnected, after showing its own message, so this
     * error appears only for a failed read on a live link.
     */
    void retrieveButtonActionPerformed(ActionEvent event) {
        if (!readDeviceSettings()) {
            showError("Error reading from device ID=" + deviceId);
        }
    }

    /**
     * Writes the form to the device. The mode combos first force the field values they imply, then
     * the user is asked to confirm and the delay and timers are range-checked. The settings then
     * go out in five write commands and a store command, whose reply must echo the command's first
     * two characters. The fade times, sensitivity and dim level are checked between writes.
     */
    void updateButtonActionPerformed(ActionEvent event) {
        // Fully ON is sent as a 100% auto-on level, because "100" parses to 1000 tenths.
        if (onModeCombo.getSelectedIndex() == 0) {
            autoOnLevelField.setText("100");
        }
        // Both full-off modes send a 0% dim level, and Single-stage also sends a zero delay. These
        // field changes are made before the confirmation, so they stay even if the user cancels.
        if (offModeCombo.getSelectedIndex() == 0) {
            autoDimLevelField.setText("0");
        } else if (offModeCombo.getSelectedIndex() == 1) {
            autoDimLevelField.setText("0");
            delayBeforeOffField.setText("0");
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(owner);
        confirmDialog.setLocationRelativeTo(owner);
        confirmDialog.setModal(true);
        confirmDialog.messageLabel.setText("Write new parameters to the Device?");
        confirmDialog.setVisible(true);
        if (!confirmDialog.confirmed) {
            return;
        }

        int deviceAddress = deviceLink.parseHex(deviceId);
        // Each of the three times must fit in 0..32767 seconds. Parse failures give -1 and are
        // rejected here.
        int delayBeforeOff = parseDuration(delayBeforeOffField.getText());
        if (delayBeforeOff < 0 || delayBeforeOff > 32767) {
            showError("Delay Before OFF is invalid");
            return;
        }
        int manualTimer = parseDuration(manualTimerField.getText());
        if (manualTimer < 0 || manualTimer > 32767) {
            showError("Timer OFF/DIM Delay is invalid");
            return;
        }
        int vacancyTimer = parseDuration(vacancyTimeoutField.getText());
        if (vacancyTimer < 0 || vacancyTimer > 32767) {
            showError("Vacancy OFF/DIM Delay is invalid");
            return;
        }
        // The delay and timer fields are checked before this first write. A later validation
        // failure returns after earlier writes were already sent, and nothing is rolled back.
        String reply = deviceLink.sendCommand("WXI00BE010000", deviceAddress);
        if (reply.length() == 0) {
            showError("Error writing to device ID=" + deviceId);
            return;
        }

        String command = "WXI005A01" + deviceLink.toHex4(delayBeforeOff);
        reply = deviceLink.sendCommand(command, deviceAddress);
        if (reply.length() == 0) {
            showError("Error writing to device ID=" + deviceId);
            return;
        }

        // Both fade times must be 1..1000 hundredths. They are appended to one command in order,
        // fade-on then fade-off.
        command = "WXI000302";
        int fadeOnTime = parseSeconds(fadeOnTimeField.getText());
        if (fadeOnTime <= 0 || fadeOnTime > 1000) {
            Toolkit.getDefaultToolkit().beep();
            showError("Invalid Fade-ON Time value");
            return;
        }
        command = command + deviceLink.toHex4(fadeOnTime);
        int fadeOffTime = parseSeconds(fadeOffTimeField.getText());
        if (fadeOffTime <= 0 || fadeOffTime > 1000) {
            Toolkit.getDefaultToolkit().beep();
            showError("Invalid Fade-OFF Time value");
            return;
        }
        command = command + deviceLink.toHex4(fadeOffTime);
        reply = deviceLink.sendCommand(command, deviceAddress);
        if (reply.length() == 0) {
            showError("Error writing to device ID=" + deviceId);
            return;
        }

        command = "WXI005F02";
        int autoOnLevel;
        try {
            autoOnLevel = parsePercent(autoOnLevelField.getText());
            // parsePercent returns -1 rather than throwing, so an unparsable or zero level is sent
            // as 1000 tenths, the full level.
            if (autoOnLevel <= 0) {
                autoOnLevel = 1000;
            }
        } catch (Exception e) {
            showError("Auto ON Brightness is Invalid");
            return;
        }
        command = command + deviceLink.toHex4(autoOnLevel);
        int sensitivity;
        try {
            // A disabled saver sends sensitivity 0. An enabled saver needs an integer from 1 to
            // 100.
            if (!smartEnergyBox.isSelected()) {
                sensitivity = 0;
            } else {
                sensitivity = Integer.parseInt(sensitivityField.getText());
                if (sensitivity <= 0 || sensitivity > 100) {
                    showError("Smart Saving ENABLED. Sensitivity must be: 1-10");
                    return;
                }
            }
        } catch (Exception e) {
            showError("Smart Saving Sensitivity is invalid");
            return;
        }
        command = command + deviceLink.toHex4(sensitivity);
        deviceLink.sendCommand(command, deviceAddress);

        // This command packs five values in the order that step 2 of readDeviceSettings reads
        // them: the daylight flag as a fixed four-character value, the manual timer, the vacancy
        // timer, the smart-save level and the auto-dim level.
        command = "WXI000B05";
        if (daylightBox.isSelected()) {
            command = command + "55AA";
        } else {
            command = command + "0000";
        }
        command = command + deviceLink.toHex4(manualTimer);
        // A negative vacancy time marks occupancy ON as enabled.
        if (occupancyEnableBox.isSelected()) {
            // Taking Math.abs first makes the sign depend only on the checkbox. A time of 600 with
            // Occ. ON ticked is sent as -600, which readDeviceSettings reads back as ticked with
            // 600 shown.
            vacancyTimer = -1 * Math.abs(vacancyTimer);
        }
        command = command + deviceLink.toHex4(vacancyTimer);
        // smartSaveLevel is whatever the last read stored; it has no field on screen and stays 0
        // until a read stores a value.
        command = command + deviceLink.toHex4(smartSaveLevel);
        int autoDimLevel = parsePercent(autoDimLevelField.getText());
        // A dim level of 0 means fully off, and 1000 tenths is 100%.
        if (autoDimLevel < 0 || autoDimLevel > 1000) {
            showError("Auto DIM Light Level is invalid");
            return;
        }
        command = command + deviceLink.toHex4(autoDimLevel);
        deviceLink.sendCommand(command, deviceAddress);

        String storeCommand = "Wb0413FF";
        reply = deviceLink.sendCommand(storeCommand, deviceAddress);
        // The store reply must be nonempty and start with the same two characters as the store
        // command. Otherwise the write is reported as failed.
        if (reply == null || reply.length() == 0
                || !reply.substring(0, 2).equals(storeCommand.substring(0, 2))) {
            showError("Error writing to Device");
            return;
        }
        deviceLink.verifyDailyKey(deviceId);
        showStatus("Parameters written to device");
        // The saved notice is queued with invokeLater, so it appears after this handler and the
        // status update finish.
        SwingUtilities.invokeLater(new BasicSettingsSavedDialogTask(this));
    }

    void onModeComboActionPerformed(ActionEvent event) {
        updateOnMode();
    }

    /**
     * Switching a combo applies its layout without changing the level fields. The field values a
     * mode implies are forced only at Update time.
     */
    void offModeComboActionPerformed(ActionEvent event) {
        updateOffMode();
    }

/**
 * Creates every child at design size for scale 100, wires each child to its listener object and
 * sets the default texts that the constructor's validators later normalise. captureLayout and
 * applyScale walk getComponents() by index, so the order in which children are added here matters.
 */
private void initComponents() {
        new JLabel();
        daylightCalibrateButton = new JButton();
        occupancyDisabledIcon = new JLabel();
        occupancyIconLabel = new JLabel();
        userSetLabel = new JLabel();
        dualArrowLabel = new JLabel();
        vacancyArrow = new JLabel();
        fullyOffLabel = new JLabel();
        manualTimerField = new JTextField();
        vacancyTimeoutField = new JTextField();
        manualDisabledIcon = new JLabel();
        manualTimerLabel = new JLabel();
        autoOnLevelLabel = new JLabel();
        autoDimLabel = new JLabel();
        partialOffLabel = new JLabel();
        occupancyEnableBox = new JCheckBox();
        vacancyDisabledIcon = new JLabel();
        vacancyTimerLabel = new JLabel();
        autoDimLevelField = new JTextField();
        delayBeforeOffLabel = new JLabel();
        delayBeforeOffField = new JTextField();
        fadeOnLabel = new JLabel();
        fadeOnTimeField = new JTextField();
        fadeOnArrow = new JLabel();
        pushButtonLabel = new JLabel();
        partialOnLabel = new JLabel();
        autoOnLevelField = new JTextField();
        fadeOffLabel = new JLabel();
        fadeOffTimeField = new JTextField();
        separatorBottom = new JSeparator();
        daylightDisabledIcon = new JLabel();
        daylightIconLabel = new JLabel();
        daylightBox = new JCheckBox();
        smartEnergyBox = new JCheckBox();
        smartDisabledIcon = new JLabel();
        smartEnergyLabel = new JLabel();
        setupButton = new JButton();
        closeButton = new JButton();
        messageLabel = new JLabel();
        separatorTop = new JSeparator();
        occupancyArrow = new JLabel();
        manualArrow = new JLabel();
        userSetArrow = new JLabel();
        fadeOffArrow = new JLabel();
        fullOffArrow = new JLabel();
        sensitivityField = new JTextField();
        sensitivityLabel = new JLabel();
        autoOnHeader = new JLabel();
        autoOffHeader = new JLabel();
        changeIdButton = new JButton();
        retrieveButton = new JButton();
        updateButton = new JButton();
        deviceIdLabel = new JLabel();
        separatorMiddle = new JSeparator();
        onModeCombo = new JComboBox();
        offModeCombo = new JComboBox();
        separatorLower = new JSeparator();

        //======== this ========
        setBackground(new Color(255, 255, 255));
        // With a null layout, positions come only from setBounds, which is why applyScale can
        // rescale by multiplying the stored bounds.
        setLayout(null);

        //---- daylightCalibrateButton ----
        daylightCalibrateButton.setToolTipText("Click to tune the light to find the optimum PID settings");
        daylightCalibrateButton.setActionCommand("<html><cente");
        daylightCalibrateButton.setBorderPainted(false);
        daylightCalibrateButton.setContentAreaFilled(false);
        daylightCalibrateButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        daylightCalibrateButton.setFocusPainted(false);
        daylightCalibrateButton.setFocusable(false);
        daylightCalibrateButton.setRequestFocusEnabled(false);
        daylightCalibrateButton.addMouseListener(new DaylightCalibrateMouseAdapter(this));
        daylightCalibrateButton.addActionListener(new DaylightCalibrateActionListener(this));
        addComponent(daylightCalibrateButton);
        daylightCalibrateButton.setBounds(280, 330, 60, 50);
        addComponent(occupancyDisabledIcon);
        occupancyDisabledIcon.setBounds(60, 100, 16, 16);

        //---- occupancyIconLabel ----
        occupancyIconLabel.setHorizontalAlignment(SwingConstants.LEFT);
        occupancyIconLabel.setLabelFor(occupancyEnableBox);
        occupancyIconLabel.setText("<html>OccOn Pic</html> ");
        addComponent(occupancyIconLabel);
        occupancyIconLabel.setBounds(30, 70, 50, 50);

        //---- userSetLabel ----
        userSetLabel.setText("<html>User-Set</html>");
        userSetLabel.setToolTipText("<html>Lights fully brightened to the last brightness<br>\n set by the user via push button or software.</html>");
        userSetLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        addComponent(userSetLabel);
        userSetLabel.setBounds(390, 70, 60, 70);

        //---- dualArrowLabel ----
        dualArrowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dualArrowLabel.setText("-");
        addComponent(dualArrowLabel);
        dualArrowLabel.setBounds(80, 200, 40, 70);

        //---- vacancyArrow ----
        vacancyArrow.setHorizontalAlignment(SwingConstants.CENTER);
        vacancyArrow.setText("-");
        addComponent(vacancyArrow);
        vacancyArrow.setBounds(260, 240, 40, 14);

        //---- fullyOffLabel ----
        fullyOffLabel.setText("<html>Fully Off Pic</html>");
        addComponent(fullyOffLabel);
        fullyOffLabel.setBounds(390, 210, 60, 80);

        //---- manualTimerField ----
        manualTimerField.setBackground(new Color(153, 255, 153));
        manualTimerField.setFont(new Font("Tahoma", Font.BOLD, 12));
        manualTimerField.setHorizontalAlignment(SwingConstants.CENTER);
        manualTimerField.setText("0");
        manualTimerField.setToolTipText("<html>0=Disabled. 1-32767s (9 h 6m 7s) max.<html>");
        manualTimerField.setCaretColor(new Color(51, 51, 51));
        manualTimerField.addActionListener(new ManualTimerActionListener(this));
        manualTimerField.addFocusListener(new ManualTimerFocusAdapter(this));
        manualTimerField.addKeyListener(new ManualTimerKeyAdapter(this));
        addComponent(manualTimerField);
        manualTimerField.setBounds(25, 290, 60, 20);

        //---- vacancyTimeoutField ----
        vacancyTimeoutField.setBackground(new Color(153, 255, 153));
        vacancyTimeoutField.setFont(new Font("Tahoma", Font.BOLD, 12));
        vacancyTimeoutField.setHorizontalAlignment(SwingConstants.CENTER);
        vacancyTimeoutField.setText("600");
        vacancyTimeoutField.setToolTipText("<html>0=Disabled. 1-32767s (9 h 6m 7s) max.<html>");
        vacancyTimeoutField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        vacancyTimeoutField.addActionListener(new VacancyTimeoutActionListener(this));
        vacancyTimeoutField.addFocusListener(new VacancyTimeoutFocusListener(this));
        vacancyTimeoutField.addKeyListener(new VacancyTimeoutKeyListener(this));
        addComponent(vacancyTimeoutField);
        vacancyTimeoutField.setBounds(25, 210, 60, 20);
        addComponent(manualDisabledIcon);
        manualDisabledIcon.setBounds(60, 270, 16, 16);

        //---- manualTimerLabel ----
        manualTimerLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        manualTimerLabel.setText("<html>Timer Timeout</html>\n");
        manualTimerLabel.setToolTipText("<html>If enabled, manually turn ON the light will<br>\nactivate a fixed period \"Manual Timer\". When <br>\nboth Manual Timer and Vacancy Timer have<br>\ntime-out the lights will be dimmed or turned OFF.\n</html>");
        manualTimerLabel.addMouseListener(new ManualTimerMouseListener(this));
        addComponent(manualTimerLabel);
        manualTimerLabel.setBounds(30, 240, 50, 50);

        //---- autoOnLevelLabel ----
        autoOnLevelLabel.setForeground(new Color(255, 0, 0));
        autoOnLevelLabel.setHorizontalAlignment(SwingConstants.CENTER);
        autoOnLevelLabel.setText("<html><center>&le;50%</center></html>");
        addComponent(autoOnLevelLabel);
        autoOnLevelLabel.setBounds(210, 90, 50, 30);

        //---- autoDimLabel ----
        autoDimLabel.setForeground(new Color(0, 150, 0));
        autoDimLabel.setHorizontalAlignment(SwingConstants.CENTER);
        autoDimLabel.setText("<html><center>Stay ON<br>@15%</center></html>");
        addComponent(autoDimLabel);
        autoDimLabel.setBounds(210, 235, 50, 28);

        //---- partialOffLabel ----
        partialOffLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        partialOffLabel.setText("<html>Partial Off</html>");
        partialOffLabel.setVerticalAlignment(SwingConstants.TOP);
        partialOffLabel.addMouseListener(new PartialOffMouseListener(this));
        addComponent(partialOffLabel);
        partialOffLabel.setBounds(210, 210, 50, 70);

        //---- occupancyEnableBox ----
        occupancyEnableBox.setBackground(new Color(255, 255, 255));
        occupancyEnableBox.setFont(new Font("Tahoma", Font.BOLD, 12));
        // Occ. ON starts ticked with a 600-second vacancy time, which satisfies the rule that
        // occupancy needs an enabled vacancy timer.
        occupancyEnableBox.setSelected(true);
        occupancyEnableBox.setText("Occ. ON");
        occupancyEnableBox.setToolTipText("<html>When selected, lights are<br>\nautomatically turned ON when<br>\noccupancy sensor detects people.</html>");
        occupancyEnableBox.setOpaque(false);
        occupancyEnableBox.addActionListener(new OccupancyEnableActionListener(this));
        addComponent(occupancyEnableBox);
        occupancyEnableBox.setBounds(20, 120, 80, 20);
        addComponent(vacancyDisabledIcon);
        vacancyDisabledIcon.setBounds(60, 190, 16, 16);

        //---- vacancyTimerLabel ----
        vacancyTimerLabel.setHorizontalAlignment(SwingConstants.LEFT);
        vacancyTimerLabel.setText("<html>Auto-Dim Timeout</html>\n");
        vacancyTimerLabel.setToolTipText("Vacancy Auto-Dim");
        vacancyTimerLabel.addMouseListener(new VacancyTimerMouseListener(this));
        addComponent(vacancyTimerLabel);
        vacancyTimerLabel.setBounds(30, 160, 50, 50);

        //---- autoDimLevelField ----
        autoDimLevelField.setBackground(new Color(153, 255, 153));
        autoDimLevelField.setFont(new Font("Tahoma", Font.BOLD, 12));
        autoDimLevelField.setHorizontalAlignment(SwingConstants.CENTER);
        // The dim level starts at 0 and the delay at 60, so syncOffMode resolves to Dual-stage
        // when it runs in design-mode setVisible.
        autoDimLevelField.setText("0");
        autoDimLevelField.setToolTipText("<html>Light level to dim to when both Vacancy Auto-Dim<br>\nand Timer Auto-Dim countdowns have expired.<br>\n\n<p>When set to 0% the lights to be turned OFF after<br>\n\"Dual Stage Auto-OFF\" sequence is complete.</html>");
        autoDimLevelField.addActionListener(new AutoDimLevelActionListener(this));
        autoDimLevelField.addFocusListener(new AutoDimLevelFocusListener(this));
        autoDimLevelField.addKeyListener(new AutoDimLevelKeyListener(this));
        addComponent(autoDimLevelField);
        autoDimLevelField.setBounds(205, 270, 60, 21);

        //---- delayBeforeOffLabel ----
        delayBeforeOffLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        delayBeforeOffLabel.setText("<html>Delay Before Off</html>");
        delayBeforeOffLabel.setToolTipText("<html>The ALEC special \"Dual-Stage Auto-OFF\" feature<br> \n first dim the lights to the system minimum brightness,<br>\nwait for \"Delay-before-OFF\" timer to expire and turn OFF<br>\n the lights completely. </html>");
        delayBeforeOffLabel.addMouseListener(new DelayBeforeOffMouseListener(this));
        addComponent(delayBeforeOffLabel);
        delayBeforeOffLabel.setBounds(300, 210, 50, 60);

        //---- delayBeforeOffField ----
        delayBeforeOffField.setBackground(new Color(153, 255, 153));
        delayBeforeOffField.setFont(new Font("Tahoma", Font.BOLD, 12));
        delayBeforeOffField.setHorizontalAlignment(SwingConstants.CENTER);
        delayBeforeOffField.setText("60");
        delayBeforeOffField.setToolTipText("<html>\"Delay-Before-Off\" timer set value.</html>");
        delayBeforeOffField.addActionListener(new DelayBeforeOffActionHandler(this));
        delayBeforeOffField.addFocusListener(new DelayBeforeOffFocusHandler(this));
        delayBeforeOffField.addKeyListener(new DelayBeforeOffKeyHandler(this));
        addComponent(delayBeforeOffField);
        delayBeforeOffField.setBounds(295, 270, 60, 21);

        //---- fadeOnLabel ----
        fadeOnLabel.setText("<html>Fade On Pic</html>");
        fadeOnLabel.setToolTipText("<html>Time it takes to brighten from Min. to Max. brightness.<br>\nUsed by both Manual-ON and Auto-ON processes.\n</html>\n");
        fadeOnLabel.addMouseListener(new FadeOnMouseHandler(this));
        addComponent(fadeOnLabel);
        fadeOnLabel.setBounds(120, 70, 50, 50);

        //---- fadeOnTimeField ----
        fadeOnTimeField.setBackground(new Color(153, 255, 153));
        fadeOnTimeField.setFont(new Font("Tahoma", Font.BOLD, 12));
        fadeOnTimeField.setHorizontalAlignment(SwingConstants.CENTER);
        // Default fade times are 3 and 7 seconds, inside the 0.01 to 10.00 second range the
        // validators accept.
        fadeOnTimeField.setText("3.00");
        fadeOnTimeField.setToolTipText("<html>0.01 to 10.00s</html>\n");
        fadeOnTimeField.addActionListener(new FadeOnTimeActionHandler(this));
        fadeOnTimeField.addFocusListener(new FadeOnTimeFocusHandler(this));
        addComponent(fadeOnTimeField);
        fadeOnTimeField.setBounds(115, 120, 60, 21);

        //---- fadeOnArrow ----
        fadeOnArrow.setHorizontalAlignment(SwingConstants.CENTER);
        fadeOnArrow.setText("-");
        addComponent(fadeOnArrow);
        fadeOnArrow.setBounds(80, 90, 40, 14);

        //---- pushButtonLabel ----
        pushButtonLabel.setHorizontalAlignment(SwingConstants.CENTER);
        pushButtonLabel.setText("<html><center>Push Button</center></html>");
        pushButtonLabel.setToolTipText("<html>Manually Press Push Button Once to let lights<br>brighten to full user-set brightness</html>");
        pushButtonLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        addComponent(pushButtonLabel);
        pushButtonLabel.setBounds(300, 70, 50, 70);

        //---- partialOnLabel ----
        partialOnLabel.setHorizontalAlignment(SwingConstants.LEFT);
        partialOnLabel.setText("<html><ce");
        partialOnLabel.addMouseListener(new PartialOnMouseHandler(this));
        addComponent(partialOnLabel);
        partialOnLabel.setBounds(210, 70, 50, 50);

        //---- autoOnLevelField ----
        autoOnLevelField.setBackground(new Color(153, 255, 153));
        autoOnLevelField.setFont(new Font("Tahoma", Font.BOLD, 12));
        autoOnLevelField.setHorizontalAlignment(SwingConstants.CENTER);
        // The default auto-on level is 50%, which syncAutoOnLevel maps to Partial ON when it runs.
        autoOnLevelField.setText("50%");
        autoOnLevelField.setToolTipText("<html>Most Energy Codes mandate that Auto-ON to be &le; 50%<br>\nIf your installation is code-exempt you may set this value between <br>\n10% and 100%. If the user-set brightness &gt; Auto-ON Maximum then<br>\nthe lights will only brighten to this max. value and to gain full working<br>\nbrightness you will need to manually press the push button once</html>");
        autoOnLevelField.addActionListener(new AutoOnLevelActionHandler(this));
        autoOnLevelField.addFocusListener(new AutoOnLevelFocusListener(this));
        autoOnLevelField.addKeyListener(new AutoOnLevelKeyListener(this));
        addComponent(autoOnLevelField);
        autoOnLevelField.setBounds(205, 120, 60, 21);

        //---- fadeOffLabel ----
        fadeOffLabel.setText("<html>Fade Off Pic</html>");
        fadeOffLabel.setToolTipText("<html>Time it takes to dim from Max. to Min brightness <br>\n<br> \nUsed by <strong>Automatic</strong> dimming only.<br>\n Manual-OFF always fade-OFF within 1 second.</html> ");
        fadeOffLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        fadeOffLabel.addMouseListener(new FadeOffMouseListener(this));
        addComponent(fadeOffLabel);
        fadeOffLabel.setBounds(120, 220, 50, 50);

        //---- fadeOffTimeField ----
        fadeOffTimeField.setBackground(new Color(153, 255, 153));
        fadeOffTimeField.setFont(new Font("Tahoma", Font.BOLD, 12));
        fadeOffTimeField.setHorizontalAlignment(SwingConstants.CENTER);
        fadeOffTimeField.setText("7.00");
        fadeOffTimeField.setToolTipText("<html>0.01 to 10.00s max.</html>\n");
        fadeOffTimeField.addActionListener(new FadeOffTimeActionListener(this));
        fadeOffTimeField.addFocusListener(new FadeOffTimeFocusHandler(this));
        addComponent(fadeOffTimeField);
        fadeOffTimeField.setBounds(115, 270, 60, 21);

        //---- separatorBottom ----
        separatorBottom.setForeground(new Color(0, 0, 0));
        addComponent(separatorBottom);
        separatorBottom.setBounds(0, 440, 500, 10);
        addComponent(daylightDisabledIcon);
        daylightDisabledIcon.setBounds(50, 360, 16, 16);

        //---- daylightIconLabel ----
        daylightIconLabel.setText("<html>Daylight Harvesting Pic</html>");
        daylightIconLabel.setToolTipText("<html>If enabled, the controller will continuously measure the daylight level<br>\n it sees under its light sensor window and automatically dim the luminaire to<br>\nmaintain the same light level.</html>\n ");
        addComponent(daylightIconLabel);
        daylightIconLabel.setBounds(20, 330, 50, 50);

        //---- daylightBox ----
        daylightBox.setFont(new Font("Tahoma", Font.PLAIN, 12));
        daylightBox.setText("<html>&nbsp; Enable Daylight Harvesting</html> ");
        daylightBox.setActionCommand("enableDaylight");
        daylightBox.setOpaque(false);
        daylightBox.addActionListener(new BasicConfigDaylightActionListener(this));
        addComponent(daylightBox);
        daylightBox.setBounds(80, 340, 200, 20);

        //---- smartEnergyBox ----
        smartEnergyBox.setFont(new Font("Tahoma", Font.BOLD, 12));
        // Smart energy starts enabled, with the sensitivity field defaulting to 5.
        smartEnergyBox.setSelected(true);
        smartEnergyBox.setText(" Enable ALEC Smart Energy Saver.");
        smartEnergyBox.setActionCommand("smartAlec");
        smartEnergyBox.setOpaque(false);
        smartEnergyBox.addActionListener(new SmartEnergyActionListener(this));
        addComponent(smartEnergyBox);
        smartEnergyBox.setBounds(80, 390, 240, 20);
        addComponent(smartDisabledIcon);
        smartDisabledIcon.setBounds(50, 400, 16, 16);

        //---- smartEnergyLabel ----
        smartEnergyLabel.setText("<html>Smart Energy Pic</html>");
        smartEnergyLabel.setToolTipText("<html>The controller automatically adjusts the vacancy time-out value by surveying <br>\nthe activity level in the zone and time-out is quicker when activity level is low. E.g. <br>\nsomeone walking past a zone may turn on the light but if they walk past quickly without<br>\nstaying the vacancy will time out after a fraction of the full vacancy time-out set value.</html>\n");
        addComponent(smartEnergyLabel);
        smartEnergyLabel.setBounds(20, 380, 50, 50);

        //---- setupButton ----
        setupButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        setupButton.setText("<html>Setup Clock & Control Group</html>");
        setupButton.setActionCommand("setupOthers");
        setupButton.addActionListener(new SetupActionListener(this));
        addComponent(setupButton);
        setupButton.setBounds(259, 7, 210, 24);
        setupButton.getAccessibleContext().setAccessibleName("");

        //---- closeButton ----
        closeButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        closeButton.setText("Close");
        closeButton.addActionListener(new BasicConfigCloseActionListener(this));
        addComponent(closeButton);
        closeButton.setBounds(370, 450, 90, 24);

        //---- messageLabel ----
        messageLabel.setBackground(new Color(255, 255, 255));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setText("messageLabel");
        messageLabel.setOpaque(true);
        addComponent(messageLabel);
        messageLabel.setBounds(20, 480, 440, 20);
        addComponent(separatorTop);
        separatorTop.setBounds(-10, 35, 500, 5);

        //---- occupancyArrow ----
        occupancyArrow.setHorizontalAlignment(SwingConstants.CENTER);
        occupancyArrow.setText("-");
        addComponent(occupancyArrow);
        occupancyArrow.setBounds(170, 90, 40, 14);

        //---- manualArrow ----
        manualArrow.setHorizontalAlignment(SwingConstants.CENTER);
        manualArrow.setText("-");
        addComponent(manualArrow);
        manualArrow.setBounds(260, 90, 40, 14);

        //---- userSetArrow ----
        userSetArrow.setHorizontalAlignment(SwingConstants.CENTER);
        userSetArrow.setText("-");
        addComponent(userSetArrow);
        userSetArrow.setBounds(350, 90, 40, 14);

        //---- fadeOffArrow ----
        fadeOffArrow.setHorizontalAlignment(SwingConstants.CENTER);
        fadeOffArrow.setText("-");
        addComponent(fadeOffArrow);
        fadeOffArrow.setBounds(170, 240, 40, 14);

        //---- fullOffArrow ----
        fullOffArrow.setHorizontalAlignment(SwingConstants.CENTER);
        fullOffArrow.setText("-");
        addComponent(fullOffArrow);
        fullOffArrow.setBounds(350, 240, 40, 14);

        //---- sensitivityField ----
        sensitivityField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        sensitivityField.setHorizontalAlignment(SwingConstants.CENTER);
        sensitivityField.setText("5");
        sensitivityField.setToolTipText("<html>Smart Energy Saving Sensitivity Settings: <br>\n(0: disabled (uses vacancy time-out setting  immediately)<br>\n1: least Sensitive (Reach max. vacancy time-out slowly)<br>\n10: Most Sensitive (Reach max. vacancy time-out quickly)\n</html>\n");
        sensitivityField.addActionListener(new SensitivityActionListener(this));
        sensitivityField.addFocusListener(new SensitivityFocusAdapter(this));
        addComponent(sensitivityField);
        sensitivityField.setBounds(420, 390, 30, 20);

        //---- sensitivityLabel ----
        sensitivityLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        sensitivityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sensitivityLabel.setText("Sensitivity =");
        addComponent(sensitivityLabel);
        sensitivityLabel.setBounds(340, 390, 80, 20);

        //---- autoOnHeader ----
        autoOnHeader.setFont(new Font("Tahoma", Font.BOLD, 12));
        autoOnHeader.setHorizontalAlignment(SwingConstants.CENTER);
        autoOnHeader.setText("Auto Lights ON Settings");
        addComponent(autoOnHeader);
        autoOnHeader.setBounds(80, 45, 210, 20);

        //---- autoOffHeader ----
        autoOffHeader.setFont(new Font("Tahoma", Font.BOLD, 12));
        autoOffHeader.setHorizontalAlignment(SwingConstants.CENTER);
        autoOffHeader.setText("Auto Lights OFF Settings");
        addComponent(autoOffHeader);
        autoOffHeader.setBounds(90, 170, 200, 20);

        //---- changeIdButton ----
        changeIdButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        changeIdButton.setText("Change ID");
        changeIdButton.addActionListener(new ChangeIdActionListener(this));
        addComponent(changeIdButton);
        changeIdButton.setBounds(140, 7, 90, 24);

        //---- retrieveButton ----
        retrieveButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        retrieveButton.setText("Retrieve");
        retrieveButton.addActionListener(new BasicConfigRetrieveActionListener(this));
        addComponent(retrieveButton);
        retrieveButton.setBounds(140, 450, 110, 24);

        //---- updateButton ----
        updateButton.setFont(new Font("Tahoma", Font.PLAIN, 12));
        updateButton.setText("Update");
        updateButton.addActionListener(new BasicConfigUpdateActionListener(this));
        addComponent(updateButton);
        updateButton.setBounds(20, 450, 100, 24);

        //---- deviceIdLabel ----
        deviceIdLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
        deviceIdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        deviceIdLabel.setText("Device ID=01");
        addComponent(deviceIdLabel);
        deviceIdLabel.setBounds(20, 9, 100, 20);

        //---- separatorMiddle ----
        separatorMiddle.setForeground(new Color(0, 0, 0));
        addComponent(separatorMiddle);
        separatorMiddle.setBounds(0, 315, 500, 10);

        //---- onModeCombo ----
        onModeCombo.setModel(new DefaultComboBoxModel(new String[] {
            "Fully ON to last Brightness",
            "Partial ON (<= 50%)"
        }));
        // Index 0 is Fully ON and index 1 is Partial ON. updateOnMode, syncAutoOnLevel and the
        // Update handler all test these indices, so reordering the entries changes their meaning.
        onModeCombo.setFocusable(false);
        onModeCombo.addActionListener(new OnModeActionListener(this));
        addComponent(onModeCombo);
        onModeCombo.setBounds(290, 45, 180, 20);

        //---- offModeCombo ----
        offModeCombo.setModel(new DefaultComboBoxModel(new String[] {
            "Fully OFF: Dual-stage",
            "Fully OFF: Single-stage",
            "Partial OFF to Low Level"
        }));
        // Indices 0, 1 and 2 are Dual-stage, Single-stage and Partial OFF. updateOffMode,
        // syncOffMode and the Update handler test these indices.
        offModeCombo.setFocusable(false);
        offModeCombo.addActionListener(new OffModeActionListener(this));
        addComponent(offModeCombo);
        offModeCombo.setBounds(290, 170, 180, 20);
        addComponent(separatorLower);
        separatorLower.setBounds(0, 145, 500, 10);
        // The placeholder texts are cleared once layout is done. partialOffLabel later gets only
        // an icon from updateOffMode.
        messageLabel.setText("");
        partialOffLabel.setText("");
	}

    private JLabel autoDimLabel;
    private JLabel autoOffHeader;
    private JLabel autoOnHeader;
    JComboBox offModeCombo;
    JComboBox onModeCombo;
    JTextField autoOnLevelField;
    private JLabel autoOnLevelLabel;
    JButton daylightCalibrateButton;
    private JButton closeButton;
    private JLabel daylightIconLabel;
    JTextField autoDimLevelField;
    JTextField vacancyTimeoutField;
    JCheckBox occupancyEnableBox;
    JTextField manualTimerField;
    private JLabel delayBeforeOffLabel;
    JTextField delayBeforeOffField;
    private JLabel deviceIdLabel;
    private JLabel dualArrowLabel;
    private JButton changeIdButton;
    private JLabel fadeOffLabel;
    JTextField fadeOffTimeField;
    private JLabel fadeOnLabel;
    JTextField fadeOnTimeField;
    private JLabel fullyOffLabel;
    private JLabel userSetLabel;
    private JSeparator separatorBottom;
    private JSeparator separatorTop;
    private JSeparator separatorMiddle;
    private JSeparator separatorLower;
    private JLabel fadeOnArrow;
    private JLabel occupancyArrow;
    private JLabel manualArrow;
    private JLabel userSetArrow;
    private JLabel fadeOffArrow;
    private JLabel vacancyArrow;
    private JLabel fullOffArrow;
    JLabel messageLabel;
    private JLabel daylightDisabledIcon;
    private JLabel occupancyDisabledIcon;
    private JLabel smartDisabledIcon;
    private JLabel manualDisabledIcon;
    private JLabel vacancyDisabledIcon;
    private JLabel occupancyIconLabel;
    private JLabel partialOffLabel;
    private JLabel partialOnLabel;
    private JLabel pushButtonLabel;
    private JButton retrieveButton;
    private JButton setupButton;
    JCheckBox smartEnergyBox;
    JTextField sensitivityField;
    private JLabel sensitivityLabel;
    private JLabel smartEnergyLabel;
    private JLabel manualTimerLabel;
    private JButton updateButton;
    JCheckBox daylightBox;
    private JLabel vacancyTimerLabel;

}
