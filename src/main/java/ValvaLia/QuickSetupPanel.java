/*
 * A Swing panel for choosing an energy code and a lighting mode for one device, reading the
 * device's current settings over a serial link and writing a matching set back. Showing the panel
 * queues a ReadDeviceTask. readConfiguration sends read commands through DeviceLink, cuts fixed
 * four-character hex words out of the replies into the mode fields, and then selects the matching
 * radio button and check boxes. The setup button turns the chosen radio button and code into those
 * same fields, which writeConfiguration encodes into command strings; the commandStrings and
 * responses arrays serve both directions. A brightness slider is filled by loadBrightness and sent
 * by applyBrightness, and applyScale resizes every component from bounds captured once in the
 * constructor.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public final class QuickSetupPanel extends CanvasPanel{
    /**
     * Owning panel. Its configDialog's visibility decides whether setVisible does anything, and
     * its size sets the panel size in applyScale.
     */
    DevicePanel mainWindow;
    /**
     * Only tested for null and liveness in this class. setPollPaused coordinates with it through
     * pollState.
     */
    BrightnessPollThread pollThread;
    DeviceLink device;
    /**
     * Set when the panel is hidden while a poll thread exists. Nothing in this class clears it.
     */
    boolean closePending;
    /**
     * Hex text that device.parseHex turns into the numeric address sent with every command. It is
     * also shown in the read-done status.
     */
    String deviceId;
    JFrame ownerFrame;
    /**
     * Level in percent last read by loadBrightness or last sent by applyBrightness; it stays -1
     * until a read succeeds.
     */
    private int lastLevel=-1;
    /**
     * Each label text has a Struck twin that wraps it in <s>, so an option that is not allowed
     * shows crossed out.
     */
    String manualOnText= "Manual ON Only, Vacancy Fully OFF";
    String manualOnStruck = "<html><s>" + manualOnText + "</s></html>";
    
    String partialOnText = "Occupancy Partial ON to 50%. Vacancy Fully OFF";
    String partialOnStruck = "<html><s>" + partialOnText + "</s></html>";
    String dimOff30Text = "(Dim down after 20min, fully OFF after 30 mins)";
    String dimOff20Text = "(Dim down after 15min, fully OFF after 20 mins)";
    String dimOff20Struck = "<html><s>" + dimOff20Text + "</s></html>";
    String fullyOnText = "<html>Occupancy Fully ON. Vacancy Fully OFF</html>";
    String strikeFullyOnText = "<html><s>Occupancy Fully ON. Vacancy Fully OFF</s></html>";
    String partialOffText="Occupancy Fully ON, Vacancy Partial OFF &le;50%";
    
    int pollState=0;// 0 normal; 1 already asked; 2pollthread responded
    int occupancyLimit; // 1000 = fully ON, 500 = 50%
    /**
     * Vacancy time-out in seconds. The setup button sets it to 300 or 600.
     */
    int timeoutSeconds;
    /**
     * Read from the third reply, but writeConfiguration replaces delayValue and secondaryDelay
     * with 300 and 700 before sending.
     */
    private int delayValue=0;
    private int secondaryDelay=0;
    /**
     * Any non-zero first word in the reply reads as true. On write, true sends a fixed word and
     * false sends "0000".
     */
    boolean daylightHarvest;
    int dimLevel=0;
    /**
     * Its sign selects the mode when reading: negative means a dim-off mode, and zero or positive
     * means manual ON. Setup writes -900, -1200 or -1800 for dim-off modes and 900 or 1200 for
     * manual ON.
     */
    int fadeOffDelay;
    private int fadeStep=0;
    /**
     * Tenths of a percent, kept within 0 to 500 by the setup check, so 150 shows as "15.0%".
     */
    int partialOffBrightness;
    /**
     * Non-zero ticks smartEnergyCheck on read. writeConfiguration takes the smart word from the
     * check box, not from this field.
     */
    private int smartEnergyFlag;
    /**
     * Six slots shared by reads and writes. A read fills slots 0 to 2 and a write fills 0 to 4,
     * and values from earlier calls stay in the slots.
     */
    private String[] commandStrings=new String[6];
    private String[] responses=new String[6];
    /**
     * Design-time bounds, one slot per child index, recorded before any scaling so applyScale
     * always multiplies unscaled values.
     */
    private ComponentBounds[] componentBounds;
    
    /**
     * Creates new form QuickSetupPanel
     */
    public QuickSetupPanel() {
        // Builds only the widgets. device and mainWindow stay null, so any method that talks to
        // the device or reads the dialog needs the other constructor.
        initComponents();
    }
    public QuickSetupPanel(JFrame frame,DevicePanel parent) {
        this.ownerFrame=frame;
        this.mainWindow=parent;
        // Every read and write in this panel goes through this link.
        this.device=parent.serialLink;
        // The canvas is set up before initComponents adds children with addComponent.
        this.initCanvas(false);
        initComponents();
        // Tooltip setup is inside a try whose catch ignores every exception, so construction
        // always goes on.
        try{
        this.partialOnRadio.setToolTipText("<html>Occupancy brighten to &le;50%. To brighen," +
"<br>fully, press the manual ON button:-" +
"<br><br>For most interior office areas," +
"<br>small storage room &lt; 1000 sq.ft," +
"<br>general lightings for retail store," +
"<br>single-stall restroom, classroom, " +
"<br>employee lunch and break room, "+
"<br>dressing, locker and fitting room.<br></html>");
        this.fullOnPartialOffRadio.setToolTipText("<html>Require 24/7 lightings for safety or security" +
"<br>E.g. Public corridors, stairwells, emergency" +
"<br> escape path, multi-stall public restroom," +
"<br>public lobby.</html>");
        this.manualOnRadio.setToolTipText("<html>For areas where lights should NOT auto-ON." +
"<br>E.g. Meeting Room, bedroom, resting area" +
"<br> dark room, light-sensitive material storage</html>");
        
        }
        catch(Exception ex){}
        this.brightnessSlider.setMinorTickSpacing(2);
        this.brightnessSlider.setMajorTickSpacing(10);
        this.brightnessSlider.setPaintTicks(true);
        this.brightnessSlider.setPaintLabels(true);
        // The slider gets a mouse listener here, not a change listener.
        brightnessSlider.addMouseListener(new BrightnessMouseHandler(this));
        brightnessSlider.setFocusable(false);
        // Replaces the design-time radio texts with two-line texts built from the fields. The
        // 20-minute wording matches the default code index 1 set in initComponents.
        partialOnRadio.setText("<html>"+partialOnText+"<br>"+dimOff20Text+"</html>");
        fullOnPartialOffRadio.setText("<html>"+partialOffText+"<br>(Dim down after 20min)</html>");
        manualOnRadio.setText("<html>"+manualOnText+"<br>"+dimOff20Text+"</html>");
        this.messageLabel.setText("");// clear message
        // Must run after initComponents has placed the components and before any applyScale.
        // Otherwise the stored bounds would already be scaled and get scaled a second time.
        this.captureComponentBounds();
        // Both check boxes start unticked, so both disabled markers start visible.
        refreshDaylightIcon();
        refreshSmartIcon();
    }
    /**
     * Sends the slider level only while connected and only when it differs from the level last
     * read or sent.
     */
    public final void applyBrightness(){
        int n, level;
        // Returns without sending and leaves lastLevel unchanged.
        if (!device.connected){
            return;// no serial link
        }
        n = brightnessSlider.getValue();
        // lastLevel is set by loadBrightness and after each send. A lastLevel of -1 means no
        // level has been read yet, so nothing is sent. A slider equal to the level last read or
        // sent also sends nothing.
        if (lastLevel < 0 || n == lastLevel) {
            // unchanged, or no brightness read yet
            return;
        }
        level = brightnessSlider.getValue();
            // "level" is equivalent to %
            n = device.parseHex(deviceId);

            // The three commands go out in this order. The middle one carries the level in tenths
            // of a percent as four hex digits, so a slider at 60 sends toHex4(600).
            device.sendCommand("Wb041000",n );
            device.sendCommand("WVD0016"+device.toHex4(level*10),n );
            device.sendCommand("Wb0410FF",n );
            // Recorded after sending, so a second call with the same slider value sends nothing.
            // The replies are not checked.
            lastLevel = level;
        
    }
    /**
     * Turns tenths of a percent into text: 153 gives "15.3%" and 500 gives "50.0%".
     */
    private static String formatPercent(int n){
        return String.valueOf(n/10)+'.'+Integer.toString(n % 10)+'%';    }
    /**
     * Cuts the text at the first '%', parses it as a float and truncates ten times that value:
     * "15.3%" gives 153 and "7" gives 70. Unparseable text returns -1, and negative input gives a
     * negative result, so callers check the range.
     */
    private static int parsePercent(String text){
        text=text.toLowerCase();// make case-insensitive
        int n;
        try {
            n = text.indexOf('%');
            if (n >= 0) {
                text = text.substring(0,n);
            }
            return (int)(Float.parseFloat(text)*10);
        }
        catch (Exception ex){
            
        }
    return -1;    }
    /**
     * Does nothing unless a poll thread is alive. Pausing sets pollState to 1 and then sleeps 10
     * ms at a time, at most 100 times, until pollState becomes 2. It returns the same way whether
     * or not that happened. Resuming sets 0.
     */
    public final void setPollPaused(boolean paused){
        if (pollThread==null || !pollThread.isAlive()) return;// already stopped?
        if (paused){
            pollState=1;
            for(int i = 0;i < 100 && pollState != 2; ++i){
                 try {
                    Thread.sleep(10);
                } 
                 catch (Exception e2){
                     
                 }// wait up to about 1000mS
            }
        }else{
            pollState = 0;
        }
        return;
    
    }
    public final boolean loadBrightness() {
        // read zone brightness from Extended Data Area
        String responseText;
        int n;
        
        // The reply's characters 3 to 6 hold the brightness in tenths of a percent as hex.
        n = device.parseHex(deviceId);
        if ((responseText = device.sendCommand("RVD0017",n )) != null && !responseText.equals("")) {
            n = device.parseHex(responseText.substring(3,7));
            // Integer division turns tenths into slider percent, so 755 gives 75. lastLevel and
            // the slider get the same value, so applyBrightness will not send it straight back.
            lastLevel = n / 10;
            brightnessSlider.setValue(n /= 10);
            return true;
        }
        // A null or empty reply resets the slider to 0 but keeps lastLevel, and the method returns
        // false.
        brightnessSlider.setValue(0);
        return false;
    }
 
    public final  boolean readConfiguration() {
       
        String text;
        int x;
        // The address is parsed before the connection check, so deviceId must already be set.
        int n = device.parseHex(deviceId);
        if (!device.connected) {
            this.showErrorLater(UiConstants.readOfflineMessage);
            return true;
        }
        // get energy Code
        if ((text = device.sendCommand("RXI00BE01",n )).length() == 0) {
            return false;
        }
        if (text.length() > 7) {
            // valid response, extract energy code
            x = device.parseSigned16(text.substring(3,7));
            // The signed 16-bit word is used directly as the combo index, so 3 selects "ASHRAE
            // 90.1-2013". A changed selection fires codeComboActionPerformed, which clears the
            // mode radios and opens a modal dialog for index 0. The radios are set further down,
            // so this step must come first.
            this.codeCombo.setSelectedIndex(x);
        }
        this.repaint();
        // Three read commands are built with the address and sent as one batch, and their replies
        // land in responses slots 0 to 2.
        commandStrings[0] = device.buildCommand("RXI000B05",n);
        commandStrings[1] = device.buildCommand("RXI005A07",n);
        commandStrings[2] = device.buildCommand("RXI000302",n);
        
        device.sendBatch(commandStrings,responses, 0,2);
        if (responses == null) {
             showErrorLater("Error reading from device ID=" + n);
            return false;
        }
        // First reply: four-character words at 3, 7, 11, 15 and 19 hold daylight, dim level,
        // fade-off delay, fade step and partial-off brightness. It must be longer than 23
        // characters so the last word ends inside it; a shorter non-empty reply keeps the old
        // values.
        if ((text = device.stripWrapper(responses[0])).length() == 0) {
            return false;
        }
        if (text.length() > 23){
            x = device.parseHex(text.substring(3,7));
            daylightHarvest = x == 0 ? false : true;
            dimLevel = device.parseSigned16(text.substring(7,11));           
            fadeOffDelay = device.parseSigned16(text.substring(11,15)); 
            fadeStep =  device.parseSigned16(text.substring(15,19)); 
            partialOffBrightness = device.parseSigned16(text.substring(19,23));    ;
        }
        text = device.stripWrapper(responses[1]);
        if (text.length() == 0) {
            return false;
        }
        // Second reply: time-out at 3 to 6, occupancy limit at 23 to 26 and smart flag at 27 to
        // 30. Characters 7 to 22 are not used.
        if (text.length() > 31) {
                        timeoutSeconds = device.parseSigned16(text.substring(3,7));
            occupancyLimit = device.parseSigned16(text.substring(23,27));
            smartEnergyFlag = device.parseSigned16(text.substring(27,31));
            smartEnergyCheck.setSelected(this.smartEnergyFlag==0?false:true);
            refreshSmartIcon();
            
        }
        text = device.stripWrapper(responses[2]);
        if (text.length() == 0) {
            return false;// nil response
        }
        // The check boxes and mode radios are updated only here, using values from all three
        // replies. A third reply of 11 characters or fewer leaves the radios as they were.
        if (text.length() > 11) {
            delayValue = device.parseSigned16(text.substring(3,7));
            secondaryDelay = device.parseSigned16(text.substring(7,11));
            daylightCheck.setSelected(this.daylightHarvest);
            refreshDaylightIcon();
            // Worked cases: fade -1200, limit 1000 and brightness 150 select option 2 and show
            // "15.0%". Fade -900 and limit 500 select option 1. Fade 900 selects manual ON. These
            // match the values the setup button writes.
            if (this.fadeOffDelay<0){
                // then in Dim-Off mode
                if (this.occupancyLimit==1000){
                    if(this.partialOffBrightness==0){
                        this.fullyOnRadio.setSelected(true);
                        this.partialOffField.setText("");
                    } else{
                     this.fullOnPartialOffRadio.setSelected(true);
                     this.partialOffField.setText(this.formatPercent(this.partialOffBrightness));    
                    }
                } else{
                    // Patial On mode
                    partialOnRadio.setSelected(true);
                    partialOffField.setText("");    
                    
                }
            }else{
                // then no dim off
                manualOnRadio.setSelected(true);
                
            }
        }
        
         // Queued, like every status from this method, so the label changes on the event thread.
         postStatus(UiConstants.readDoneMessage + "ID=" + deviceId);
        return true;
    }  
    public final boolean writeConfiguration() {
        String text;
        int x;
        
        // Fixed delays that replace whatever readConfiguration stored.
        delayValue=300;
        secondaryDelay=700;
        if (!device.connected) {
           showErrorLater(UiConstants.writeOfflineMessage);
            return false;
        }
        x = device.parseHex(deviceId);
        
        // The words follow the same order readConfiguration parses: daylight, dim level, fade-off
        // delay, fade step and partial-off brightness, each as four hex digits from toHex4. For
        // example, 150 becomes toHex4(150).
        text="WXI000B05";
        if (this.daylightHarvest){
            text+="55AA";// 
        }else{
        text += "0000";
        }
        text += this.device.toHex4(dimLevel);
        text +=this.device.toHex4(this.fadeOffDelay);
        text +=this.device.toHex4(this.fadeStep);
        text +=this.device.toHex4(partialOffBrightness);// HEX equivalent of 0.1%
       
       commandStrings[0] = this.device.buildCommand(text,x);
       // Time-out goes in its own command. The next command pairs the occupancy limit with a smart
       // word taken from the check box.
       commandStrings[1] = this.device.buildCommand("WXI005A01"+this.device.toHex4(this.timeoutSeconds),x);
       commandStrings[2] = "WXI005F02"+this.device.toHex4(this.occupancyLimit);
        if (this.smartEnergyCheck.isSelected()){
             commandStrings[2] +="0005";
        }else{
             commandStrings[2] +="0000";
        }
        commandStrings[2] = this.device.buildCommand(commandStrings[2] ,x);
        // The combo index is written back as the energy code, the inverse of the read in
        // readConfiguration.
        commandStrings[3] = "WXI00BE01"+this.device.toHex4(this.codeCombo.getSelectedIndex());
        commandStrings[3] = this.device.buildCommand(commandStrings[3] ,x);
        
        // Slots 0 to 3 are sent as one batch. The delay command is built after the batch and sent
        // on its own without buildCommand.
        device.sendBatch(commandStrings, responses, 0, 3);
        
        commandStrings[4] = "WXI000302"+this.device.toHex4(this.delayValue);
        commandStrings[4] +=this.device.toHex4(this.secondaryDelay);
        
        // Success needs the delay reply to equal "WXI*" exactly, the first two batch replies to be
        // non-empty, and verifyDailyKey to pass; only then is the last command sent and true
        // returned. The "written" status is posted before the key check, so it can appear even
        // when the method returns false.
        if ((text=device.sendCommand(commandStrings[4],x)).equals("WXI*")){
          if (!responses[0].equals("")&&!responses[1].equals("")){//only proceed if the first two batch commands answered
            
            postStatus("Parameters written to device ID=" + device.toHex2(x));
            
           if(this.device.verifyDailyKey(this.deviceId)){
             device.sendCommand("Wb0413FF",x);
           return true;// only return true if the daily key check passed
           }
           
          }
        }
       
        return false;      
    }    
    /**
     * Sets the label directly, so this must run on the event thread. The font scales with
     * UiConstants.scale, so 12 at 150% becomes 18.
     */
    private void showMessage(String text){
        messageLabel.setBackground(Color.white);
        messageLabel.setForeground(Color.blue);
        messageLabel.setFont(new Font("Tahoma",Font.BOLD,12*UiConstants.scale/100));
        messageLabel.setOpaque(true);
        messageLabel.setText(text);
    }
    /**
     * Goes through invokeLater, so the label changes on the event thread after the current event
     * finishes, whichever thread calls it.
     */
    private void postStatus(String text) {
        SwingUtilities.invokeLater(new ShowStatusTask(this,text));        
    }
    /**
     * Same queued path for errors, used by the read and write methods and the field and setup
     * handlers.
     */
    protected final void showErrorLater(String responseText) {
        SwingUtilities.invokeLater(new ShowErrorStatusTask(this,responseText));
    }

/**
 * Resolves relative to DevicePanel's package, so "resources/x.gif" means
 * /ValvaLia/resources/x.gif. A missing file prints to stderr and returns null.
 */
private static ImageIcon loadIcon(String path) {
    java.net.URL url = DevicePanel.class.getResource(path);
    if (url != null) {
        return new ImageIcon(url);

    } else {
        System.err.println("Couldn't find file: " + path);

    }
    return null;

}
/**
 * Does nothing, not even super.setVisible, once the config dialog is hidden. Showing puts up the
 * reading message at once and queues the device read so the panel can paint first. Hiding only
 * marks closePending when a poll thread exists.
 */
@Override 
public final void setVisible(boolean b){
    if (mainWindow.configDialog.isVisible()==false) return;// already closed;
    if (b) { 
        this.getInsets();
        this.showMessage(UiConstants.readingMessage);
        
        SwingUtilities.invokeLater(new ReadDeviceTask(this));    
    } else {
        if (this.pollThread != null) {
            closePending = true;
        }      }        
    super.setVisible(b);
}
/**
 * The array length equals the child count, and slot i belongs to child i. Slots for children that
 * are not JComponents stay null.
 */
private void captureComponentBounds(){
    //called by constructor
    java.util.List<JComponent> jcl=new java.util.ArrayList<JComponent>();        
    componentBounds=new ComponentBounds[this.getComponents().length];
    int i=0;
     for(Component c: this.getComponents()){
           if (c instanceof JComponent){
               this.componentBounds[i]=new ComponentBounds();
               this.componentBounds[i].x=c.getX();
               this.componentBounds[i].y=c.getY();
               this.componentBounds[i].width=c.getWidth();
               this.componentBounds[i].height=c.getHeight();
           }
           i++;
       }
}
/**
 * Scale is a percentage. At 150, partialOffField's design bounds 340,140,60,20 become
 * 510,210,90,30, font size 12 becomes 18, and heading size 13 becomes 19 by integer division.
 */
public final void applyScale(){
    int b3=UiConstants.scale;
    int i=0;
    final Font plainFont=new Font("Tahoma",0,12*b3/100);
    final Font boldFont=new Font("Tahoma",Font.BOLD,12*b3/100);
    final Font headingFont = new Font("Tahoma",Font.BOLD,13*b3/100);
    this.getInsets();  
    int windowWidth=mainWindow. configDialog.getWidth();
    int windowHeight=mainWindow. configDialog.getHeight();      
    // The panel and its background image both take the dialog's current size. If the image fails
    // to load, the method returns before any component is resized.
    this.setSize(windowWidth, windowHeight);
    try {
        
        java.awt.image.BufferedImage img;
        img = ImageIO.read(  getClass().getResource("/ValvaLia/resources/quickConfigBackground.jpg"));
        setBackgroundImage(img.getScaledInstance(windowWidth,windowHeight,java.awt.Image.SCALE_SMOOTH));
     }catch(IOException e){
         System.out.println(e);
         return;
     }
    // resize and move components
    java.util.List<JComponent> jcl=new java.util.ArrayList<JComponent>();
     // Every JComponent first gets the plain font; the lines after this loop then override a few
     // of them, so they must stay after it.
     for(Component c: this.getComponents()){
           if (c instanceof JComponent){
             c.setBounds(this.componentBounds[i].x*b3/100,this.componentBounds[i].y*b3/100,this.componentBounds[i].width*b3/100,this.componentBounds[i].height*b3/100);
             c.setFont(plainFont);
             i++;
           }
       }    
        this.smartEnergyCheck.setFont(boldFont);
        this.energyCodeLabel.setFont(headingFont);
        // Each option icon is scaled to 48*scale/100 pixels square, which is 72 at 150.
        ImageIcon icon = loadIcon("resources/occupancyPartialOn.gif");
        java.awt.Image img;    
        img = icon.getImage() ;  
        java.awt.Image newImg = img.getScaledInstance(48*b3/100, 48*b3/100,  java.awt.Image.SCALE_SMOOTH) ;  
        icon = new ImageIcon(newImg);
       this.label1.setIcon(icon);
       
         icon = loadIcon("resources/vacanyPartialOff.gif");
        img = icon.getImage() ;  
        newImg = img.getScaledInstance(48*b3/100, 48*b3/100,  java.awt.Image.SCALE_SMOOTH) ;  
        icon = new ImageIcon(newImg);
       this.label2.setIcon(icon);
       
        icon = loadIcon("resources/manualOnVacFullyOFF.gif");
        img = icon.getImage() ;  
        newImg = img.getScaledInstance(48*b3/100, 48*b3/100,  java.awt.Image.SCALE_SMOOTH) ;  
        icon = new ImageIcon(newImg);
       this.label3.setIcon(icon);
       
         icon = loadIcon("resources/occFullyOnAndOff.gif");
        img = icon.getImage() ;  
        newImg = img.getScaledInstance(48*b3/100, 48*b3/100,  java.awt.Image.SCALE_SMOOTH) ;  
        icon = new ImageIcon(newImg);
       this.label4.setIcon(icon);
       
          icon = loadIcon("resources/daylightingControl.gif");
        img = icon.getImage() ;  
        newImg = img.getScaledInstance(48*b3/100, 48*b3/100,  java.awt.Image.SCALE_SMOOTH) ;  
        icon = new ImageIcon(newImg);
       this.daylightIconLabel.setIcon(icon);
       
         icon = loadIcon("resources/smartEnergy.gif");
        img = icon.getImage() ;  
        newImg = img.getScaledInstance(48*b3/100, 48*b3/100,  java.awt.Image.SCALE_SMOOTH) ;  
        icon = new ImageIcon(newImg);
       this.smartEnergyIcon.setIcon(icon);
       
       // The message font uses base size 11, giving 16 at 150.
       this.messageLabel.setFont(new Font("Tahoma",Font.BOLD,11*UiConstants.scale/100));  
       
        // One 16-pixel base icon (24 at 150) is shared by both disabled markers.
        icon = loadIcon("resources/disabledIcon.gif");
        img = icon.getImage() ;  
        newImg = img.getScaledInstance(16*b3/100, 16*b3/100,  java.awt.Image.SCALE_SMOOTH) ;  
        icon = new ImageIcon(newImg);
        this.daylightDisabledIcon.setIcon(icon);
        this.smartDisabledIcon.setIcon(icon);
        
}
/**
 * The marker shows while the check box is off. It is refreshed after a read and on each click.
 */
final void refreshDaylightIcon(){
        this.daylightDisabledIcon.setVisible(!this.daylightCheck.isSelected());
}
final void refreshSmartIcon(){
this.smartDisabledIcon.setVisible(!(this.smartEnergyCheck.isSelected()));

}

    /**
     * Runs on Enter in the field. Values from 0 to 500 tenths are reformatted, so "15" becomes
     * "15.0%", and the status is cleared. Anything else beeps and shows an error, leaving the text
     * as typed.
     */
    private void partialOffFieldActionPerformed(ActionEvent evt) {
        int n = parsePercent(partialOffField.getText());
        if (n >= 0 && n <= 500) {
            partialOffField.setText(formatPercent(n));
            postStatus("");
            return;
        }
        Toolkit.getDefaultToolkit().beep();
        showErrorLater("Error. Partial OFF Brightness should be <= 50%");
    }

    private void partialOnRadioActionPerformed(ActionEvent evt) {
    }

    private void codeComboActionPerformed(ActionEvent evt) {
        // Clearing the selection first means that after any code change no mode is chosen until
        // the user picks one.
        modeGroup.clearSelection();
        // Custom configuration: a modal dialog offset from the config dialog by scaled amounts,
        // then all four options are disabled, their number labels hidden and their texts struck
        // through, and the combo popup reopens for another choice.
        if (codeCombo.getSelectedIndex() == 0) {
            MessageDialog dialog = new MessageDialog(ownerFrame, "Device Uses Custom Configuration",
                    "Please use the \"Basic Config.\" and \"Advanced Config.\"",
                    "tabs to manually setup custom configuration",
                    "Otherwise, please select the Energy Code to comply with");
            dialog.setModal(true);
            dialog.setLocation(mainWindow.configDialog.getX() + 50 * UiConstants.scale / 100,
                    mainWindow.configDialog.getY() + 100 * UiConstants.scale / 100);
            dialog.setVisible(true);
            fullyOnRadio.setEnabled(false);
            partialOnRadio.setEnabled(false);
            fullOnPartialOffRadio.setEnabled(false);
            manualOnRadio.setEnabled(false);
            label1.setVisible(false);
            label4.setVisible(false);
            label2.setVisible(false);
            label3.setVisible(false);
            partialOnRadio.setText(partialOnStruck);
            fullOnPartialOffRadio.setText("<html><s>" + partialOffText + "</s></html>");
            manualOnRadio.setText(manualOnStruck);
            fullyOnRadio.setText(strikeFullyOnText);
            codeCombo.showPopup();
            return;
        }
        // Every code other than custom starts by enabling all four options and showing their
        // labels; indexes 1 and the rest then adjust from here.
        fullyOnRadio.setEnabled(true);
        partialOnRadio.setEnabled(true);
        fullOnPartialOffRadio.setEnabled(true);
        manualOnRadio.setEnabled(true);
        label1.setVisible(true);
        label4.setVisible(true);
        label2.setVisible(true);
        label3.setVisible(true);
        partialOnRadio.setText(partialOnText);
        fullOnPartialOffRadio.setText(dimOff20Text);
        manualOnRadio.setText(manualOnText);
        if (codeCombo.getSelectedIndex() == 1) {
            // code-exempt: fully ON / fully OFF is allowed
            fullyOnRadio.setEnabled(true);
            label4.setVisible(true);
            fullyOnRadio.setForeground(Color.black);
            fullyOnRadio.setText(fullyOnText);
            fullyOnRadio.setToolTipText("<html>This option is only available if &quot;-Exampted-&quot; from building codes</html>");
            partialOnRadio.setText("<html>" + partialOnText + "<br>" + dimOff20Text + "</html>");
            fullOnPartialOffRadio.setText("<html>" + partialOffText + "<br>(Dim down after 20min)</html>");
            manualOnRadio.setText("<html>" + manualOnText + "<br>" + dimOff20Text + "</html>");
            return;
        }
        // Every code except exempt strikes out option 4, hides its label and queues
        // DisableLabelTask.
        fullyOnRadio.setText(strikeFullyOnText);
        fullyOnRadio.setToolTipText("<html>This option is NOT allowed under the selected building code</html>");
        label4.setVisible(false);
        SwingUtilities.invokeLater(new DisableLabelTask(this));
        if (fullyOnRadio.isSelected()) {
            partialOnRadio.setSelected(true);
        }
        // ASHRAE 90.1-2010 and IECC-2015 use the longer time-outs
        if (codeCombo.getSelectedIndex() != 2 && codeCombo.getSelectedIndex() != 5) {
            partialOnRadio.setText("<html>" + partialOnText + "<br>" + dimOff20Text + "</html>");
            fullOnPartialOffRadio.setText("<html>" + partialOffText + "<br>(Dim down after 20min)</html>");
            manualOnRadio.setText("<html>" + manualOnText + "<br>" + dimOff20Text + "</html>");
            return;
        }
        partialOnRadio.setText("<html>" + partialOnText + "<br>" + dimOff30Text + "</html>");
        fullOnPartialOffRadio.setText("<html>" + partialOffText + "<br>(Dim down after 30min)</html>");
        manualOnRadio.setText("<html>" + manualOnText + "<br>" + dimOff30Text + "</html>");
    }

    /**
     * Fills in the default so a following setup parses 150 from the field.
     */
    private void fullOnPartialOffRadioActionPerformed(ActionEvent evt) {
        if (partialOffField.getText().equals("")) {
            partialOffField.setText("15.0");
        }
    }

    private void daylightCheckActionPerformed(ActionEvent evt) {
        refreshDaylightIcon();
    }

    private void setupButtonActionPerformed(ActionEvent evt) {
        // ASHRAE 90.1-2010 and IECC-2015 use the longer time-outs
        if (partialOnRadio.isSelected()) {
            occupancyLimit = 500;
            dimLevel = 0;
            if (codeCombo.getSelectedIndex() != 2 && codeCombo.getSelectedIndex() != 5) {
                partialOffBrightness = 0;
                fadeOffDelay = -900;
                timeoutSeconds = 300;
            } else {
                partialOffBrightness = 0;
                fadeOffDelay = -1200;
                timeoutSeconds = 600;
            }
        } else if (fullOnPartialOffRadio.isSelected()) {
            occupancyLimit = 1000;
            dimLevel = 0;
            if (codeCombo.getSelectedIndex() != 2 && codeCombo.getSelectedIndex() != 5) {
                // "15.0" gives 150. Unparseable text gives -1, which the range check below
                // rejects.
                partialOffBrightness = parsePercent(partialOffField.getText());
                fadeOffDelay = -1200;
                timeoutSeconds = 300;
            } else {
                partialOffBrightness = parsePercent(partialOffField.getText());
                fadeOffDelay = -1800;
                timeoutSeconds = 600;
            }
        } else if (manualOnRadio.isSelected()) {
            occupancyLimit = 500;
            dimLevel = 0;
            if (codeCombo.getSelectedIndex() != 2 && codeCombo.getSelectedIndex() != 5) {
                partialOffBrightness = 0;
                fadeOffDelay = 900;
                timeoutSeconds = 300;
            } else {
                partialOffBrightness = 0;
                fadeOffDelay = 1200;
                timeoutSeconds = 600;
            }
        } else {
            // No option selected, as after a code change: returns without a message and without
            // changing any field.
            if (!fullyOnRadio.isSelected()) {
                return;
            }
            occupancyLimit = 1000;
            dimLevel = 0;
            partialOffBrightness = 0;
            fadeOffDelay = -900;
            timeoutSeconds = 300;
        }
        // Only option 2 can fail here, since the other options set 0.
        if (partialOffBrightness < 0 || partialOffBrightness > 500) {
            Toolkit.getDefaultToolkit().beep();
            showErrorLater("Error. Partial OFF Brightness should be <= 50%");
            return;
        }
        // Daylight is copied from the check box. The message is set directly because this runs on
        // the event thread, and the saving step is queued after it.
        daylightHarvest = daylightCheck.isSelected();
        showMessage("Writing Configuration to Device");
        SwingUtilities.invokeLater(new ShowSavedMessage(this));
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        // The panel must be hidden first, because setVisible does nothing once the dialog is
        // already hidden.
        setVisible(false);
        mainWindow.configDialog.setVisible(false);
    }

    private void retrieveButtonActionPerformed(ActionEvent evt) {
        // The message is shown at once and the read is queued so the message paints first.
        showMessage(UiConstants.readingMessage);
        SwingUtilities.invokeLater(new ReadDeviceErrorTask(this));
    }

    private void smartEnergyCheckActionPerformed(ActionEvent evt) {
        refreshSmartIcon();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Null layout with absolute bounds at 100% scale. The constructor records these bounds and
        // applyScale multiplies them.
        modeGroup = new javax.swing.ButtonGroup();
        topSeparator = new javax.swing.JSeparator();
        partialOffField = new javax.swing.JTextField();
        partialOnRadio = new javax.swing.JRadioButton();
        energyCodeLabel = new javax.swing.JLabel();
        smartDisabledIcon = new javax.swing.JLabel();
        codeCombo = new javax.swing.JComboBox<>();
        label1 = new javax.swing.JLabel();
        label2 = new javax.swing.JLabel();
        fullOnPartialOffRadio = new javax.swing.JRadioButton();
        label3 = new javax.swing.JLabel();
        manualOnRadio = new javax.swing.JRadioButton();
        daylightDisabledIcon = new javax.swing.JLabel();
        daylightIconLabel = new javax.swing.JLabel();
        daylightCheck = new javax.swing.JCheckBox();
        setupButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        messageLabel = new javax.swing.JLabel();
        partialOffLabel = new javax.swing.JLabel();
        retrieveButton = new javax.swing.JButton();
        fullOnBrightnessLabel = new javax.swing.JLabel();
        brightnessSlider = new javax.swing.JSlider();
        label4 = new javax.swing.JLabel();
        fullyOnRadio = new javax.swing.JRadioButton();
        smartEnergyCheck = new javax.swing.JCheckBox();
        smartEnergyIcon = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();

        setPreferredSize(new java.awt.Dimension(420, 510));
        setLayout(null);
        addComponent(topSeparator);
        topSeparator.setBounds(0, 420, 480, 20);

        partialOffField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        partialOffField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        partialOffField.setText("15.0");
        partialOffField.setToolTipText("0.1% to 50.0%");
        partialOffField.setPreferredSize(new java.awt.Dimension(22, 24));
        // Each ForwardAction class passes its event to one private handler. manualOnRadio,
        // fullyOnRadio and brightnessSlider get no action listener here.
        partialOffField.addActionListener(new QuickSetupPanel.ForwardAction300(this));
        addComponent(partialOffField);
        partialOffField.setBounds(340, 140, 60, 20);

        modeGroup.add(partialOnRadio);
        partialOnRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // Option 1 is the default mode.
        partialOnRadio.setSelected(true);
        partialOnRadio.setText("<html>Occupancy Partial ON &le;50%. Vacancy Fully OFF<br>(Interior office space)</html>");
        partialOnRadio.setActionCommand("OccPartialOnVacancyOff");
        partialOnRadio.setOpaque(false);
        partialOnRadio.addActionListener(new QuickSetupPanel.ForwardAction400(this));
        addComponent(partialOnRadio);
        partialOnRadio.setBounds(120, 50, 300, 40);

        energyCodeLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        energyCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        energyCodeLabel.setText("Select Energy Code:");
        addComponent(energyCodeLabel);
        energyCodeLabel.setBounds(10, 10, 160, 30);
        addComponent(smartDisabledIcon);
        smartDisabledIcon.setBounds(70, 395, 16, 16);

        codeCombo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        codeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Custom Configuration", "Code-Exempt", "ASHRAE 90.1-2010", "ASHRAE 90.1-2013", "ASHRAE 90.1-2016", "IECC-2015", "California Title 24-2016" }));
        // The default index is set before the listener is added, so codeComboActionPerformed does
        // not run during construction.
        codeCombo.setSelectedIndex(1);
        codeCombo.addActionListener(new QuickSetupPanel.ForwardAction500(this));
        addComponent(codeCombo);
        codeCombo.setBounds(190, 15, 190, 24);

        label1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        label1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label1.setText("  1.");
        addComponent(label1);
        label1.setBounds(40, 50, 70, 50);

        label2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        label2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label2.setText("  2.");
        addComponent(label2);
        label2.setBounds(40, 100, 70, 50);

        modeGroup.add(fullOnPartialOffRadio);
        fullOnPartialOffRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        fullOnPartialOffRadio.setText("<html>Occupancy Fully ON, Vacancy Partial OFF &le;50%<br>(Area that must have some lights 24/7)</html>");
        fullOnPartialOffRadio.setActionCommand("occOnPartialOff");
        fullOnPartialOffRadio.setOpaque(false);
        fullOnPartialOffRadio.addActionListener(new QuickSetupPanel.ForwardAction600(this));
        addComponent(fullOnPartialOffRadio);
        fullOnPartialOffRadio.setBounds(120, 110, 300, 30);

        label3.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        label3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label3.setText("  3.");
        addComponent(label3);
        label3.setBounds(40, 160, 70, 50);

        modeGroup.add(manualOnRadio);
        manualOnRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        manualOnRadio.setText("<html>Manual ON Only (Occ.-On is disabled),<br>Vacancy Fully OFF</html>");
        manualOnRadio.setToolTipText("");
        manualOnRadio.setActionCommand("ManualOnVacancyOff");
        manualOnRadio.setOpaque(false);
        addComponent(manualOnRadio);
        manualOnRadio.setBounds(120, 170, 300, 30);
        addComponent(daylightDisabledIcon);
        daylightDisabledIcon.setBounds(70, 350, 16, 16);

        daylightIconLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daylightIconLabel.setText("<html> &nbsp;&nbsp;</html>");
        daylightIconLabel.setToolTipText("<html>If enabled, the controller will continuously measure the daylight level<br>\n it sees under its light sensor window and automatically dim the luminaire to<br>\nmaintain the same light level.</html>\n ");
        addComponent(daylightIconLabel);
        daylightIconLabel.setBounds(40, 320, 50, 50);

        daylightCheck.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        daylightCheck.setText("<html>&nbsp; Enable Daylight Harvesting<br>&nbsp;(Mandatory for area within the daylighting zones)</html> ");
        daylightCheck.setActionCommand("enableDaylight");
        daylightCheck.setOpaque(false);
        daylightCheck.addActionListener(new QuickSetupPanel.ForwardAction700(this));
        addComponent(daylightCheck);
        daylightCheck.setBounds(120, 320, 300, 50);

        setupButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        setupButton.setText("Setup Device");
        setupButton.setToolTipText("<html>Write new configuration data<br>\nto Zone Controller\n</html>\n");
        setupButton.addActionListener(new QuickSetupPanel.ForwardAction800(this));
        addComponent(setupButton);
        setupButton.setBounds(40, 440, 150, 30);

        closeButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        closeButton.setText("Close");
        closeButton.setToolTipText("Close This Window");
        closeButton.addActionListener(new QuickSetupPanel.ForwardAction900(this));
        addComponent(closeButton);
        closeButton.setBounds(360, 440, 80, 30);

        messageLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        messageLabel.setText("messageLabel");
        addComponent(messageLabel);
        messageLabel.setBounds(20, 480, 440, 20);

        partialOffLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        partialOffLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        partialOffLabel.setText("Partial OFF to this brightness:");
        addComponent(partialOffLabel);
        partialOffLabel.setBounds(120, 140, 210, 20);

        retrieveButton.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        retrieveButton.setText("Retrieve");
        retrieveButton.setToolTipText("<html>\nRead current configuration data from<br>\nfrom the Zone Controller\n</html>");
        retrieveButton.addActionListener(new QuickSetupPanel.ForwardAction1000(this));
        addComponent(retrieveButton);
        retrieveButton.setBounds(250, 440, 80, 30);

        fullOnBrightnessLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        fullOnBrightnessLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        fullOnBrightnessLabel.setText("<html>Fully On <br>Brightness %</htm>");
        addComponent(fullOnBrightnessLabel);
        fullOnBrightnessLabel.setBounds(10, 260, 100, 40);

        brightnessSlider.setMajorTickSpacing(10);
        brightnessSlider.setMinorTickSpacing(2);
        brightnessSlider.setToolTipText("Manually adjust the power level  of the lighting zone");
        brightnessSlider.setOpaque(false);
        addComponent(brightnessSlider);
        brightnessSlider.setBounds(140, 250, 270, 50);

        label4.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        label4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        label4.setText("  4.");
        addComponent(label4);
        label4.setBounds(40, 210, 70, 40);

        modeGroup.add(fullyOnRadio);
        fullyOnRadio.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        fullyOnRadio.setText("<html>Occupancy Fully ON. Vacancy Fully OFF</html>");
        fullyOnRadio.setToolTipText("");
        fullyOnRadio.setActionCommand("ManualOnVacancyOff");
        fullyOnRadio.setOpaque(false);
        addComponent(fullyOnRadio);
        fullyOnRadio.setBounds(120, 210, 300, 40);

        smartEnergyCheck.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        smartEnergyCheck.setText("<html>&nbsp; Enable ALEC Smart Energy Saver</html>");
        smartEnergyCheck.setActionCommand("smartAlec");
        smartEnergyCheck.setOpaque(false);
        smartEnergyCheck.addActionListener(new QuickSetupPanel.ForwardAction1100(this));
        addComponent(smartEnergyCheck);
        smartEnergyCheck.setBounds(120, 380, 270, 23);

        smartEnergyIcon.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        smartEnergyIcon.setText("<html> &nbsp;&nbsp;</html>");
        smartEnergyIcon.setToolTipText("<html>The controller automatically adjusts the vacancy time-out value by surveying <br>\nthe activity level in the zone and time-out is quicker when activity level is low. E.g. <br>\nsomeone walking past a zone may turn on the light but if they walk past quickly without<br>\nstaying the vacancy will time out after a fraction of the full vacancy time-out set value.</html>\n");
        addComponent(smartEnergyIcon);
        smartEnergyIcon.setBounds(40, 370, 50, 50);
        addComponent(bottomSeparator);
        bottomSeparator.setBounds(20, 310, 480, 10);
    }


    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JSlider brightnessSlider;
    private javax.swing.JButton closeButton;
    JComboBox codeCombo;
    JCheckBox daylightCheck;
    private javax.swing.JLabel daylightDisabledIcon;
    private javax.swing.JLabel daylightIconLabel;
    private javax.swing.JLabel energyCodeLabel;
    private javax.swing.JLabel fullOnBrightnessLabel;
    JRadioButton fullOnPartialOffRadio;
    JRadioButton fullyOnRadio;
    JLabel label1;
    JLabel label2;
    JLabel label3;
    JLabel label4;
    JRadioButton manualOnRadio;
    javax.swing.ButtonGroup modeGroup;
    JLabel messageLabel;
    JTextField partialOffField;
    private javax.swing.JLabel partialOffLabel;
    JRadioButton partialOnRadio;
    private javax.swing.JButton retrieveButton;
    private javax.swing.JLabel smartDisabledIcon;
    private javax.swing.JLabel smartEnergyIcon;
    private javax.swing.JCheckBox smartEnergyCheck;
    private javax.swing.JButton setupButton;
    private javax.swing.JSeparator topSeparator;
/**
 * Each forwarder keeps the panel passed to it, which here is always the enclosing instance, and
 * calls one handler on it.
 */
private class ForwardAction300 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction300(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.partialOffFieldActionPerformed(ev);
        }
    }

private class ForwardAction400 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction400(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.partialOnRadioActionPerformed(ev);
        }
    }

private class ForwardAction500 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction500(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.codeComboActionPerformed(ev);
        }
    }

private class ForwardAction600 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction600(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
             parent.fullOnPartialOffRadioActionPerformed(ev);
        }
    }

private class ForwardAction700 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction700(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.daylightCheckActionPerformed(ev);
        }
    }

private class ForwardAction800 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction800(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.setupButtonActionPerformed(ev);
        }
    }

private class ForwardAction900 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction900(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.closeButtonActionPerformed(ev);
        }
    }

private class ForwardAction1000 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction1000(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.retrieveButtonActionPerformed(ev);
        }
    }

private class ForwardAction1100 implements java.awt.event.ActionListener {
        QuickSetupPanel parent;

        ForwardAction1100(QuickSetupPanel parent) {
            this.parent = parent;
        }

        public void actionPerformed(java.awt.event.ActionEvent ev) {
            parent.smartEnergyCheckActionPerformed(ev);
        }
    }
}
