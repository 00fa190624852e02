/*
 * Shows and controls one lighting zone: a header with on/off mode, manual level, three timers,
 * illumination and power readings, above a scrolling list of 16 named groups, each with a level
 * slider and a Send button. refreshFromDevice reads four values in one batch over the gateway's
 * DeviceLink and fills the header. The ON, OFF and trigger handlers first pause this window's
 * LightingPollThread and the gateway's own polling, wait for both, write, read the state back and
 * release both. setVisible(true) loads group names and starts a new poller; setVisible(false)
 * stops it and stores edited names. Layout is absolute, rescaled from saved design bounds by
 * applyScale.
 */
package ValvaLia;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * One instance serves one zone at a time. setZoneId can retarget it, but the gateway icon whose
 * images it copies is fixed by the zoneIndex given to the constructor.
 */
public final class ZoneControlFrame extends JFrame
{

    /**
     * Owner passed to the modal warning dialog raised by the Edit check box; nothing else in this
     * class reads it.
     */
    JFrame parentFrame;
    /**
     * Zone address as text, set only by setZoneId. Every command path converts it with
     * DeviceLink.parseHex, and setVisible(true) shows it in zoneIdLabel, so calling setZoneId
     * first gives the label and the commands a zone to name.
     */
    String zoneId;
    /**
     * Position of this zone in gateway.deviceIcons. refreshFromDevice updates the icon at that
     * position, so the index has to stay within that array.
     */
    int    zoneIndex;
    /**
     * Supplies the serial link, the zone icons and their mouse handler, the group-name store, the
     * selected gateway index and the run flag that pauses the gateway's own polling.
     */
    DevicePanel gateway;
    /**
     * Background poller. It is null until the first setVisible(true), then a new thread replaces
     * it on each show, and the previous one is told to stop through its stopped flag. Its phase
     * field carries the pause handshake used by setPollingActive.
     */
    LightingPollThread pollThread;
    /**
     * The gateway's serialLink, captured once in the constructor. All reads and writes in this
     * window go through it, and its connected flag gates the write handlers.
     */
    DeviceLink protocol;
    /**
     * Built once from UiConstants.connectionStatus when the dialog is created, so later changes to
     * that status do not reach them. setVisible may replace both.
     */
    String notConnectedReadMessage   = UiConstants.connectionStatus + ". Unable to Retrieve Data";
    /**
     * Shown in statusLabel by the ON, OFF and trigger handlers when protocol is not connected;
     * those handlers then return without touching either poller.
     */
    String notConnectedWriteMessage  = UiConstants.connectionStatus + ". Unable to Write Data";
    /**
     * Header copy of the zone's icon. It shares images and the mouse handler with the gateway's
     * icon, and focus moves to it after a timer write succeeds, so the timer fields resume
     * refreshing.
     */
    IconButton zoneLightIcon;
    /**
     * The gateway's icon for the zone index given to the constructor; it is read only for its
     * images and size when the header copy is built.
     */
    private IconButton sourceIcon;
    /**
     * Manual level last read from the device, on the slider's scale (the device value divided by
     * 10). sendLevelChange writes only when the slider differs from it. It is not updated on send,
     * so the next refresh sets it from the device again.
     */
    private int lastLevel = 0;
    /**
     * Reused buffers for the read batch in refreshFromDevice. Slots 0 to 3 are filled each cycle,
     * slot 4 is left untouched, and readResponses[k] is read as the reply to readCommands[k].
     */
    private String [] readCommands  = new String[5];
    private String [] readResponses = new String[5];
    /**
     * Design-time bounds of groupControlPanel's children, indexed in getComponents order.
     * saveComponentBounds fills it once and applyScale reads it.
     */
    private ComponentBounds[] bodyBounds;
    /**
     * The same record for zoneControlPanel's children. It includes zoneLightIcon, which the
     * constructor adds before the bounds are saved.
     */
    private ComponentBounds[] headerBounds;
    /**
     * Toggled by occupancySensorButton. When true, applyScale doubles the scale percentage and
     * hides the group list.
     */
    boolean expanded = false;
    /**
     * Frame height used in normal view. It starts at 0, so the first normal applyScale adopts the
     * current height; formComponentResized overwrites it on every resize while not expanded.
     */
    int savedHeight;

    /** Creates new form ZoneControlFrame */
    public ZoneControlFrame(JFrame parentFrame, DevicePanel gateway, int zoneIndex)
    {
      // Must run first, because every widget field used below is created here with its design-time
      // bounds.
      initComponents();
      this.parentFrame = parentFrame;
      this.gateway = gateway;
      this.zoneIndex = zoneIndex;
      // protocol and sourceIcon are taken from gateway now, so later changes to gateway.serialLink
      // or to the icon array are not seen by this window.
      protocol = gateway.serialLink;
      sourceIcon = gateway.deviceIcons[zoneIndex];
      // The caption passed here is replaced when setZoneId runs.
      zoneLightIcon = new IconButton("01");
      // Copy the icons of the zone's device icon
      zoneLightIcon.normalIcon = sourceIcon.normalIcon;
      zoneLightIcon.selectedIcon = sourceIcon.selectedIcon;
      zoneLightIcon.hoverIcon = sourceIcon.hoverIcon;
      zoneLightIcon.defaultIcon = sourceIcon.defaultIcon;
      // The copy starts from the default image; refreshFromDevice and queryZoneStatus later switch
      // it through setSelected.
      zoneLightIcon.setIcon(zoneLightIcon.defaultIcon);
      // Size and position are set before the icon is added and before saveComponentBounds, so they
      // become the icon's 100% bounds.
      zoneLightIcon.setSize(sourceIcon.getWidth(), sourceIcon.getHeight());
      // Clicks on this copy go to the same handler object that serves the gateway's zone icons.
      zoneLightIcon.addMouseListener(gateway.deviceMouseHandler);
      // Design coordinates at 100% scale; applyScale later rescales them from headerBounds.
      zoneLightIcon.setLocation(130, 10);
      zoneControlPanel.add(zoneLightIcon);
      // The button shows only an image, so its text is cleared before the icon is set.
      occupancySensorButton.setText(""); // NOI18N
      String resName = "resources/enlargeIcon.png";
      // A relative name is resolved against the package of DevicePanel.
      URL url = DevicePanel.class.getResource(resName);
      ImageIcon icon = null;
      if(url != null)
      {
        icon = new ImageIcon(url);
      }
      else
      {
        System.err.println("Couldn't find file: " + resName);
      }
      ImageIcon imageIcon = icon;
      Image img = imageIcon.getImage() ;
      // Scaled to a square of 30 pixels at 100%. A scale of 150 gives 30*150/100 = 45 pixels, and
      // integer division drops fractions, so a scale of 133 gives 39.
      Image scaledImage = img.getScaledInstance(30*UiConstants.scale/100, 30*UiConstants.scale/100,  java.awt.Image.SCALE_SMOOTH);
      occupancySensorButton.setIcon(new ImageIcon(scaledImage)); // NOI18N
      occupancySensorButton.setToolTipText("Occupancy sensing will turn-ON or brighten lights");
      // Minor ticks every 2 units and labelled major ticks every 10. JSlider's default range of 0
      // to 100 matches the device level divided by 10.
      manualLevelSlider.setMinorTickSpacing(2);
      manualLevelSlider.setMajorTickSpacing(10);
      manualLevelSlider.setPaintTicks(true);
      manualLevelSlider.setPaintLabels(true);
      // The only listener attached to manualLevelSlider here is this mouse adapter, built with a
      // reference to this window; no change listener is added to it.
      manualLevelSlider.addMouseListener(new MouseHoldAdapter(this));
      // Keeps the slider out of the focus cycle, so the keyboard never moves it; it changes only
      // by mouse or by setValue.
      manualLevelSlider.setFocusable(false);
      // Scroll-wheel and arrow steps move the group list 20 pixels at a time.
      groupScrollPane.getVerticalScrollBar().setUnitIncrement(20);
      // Records bounds while every child still has its initComponents size, before setSize and
      // applyScale change anything. Calling it later would record values that are already scaled.
      saveComponentBounds();
      // Initial size, for example 450x415 at scale 100 or 675x622 at scale 150.
      this.setSize(450*UiConstants.scale/100, 415*UiConstants.scale/100);
    }

    // Send the manual slider level to the zone
    public final void sendLevelChange()
    {
      // Nothing is sent while disconnected, and no message is shown.
      if(protocol.connected)
      {
        int localLevel = manualLevelSlider.getValue();
        // Send new level only if level has changed since last read
        if(localLevel != lastLevel)
        {
          int newLevel = manualLevelSlider.getValue();
          // The zone id text becomes the numeric target passed to each sendCommand call.
          int index = DeviceLink.parseHex(zoneId);
          // Three commands go out in this fixed order to the same zone, with the level command in
          // the middle. The level is multiplied by 10 before encoding, so slider 45 is sent as
          // toHex4(450), the same scale that refreshFromDevice divides by.
          protocol.sendCommand("Wb041000", index);
          protocol.sendCommand("WVD0016" + protocol.toHex4(newLevel*10), index);
          protocol.sendCommand("Wb0410FF", index);
        }
      }
    }

    // Pause (true) or resume (false) the polling thread to avoid contention
    public final void setPollingActive(boolean active)
    {
      // With no poller, or one that has ended, there is no handshake to make, so pausing and
      // resuming both return at once.
      if(pollThread == null || !pollThread.isAlive())
      {
        return;
      }
      if(active)
      {
        pollThread.phase = 1; // Make the polling thread pause to avoid contention
        // Checks every 10 ms up to 100 times, so it waits about one second at most. This class
        // never writes phase 2, so the early exit depends on another thread setting it, and a
        // timeout returns with no signal to the caller.
        for(int j = 0; j < 100; j++)
        {
          // Wait for the poller to become locked
          if(pollThread.phase == 2)
          {
            break;
          }
          try
          {
            // An interrupt or other exception from sleep is swallowed and the loop keeps counting.
            Thread.sleep(10);
          }
          catch(Exception e){};
        }
      }
      else
      {
        // Resuming is not awaited; the poller sees phase 0 on its own schedule.
        pollThread.phase = 0; // Let the polling thread proceed
      }
    }

 // Make one communication cycle w/gateway to refresh values
    public final boolean refreshFromDevice()
    {
             // Returns false after posting "Comm Error" when the batch fails. It returns true
             // otherwise, even when some replies were too short to use.
             String str = "";
      // index is the numeric zone target shared by all four read commands.
      int s, index = DeviceLink.parseHex(zoneId);
      // Fill-out the elements of the batch
      readCommands[0] = protocol.buildCommand("RVD0017", index);
      readCommands[1] = protocol.buildCommand("RD00150003", index);  // Read timers
      readCommands[2] = protocol.buildCommand("RO00", index); // Read ON/OFF state
      readCommands[3] = protocol.buildCommand("RD00410002", index);  // Illumination and power values
      // Widgets are updated only when the whole batch succeeds; a failure leaves every field as it
      // was.
      if(!protocol.sendBatch(readCommands, readResponses, 0, 3)) // Was there a transaction error?
      {
        // The label text is set through invokeLater on the Swing event thread, and the method
        // returns before touching any other widget.
        SwingUtilities.invokeLater(new SetLabelTextTask(this, "Comm Error"));
        return false;
      }
      else // Successfully retrieved the responses
      {
        // Update the level slider
        str = protocol.stripWrapper(readResponses[0]);
        str = protocol.stripWrapper(readResponses[0]);
        // With more than 7 characters, characters 3 to 6 hold the level. A decoded 450 sets
        // lastLevel and the slider to 45, and a shorter reply leaves both unchanged.
        if((str.length()) > 7)  // Must have at least 4 valid hex digits
        {
          s = DeviceLink.parseHex(str.substring(3,7));
          // lastLevel and the slider get the same value, so a following sendLevelChange finds no
          // difference and sends nothing.
          lastLevel = s/10;
          manualLevelSlider.setValue(s/10); // Scale the values
        }
        // Update the timers
        str = protocol.stripWrapper(readResponses[1]);
        // More than 16 characters are needed so that the three 4-character windows at 4, 8 and 12
        // all exist. For a shorter reply, all three timer fields keep their text.
        if(str.length() > 16)  // Must have at least 4 valid hex digits for each timer
        {
          // Delay before Off
          if(!delayOffTimerField.isFocusOwner())
          {
            s = DeviceLink.parseHex(str.substring(4,8));
            // Values from 0 to 32767, the same range the delay-off write handler accepts, are
            // shown as numbers; anything else shows "-".
            if(s >= 0 && s <= 32767) // Value range validation
              delayOffTimerField.setText(String.valueOf(s));
            else
              delayOffTimerField.setText("-");
          }
          // Manual ON Timer
          if(!manualOnTimerField.isFocusOwner())
          {
            // Characters 8 to 11 give the manual-ON timer value.
            s = DeviceLink.parseHex(str.substring(8,12));
            manualOnTimerField.setText(String.valueOf(s));
          }
          // Vacancy Timer
          if(!vacancyTimerField.isFocusOwner())
          {
            // Characters 12 to 15 give the vacancy timer value.
            s = DeviceLink.parseHex(str.substring(12,16));
            vacancyTimerField.setText(String.valueOf(s));
          }
        }
        // Read ON/OFF state
        str = protocol.stripWrapper(readResponses[2]);
        // More than 4 characters are needed for the state at characters 2 and 3. Otherwise the
        // icons and mode radios keep their state.
        if(str.length() > 4)  // Must have at least 2 valid hex digits
        {
          s = DeviceLink.parseHex(str.substring(2,4));
          // Bit value 4 marks the zone as on. A decoded 5 (binary 101) selects ON, and a decoded 3
          // (binary 011) selects OFF.
          if((s&4) != 0)
          {
            // Both the gateway's icon and this window's copy are updated, and hover is cleared on
            // the gateway icon before it is marked.
            gateway.deviceIcons[zoneIndex].setHovered(false);
            gateway.deviceIcons[zoneIndex].setSelected(true);
            zoneLightIcon.setSelected(true);
            // onModeRadio and offModeRadio share modeButtonGroup, so selecting one clears the
            // other. setSelected does not fire their action handlers, so nothing is written back
            // to the device.
            onModeRadio.setSelected(true);
          }
          else
          {
            gateway.deviceIcons[zoneIndex].setHovered(false);
            gateway.deviceIcons[zoneIndex].setSelected(false);
            zoneLightIcon.setSelected(false);
            offModeRadio.setSelected(true);
          }
        }
        // Update the Illumination Index field, shown with one decimal
        str = protocol.stripWrapper(readResponses[3]);
        // More than 12 characters are needed for the two 4-character values at 4 and 8.
        if(str.length() > 12)  // Must have illumination and power values
        {
          // Read illumination index value and power value
          int illumiIndx = DeviceLink.parseHex(str.substring(4,8));
          // The decoded value is in tenths: 1234 is shown as "123.4" and 7 as "0.7".
          illuminationField.setText(String.valueOf(illumiIndx/10) + "." + Integer.toString(illumiIndx%10)); // Show as float value
           // Active Power
          s = DeviceLink.parseHex(str.substring(8,12));
          // A decoded value of 32768 or more is read as negative. 65535 becomes -1 and is then
          // shown as 0, while 150 is shown as 150.
          if(s >= 32768)
            s -= 65536; // Treat as signed 16-bit and clamp negatives to 0
          if(s < 0)
            s = 0;
          powerField.setText(String.valueOf(s));

        }
      }
      return true;
    }

    final void queryZoneStatus()
    {
      // Reads status flags through readFlags and sets only this window's icon and mode radios;
      // unlike refreshFromDevice, it leaves the gateway's icon alone.
      DeviceStatus status = new DeviceStatus();
      // On failure, the status label names the zone, and the icon and radios keep their state.
      if(!protocol.readFlags(zoneId, status))
      {
        statusLabel.setText("Error Comm. with Zone ID=" + zoneId);
        return;
      }
      // Here bit value 1 of flags marks the zone as on; for example, flags 3 means on and 2 means
      // off.
      boolean on = ((status.flags & 1) != 0);
      if(!on)
      {
        zoneLightIcon.setSelected(false);
        offModeRadio.setSelected(true);
      }
      else
      {
        zoneLightIcon.setSelected(true);
        onModeRadio.setSelected(true);
      }
    }

    /* Assign this dialog to a particular lighting zone */
    public final void setZoneId(final String zoneId, int zoneIndex)
    {
      // Both values are replaced, but protocol, sourceIcon and any running poller are not. A new
      // zoneId takes effect in the next command or refresh, and in zoneIdLabel only on the next
      // setVisible(true).
      this.zoneId = zoneId;
      this.zoneIndex = zoneIndex;
      // The header icon's caption and index follow the new zone.
      zoneLightIcon.setCaption(zoneId);
      zoneLightIcon.setIndex(zoneIndex);
    }

    // Load group names and start polling when shown; store group names when hidden
    @Override
    public final void setVisible(boolean visible)
    {
      if(visible)
      {
        getInsets();
        zoneIdLabel.setText("Zone ID=" + zoneId);
        // On the first show savedHeight is still 0, so applyScale takes the current frame height
        // as the normal height.
        applyScale();
         // With no gateway selected (index -1) or in the basic edition (USB only), both messages are
         // replaced for the rest of this dialog's life. Nothing here sets them back.
         if((gateway.selectedIndex == -1) || Main.basicEdition)
        {
          this.notConnectedReadMessage   = "Not connected to ZC001 via USB. Unable to Retrieve Data";
          this.notConnectedWriteMessage  = "Not connected to ZC001 via USB. Unable to Write Data";
        }
        // Field n is filled from gatewayHost.groupNames[n-1] for n from 1 to 16, so the array
        // needs at least 16 entries.
        group1Field.setText(gateway.gatewayHost.groupNames[0]);
        group2Field.setText(gateway.gatewayHost.groupNames[1]);
        group3Field.setText(gateway.gatewayHost.groupNames[2]);
        group4Field.setText(gateway.gatewayHost.groupNames[3]);
        group5Field.setText(gateway.gatewayHost.groupNames[4]);
        group6Field.setText(gateway.gatewayHost.groupNames[5]);
        group7Field.setText(gateway.gatewayHost.groupNames[6]);
        group8Field.setText(gateway.gatewayHost.groupNames[7]);
        group9Field.setText(gateway.gatewayHost.groupNames[8]);
        group10Field.setText(gateway.gatewayHost.groupNames[9]);
        group11Field.setText(gateway.gatewayHost.groupNames[10]);
        group12Field.setText(gateway.gatewayHost.groupNames[11]);
        group13Field.setText(gateway.gatewayHost.groupNames[12]);
        group14Field.setText(gateway.gatewayHost.groupNames[13]);
        group15Field.setText(gateway.gatewayHost.groupNames[14]);
        group16Field.setText(gateway.gatewayHost.groupNames[15]);
        // Editing starts off on every show, and updateFieldsEditable makes the name fields
        // read-only to match.
        editCheckBox.setSelected(false);
        updateFieldsEditable();
        // Now start the update thread to continuously monitor the device param's
        if(pollThread != null) pollThread.stopped = true; // showing again while shown: end the old poller
        // A new thread is started on every show, since a finished Java thread cannot be started
        // again. The old one is only flagged, not joined.
        pollThread = new LightingPollThread(this);
        pollThread.start();
        // Focus goes to the icon so that no timer field starts focused, which would stop
        // refreshFromDevice from updating it.
        zoneLightIcon.requestFocus();
      }
      else
      {
        // The poller is flagged to stop before the names are saved, and this call does not wait
        // for it to end.
        pollThread.stopped = true;
        // Compare before copying back, so Main.loaded is raised only by a real difference. The
        // flag is never cleared here, and it may already be set by pressing Enter in a name field.
        if(!gateway.gatewayHost.groupNames[0].equals(group1Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[1].equals(group2Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[2].equals(group3Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[3].equals(group4Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[4].equals(group5Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[5].equals(group6Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[6].equals(group7Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[7].equals(group8Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[8].equals(group9Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[9].equals(group10Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[10].equals(group11Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[11].equals(group12Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[12].equals(group13Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[13].equals(group14Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[14].equals(group15Field.getText())) Main.loaded = true;
        if(!gateway.gatewayHost.groupNames[15].equals(group16Field.getText())) Main.loaded = true;

        // Field n is copied to groupNames[n-1], mirroring the load on show. This happens on every
        // hide, whether or not anything changed and whatever the state of the Edit box.
        gateway.gatewayHost.groupNames[0] = group1Field.getText();
        gateway.gatewayHost.groupNames[1] = group2Field.getText();
        gateway.gatewayHost.groupNames[2] = group3Field.getText();
        gateway.gatewayHost.groupNames[3] = group4Field.getText();
        gateway.gatewayHost.groupNames[4] = group5Field.getText();
        gateway.gatewayHost.groupNames[5] = group6Field.getText();
        gateway.gatewayHost.groupNames[6] = group7Field.getText();
        gateway.gatewayHost.groupNames[7] = group8Field.getText();
        gateway.gatewayHost.groupNames[8] = group9Field.getText();
        gateway.gatewayHost.groupNames[9] = group10Field.getText();
        gateway.gatewayHost.groupNames[10] = group11Field.getText();
        gateway.gatewayHost.groupNames[11] = group12Field.getText();
        gateway.gatewayHost.groupNames[12] = group13Field.getText();
        gateway.gatewayHost.groupNames[13] = group14Field.getText();
        gateway.gatewayHost.groupNames[14] = group15Field.getText();
        gateway.gatewayHost.groupNames[15] = group16Field.getText();
      }
      // super.setVisible runs last in both directions. On show, the widgets are filled and the
      // poller is started before the window appears; on hide, the names are saved before it
      // disappears.
      super.setVisible(visible);
    }

        // Save bounds of components at startup (used later by application of scale method
    private void saveComponentBounds()
    {
      List<Component> comps = new ArrayList();
      // The array is sized to the full child count. A slot is filled only for a JComponent child,
      // and i advances for every child, so slot i always matches getComponents()[i].
      bodyBounds = new ComponentBounds[groupControlPanel.getComponents().length];
      int i = 0;
      for(Component c : groupControlPanel.getComponents())
      {
        if(c instanceof JComponent)
        {
          bodyBounds[i] = new ComponentBounds();
          bodyBounds[i].x = c.getX();
          bodyBounds[i].y = c.getY();
          bodyBounds[i].width = c.getWidth();
          bodyBounds[i].height = c.getHeight();
        }
        i++;
      }
       // Header children are recorded the same way, and zoneLightIcon, added in the constructor,
       // is one of them.
       headerBounds = new ComponentBounds[zoneControlPanel.getComponents().length];
      i = 0;
      for(Component c : zoneControlPanel.getComponents())
      {
        if(c instanceof JComponent)
        {
          headerBounds[i] = new ComponentBounds();
          headerBounds[i].x = c.getX();
          headerBounds[i].y = c.getY();
          headerBounds[i].width = c.getWidth();
          headerBounds[i].height = c.getHeight();
        }
        i++;
      }
    }

    public final void applyScale()
    {
      // p is the percentage applied to every design coordinate. With UiConstants.scale 100 it is
      // 100 in normal view and 200 when expanded; scale 125 gives 125 and 250.
      int p = expanded? UiConstants.scale*20/10 : UiConstants.scale;
      if(expanded)
      {
        // Expanded view hides the group list and sizes the frame to the header only. savedHeight
        // keeps the normal height to restore.
        groupControlPanel.setVisible(false);
      }
      else
      {
        // A savedHeight below 150 means no usable normal height has been recorded yet, as on the
        // first call when it is 0, so the current height is taken.
        if(savedHeight < 150)
        {
          savedHeight = this.getSize().height;
        }
        groupControlPanel.setVisible(true);
      }
      // Fonts scale with p. At p 100 the plain font is 11 and the bold 12, at p 200 they are 22
      // and 24, and integer division rounds down, so p 150 gives 16 and 18.
      Font f = new Font("Tahoma", Font.PLAIN, 11*p/100);
      Font bf = new Font("Tahoma", Font.BOLD, 12*p/100);
      // Take care of the insets (frame's border area)
      Insets insets = this.getInsets();
      // Resize the dialog's width, maintain height
      int w = 450*p/100;
      // Expanded height is the header alone plus the frame border: at p 200 with insets of 30 top
      // and 8 bottom, that is 300+38 = 338. In normal view savedHeight is used unchanged, so the
      // user's height survives rescaling.
      int h = expanded? 150*p/100+insets.top + insets.bottom : savedHeight;
      // The side insets are added to w, so the content area is exactly w wide, for example 450 at
      // p 100.
      this.setSize(new Dimension(insets.left + insets.right + w, h));
      // The header is 150 high at p 100, and statusLabel and the scroll pane are placed just below
      // it.
      int panelHeight = 150*p/100;
      zoneControlPanel.setLocation(0, 0);
      zoneControlPanel.setSize(new Dimension(w, panelHeight));
      int bodyIndex = 0;
      // Children are matched to bodyBounds by counting only JComponents. This lines up with the
      // slot numbers from saveComponentBounds while every child is a JComponent; a child added
      // after the bounds were saved would have no entry.
      for(Component c : groupControlPanel.getComponents())
      {
        if(c instanceof JComponent)
        {
          // Every coordinate is scaled from the saved design value, not the current one, so
          // repeated calls never compound: x 140 at p 150 becomes 210 every time.
          c.setBounds(bodyBounds[bodyIndex].x*p/100, bodyBounds[bodyIndex].y*p/100, bodyBounds[bodyIndex].width*p/100, bodyBounds[bodyIndex].height*p/100);
          // Every body child gets the same plain font, replacing the fonts set in initComponents.
          c.setFont(f);
          bodyIndex++;
        }
      }
      int headerIndex = 0;
      // Header children, including zoneLightIcon, are rescaled the same way from headerBounds.
      for(Component c : zoneControlPanel.getComponents())
      {
        if(c instanceof JComponent)
        {
          c.setBounds(headerBounds[headerIndex].x*p/100, headerBounds[headerIndex].y*p/100, headerBounds[headerIndex].width*p/100, headerBounds[headerIndex].height*p/100);
          c.setFont(f);
          headerIndex++;
        }
      }
      // The icon receives p through setScale in addition to the bounds set in the loop above.
      zoneLightIcon.setScale(p);
      // statusLabel and zoneIdLabel get the bold font. zoneIdLabel was sized in the header loop,
      // where it got the plain font, which this replaces.
      statusLabel.setFont(bf);
      // statusLabel spans the full scaled width in the 30-unit strip between the header and the
      // group list; at p 100 it covers y 150 to 180.
      statusLabel.setBounds(0, 150*p/100, 450*p/100, 30*p/100);
      zoneIdLabel.setFont(bf);
      // The scroll pane gets the height left under the 180-unit header and status strip. With a
      // frame height of 415, insets of 30 and 8, and p 100, that is 415-38-180 = 197.
      int newHeight = this.getSize().height - insets.top - insets.bottom - 180*p/100;
      // The preferred size, 430 by 530 at p 100, sets the scrollable extent, which covers the 16
      // rows that end near y 510.
      groupControlPanel.setPreferredSize(new java.awt.Dimension(430*p/100, 530*p/100));
      groupScrollPane.setBounds(0, 180*p/100, 450*p/100, newHeight);
    }

    private void sendGroupLevel(int group, int level)
    {
      // The send is queued with invokeLater, so it runs on the Swing event thread after the
      // button's handler returns. group is 1 to 16, as in the row labels, and level is the slider
      // value from 0 to 100.
      SwingUtilities.invokeLater(new SetGroupTask(this, level, group));
    }

        /** This method is called from within the constructor to
         * initialize the form.
         */
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
        private void initComponents() {

                // Builds every widget, then gives each its listeners, its parent panel and
                // absolute bounds at 100% scale; saveComponentBounds records those bounds.
                modeButtonGroup = new javax.swing.ButtonGroup();
                groupScrollPane = new javax.swing.JScrollPane();
                groupControlPanel = new javax.swing.JPanel();
                rowLabel1 = new javax.swing.JLabel();
                sendButton1 = new javax.swing.JButton();
                sendButton8 = new javax.swing.JButton();
                rowLabel8 = new javax.swing.JLabel();
                levelSlider8 = new javax.swing.JSlider();
                sendButton7 = new javax.swing.JButton();
                rowLabel7 = new javax.swing.JLabel();
                rowLabel6 = new javax.swing.JLabel();
                levelSlider2 = new javax.swing.JSlider();
                levelSlider7 = new javax.swing.JSlider();
                rowLabel2 = new javax.swing.JLabel();
                sendButton6 = new javax.swing.JButton();
                levelSlider6 = new javax.swing.JSlider();
                sendButton5 = new javax.swing.JButton();
                rowLabel5 = new javax.swing.JLabel();
                levelSlider5 = new javax.swing.JSlider();
                sendButton4 = new javax.swing.JButton();
                rowLabel4 = new javax.swing.JLabel();
                levelSlider4 = new javax.swing.JSlider();
                sendButton3 = new javax.swing.JButton();
                rowLabel3 = new javax.swing.JLabel();
                levelSlider1 = new javax.swing.JSlider();
                sendButton2 = new javax.swing.JButton();
                levelSlider3 = new javax.swing.JSlider();
                offRadio1 = new javax.swing.JRadioButton();
                offRadio2 = new javax.swing.JRadioButton();
                offRadio3 = new javax.swing.JRadioButton();
                offRadio4 = new javax.swing.JRadioButton();
                offRadio5 = new javax.swing.JRadioButton();
                offRadio6 = new javax.swing.JRadioButton();
                offRadio7 = new javax.swing.JRadioButton();
                offRadio8 = new javax.swing.JRadioButton();
                offHeaderLabel = new javax.swing.JLabel();
                group8Field = new javax.swing.JTextField();
                group7Field = new javax.swing.JTextField();
                group6Field = new javax.swing.JTextField();
                group5Field = new javax.swing.JTextField();
                group3Field = new javax.swing.JTextField();
                group1Field = new javax.swing.JTextField();
                group2Field = new javax.swing.JTextField();
                group4Field = new javax.swing.JTextField();
                numberHeaderLabel = new javax.swing.JLabel();
                nameHeaderLabel = new javax.swing.JLabel();
                sendButton9 = new javax.swing.JButton();
                rowLabel9 = new javax.swing.JLabel();
                levelSlider9 = new javax.swing.JSlider();
                offRadio9 = new javax.swing.JRadioButton();
                group9Field = new javax.swing.JTextField();
                sendButton16 = new javax.swing.JButton();
                rowLabel16 = new javax.swing.JLabel();
                levelSlider16 = new javax.swing.JSlider();
                sendButton15 = new javax.swing.JButton();
                rowLabel15 = new javax.swing.JLabel();
                rowLabel14 = new javax.swing.JLabel();
                levelSlider10 = new javax.swing.JSlider();
                levelSlider15 = new javax.swing.JSlider();
                rowLabel10 = new javax.swing.JLabel();
                sendButton14 = new javax.swing.JButton();
                levelSlider14 = new javax.swing.JSlider();
                sendButton13 = new javax.swing.JButton();
                rowLabel13 = new javax.swing.JLabel();
                levelSlider13 = new javax.swing.JSlider();
                sendButton12 = new javax.swing.JButton();
                rowLabel12 = new javax.swing.JLabel();
                levelSlider12 = new javax.swing.JSlider();
                sendButton11 = new javax.swing.JButton();
                rowLabel11 = new javax.swing.JLabel();
                sendButton10 = new javax.swing.JButton();
                levelSlider11 = new javax.swing.JSlider();
                offRadio10 = new javax.swing.JRadioButton();
                offRadio11 = new javax.swing.JRadioButton();
                offRadio12 = new javax.swing.JRadioButton();
                offRadio13 = new javax.swing.JRadioButton();
                offRadio14 = new javax.swing.JRadioButton();
                offRadio15 = new javax.swing.JRadioButton();
                offRadio16 = new javax.swing.JRadioButton();
                group16Field = new javax.swing.JTextField();
                group15Field = new javax.swing.JTextField();
                group14Field = new javax.swing.JTextField();
                group13Field = new javax.swing.JTextField();
                group11Field = new javax.swing.JTextField();
                group10Field = new javax.swing.JTextField();
                group12Field = new javax.swing.JTextField();
                levelValueLabel = new javax.swing.JTextField();
                editCheckBox = new javax.swing.JCheckBox();
                zoneControlPanel = new javax.swing.JPanel();
                manualLevelSlider = new javax.swing.JSlider();
                lightLevelLabel = new javax.swing.JLabel();
                offModeRadio = new javax.swing.JRadioButton();
                onModeRadio = new javax.swing.JRadioButton();
                vacancyTimerLabel = new javax.swing.JLabel();
                vacancyTimerField = new javax.swing.JTextField();
                secLabel = new javax.swing.JLabel();
                zoneIdLabel = new javax.swing.JLabel();
                manualOnLabel = new javax.swing.JLabel();
                manualOnTimerField = new javax.swing.JTextField();
                powerLabel = new javax.swing.JLabel();
                powerField = new javax.swing.JTextField();
                illuminationLabel = new javax.swing.JLabel();
                illuminationField = new javax.swing.JTextField();
                triggerOccButton = new javax.swing.JButton();
                delayOffLabel = new javax.swing.JLabel();
                delayOffTimerField = new javax.swing.JTextField();
                occupancySensorButton = new javax.swing.JButton();
                controlCheckBox = new javax.swing.JCheckBox();
                controlLabel = new javax.swing.JLabel();
                statusLabel = new javax.swing.JLabel();

                setTitle("Monitoring & Control of Device and Group Control"); // NOI18N
                setBackground(new java.awt.Color(255, 255, 0));
                // Every resize of the frame goes to formComponentResized and from there to
                // applyScale.
                addComponentListener(new java.awt.event.ComponentAdapter() {
                        public void componentResized(java.awt.event.ComponentEvent evt) {
                                formComponentResized(evt);
                        }
                });
                // With a null layout, no layout manager moves anything, so the bounds set here and
                // by applyScale are the ones used.
                getContentPane().setLayout(null);

                groupControlPanel.setBackground(new java.awt.Color(255, 255, 255));
                groupControlPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
                // The group panel also uses absolute positions. Rows sit 30 units apart starting
                // at y 20, so row n is at y 20+30*(n-1): row 8 at 230 and row 16 at 470.
                groupControlPanel.setLayout(null);

                // Columns across a row: number label at the left edge, name field at x 30, Send at
                // x 140, OFF radio at x 210 and slider at x 230.
                rowLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel1.setText("1");
                groupControlPanel.add(rowLabel1);
                rowLabel1.setBounds(10, 20, 10, 20);

                sendButton1.setText("Send");
                sendButton1.setPreferredSize(new java.awt.Dimension(57, 30));
                // Each Send button passes its row number and its own slider's value to
                // sendGroupLevel.
                sendButton1.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton1ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton1);
                sendButton1.setBounds(140, 20, 60, 20);

                sendButton8.setText("Send");
                sendButton8.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton8.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton8ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton8);
                sendButton8.setBounds(140, 230, 60, 20);

                rowLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel8.setText("8");
                groupControlPanel.add(rowLabel8);
                rowLabel8.setBounds(10, 230, 10, 20);

                // Group sliders keep JSlider's default range of 0 to 100 and its default starting
                // value of 50. They are transparent, so the white panel shows through.
                levelSlider8.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider8.setMajorTickSpacing(10);
                levelSlider8.setPaintTicks(true);
                levelSlider8.setOpaque(false);
                // Each slider's change handler snaps it to 0 below 5, updates its OFF radio and
                // moves the shared value display next to it.
                levelSlider8.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider8StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider8);
                levelSlider8.setBounds(230, 230, 190, 30);

                sendButton7.setText("Send");
                sendButton7.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton7.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton7ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton7);
                sendButton7.setBounds(140, 200, 60, 20);

                rowLabel7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel7.setText("7");
                groupControlPanel.add(rowLabel7);
                rowLabel7.setBounds(10, 200, 10, 20);

                rowLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel6.setText("6");
                groupControlPanel.add(rowLabel6);
                rowLabel6.setBounds(10, 170, 10, 20);

                levelSlider2.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider2.setMajorTickSpacing(10);
                levelSlider2.setPaintTicks(true);
                levelSlider2.setOpaque(false);
                levelSlider2.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider2StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider2);
                levelSlider2.setBounds(230, 50, 190, 30);

                levelSlider7.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider7.setMajorTickSpacing(10);
                levelSlider7.setPaintTicks(true);
                levelSlider7.setOpaque(false);
                levelSlider7.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider7StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider7);
                levelSlider7.setBounds(230, 200, 190, 30);

                rowLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel2.setText("2");
                groupControlPanel.add(rowLabel2);
                rowLabel2.setBounds(10, 50, 10, 20);

                sendButton6.setText("Send");
                sendButton6.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton6.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton6ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton6);
                sendButton6.setBounds(140, 170, 60, 20);

                levelSlider6.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider6.setMajorTickSpacing(10);
                levelSlider6.setPaintTicks(true);
                levelSlider6.setOpaque(false);
                levelSlider6.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider6StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider6);
                levelSlider6.setBounds(230, 170, 190, 30);

                sendButton5.setText("Send");
                sendButton5.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton5.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton5ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton5);
                sendButton5.setBounds(140, 140, 60, 20);

                rowLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel5.setText("5");
                groupControlPanel.add(rowLabel5);
                rowLabel5.setBounds(10, 140, 10, 20);

                levelSlider5.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider5.setMajorTickSpacing(10);
                levelSlider5.setPaintTicks(true);
                levelSlider5.setOpaque(false);
                levelSlider5.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider5StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider5);
                levelSlider5.setBounds(230, 140, 190, 30);

                sendButton4.setText("Send");
                sendButton4.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton4.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton4ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton4);
                sendButton4.setBounds(140, 110, 60, 20);

                rowLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel4.setText("4");
                groupControlPanel.add(rowLabel4);
                rowLabel4.setBounds(10, 110, 10, 20);

                levelSlider4.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider4.setMajorTickSpacing(10);
                levelSlider4.setPaintTicks(true);
                levelSlider4.setOpaque(false);
                levelSlider4.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider4StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider4);
                levelSlider4.setBounds(230, 110, 190, 30);

                sendButton3.setText("Send");
                sendButton3.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton3.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton3ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton3);
                sendButton3.setBounds(140, 80, 60, 20);

                rowLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel3.setText("3");
                groupControlPanel.add(rowLabel3);
                rowLabel3.setBounds(10, 80, 10, 20);

                levelSlider1.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider1.setMajorTickSpacing(10);
                levelSlider1.setPaintTicks(true);
                levelSlider1.setOpaque(false);
                levelSlider1.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider1StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider1);
                levelSlider1.setBounds(230, 20, 190, 30);

                sendButton2.setText("Send");
                sendButton2.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton2.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton2ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton2);
                sendButton2.setBounds(140, 50, 60, 20);

                levelSlider3.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider3.setMajorTickSpacing(10);
                levelSlider3.setPaintTicks(true);
                levelSlider3.setOpaque(false);
                levelSlider3.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider3StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider3);
                levelSlider3.setBounds(230, 80, 190, 30);

                // The OFF radios belong to no ButtonGroup, so each is independent; its handler
                // sets its row's slider to 0.
                offRadio1.setOpaque(false);
                offRadio1.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio1ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio1);
                offRadio1.setBounds(210, 20, 30, 21);

                offRadio2.setOpaque(false);
                offRadio2.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio2ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio2);
                offRadio2.setBounds(210, 50, 30, 21);

                offRadio3.setOpaque(false);
                offRadio3.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio3ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio3);
                offRadio3.setBounds(210, 80, 30, 21);

                offRadio4.setOpaque(false);
                offRadio4.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio4ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio4);
                offRadio4.setBounds(210, 110, 30, 21);

                offRadio5.setOpaque(false);
                offRadio5.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio5ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio5);
                offRadio5.setBounds(210, 140, 30, 21);

                offRadio6.setOpaque(false);
                offRadio6.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio6ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio6);
                offRadio6.setBounds(210, 170, 30, 21);

                offRadio7.setOpaque(false);
                offRadio7.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio7ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio7);
                offRadio7.setBounds(210, 200, 30, 21);

                offRadio8.setOpaque(false);
                offRadio8.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio8ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio8);
                offRadio8.setBounds(210, 230, 30, 21);

                offHeaderLabel.setText("OFF");
                groupControlPanel.add(offHeaderLabel);
                offHeaderLabel.setBounds(210, 0, 34, 20);

                // Name fields hold the default "Group n" text until setVisible loads the stored
                // names. Pressing Enter in one sets Main.loaded.
                group8Field.setText("Group 8");
                group8Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group8FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group8Field);
                group8Field.setBounds(30, 230, 110, 20);

                group7Field.setText("Group 7");
                group7Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group7FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group7Field);
                group7Field.setBounds(30, 200, 110, 20);

                group6Field.setText("Group 6");
                group6Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group6FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group6Field);
                group6Field.setBounds(30, 170, 110, 20);

                group5Field.setText("Group 5");
                group5Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group5FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group5Field);
                group5Field.setBounds(30, 140, 110, 20);

                group3Field.setText("Group 3");
                group3Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group3FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group3Field);
                group3Field.setBounds(30, 80, 110, 20);

                group1Field.setText("Group 1");
                group1Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group1FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group1Field);
                group1Field.setBounds(30, 20, 110, 20);

                group2Field.setText("Group 2");
                group2Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group2FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group2Field);
                group2Field.setBounds(30, 50, 110, 20);

                group4Field.setText("Group 4");
                group4Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group4FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group4Field);
                group4Field.setBounds(30, 110, 110, 20);

                numberHeaderLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                numberHeaderLabel.setText("#");
                groupControlPanel.add(numberHeaderLabel);
                numberHeaderLabel.setBounds(10, 0, 10, 20);

                nameHeaderLabel.setText("Name");
                groupControlPanel.add(nameHeaderLabel);
                nameHeaderLabel.setBounds(30, 0, 60, 20);

                sendButton9.setText("Send");
                sendButton9.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton9.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton9ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton9);
                sendButton9.setBounds(140, 260, 60, 20);

                rowLabel9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel9.setText("9");
                groupControlPanel.add(rowLabel9);
                rowLabel9.setBounds(10, 260, 10, 20);

                levelSlider9.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider9.setMajorTickSpacing(10);
                levelSlider9.setPaintTicks(true);
                levelSlider9.setOpaque(false);
                levelSlider9.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider9StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider9);
                levelSlider9.setBounds(230, 260, 190, 30);

                offRadio9.setOpaque(false);
                offRadio9.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio9ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio9);
                offRadio9.setBounds(210, 260, 30, 21);

                group9Field.setText("Group 9");
                group9Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group9FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group9Field);
                group9Field.setBounds(30, 260, 110, 20);

                sendButton16.setText("Send");
                sendButton16.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton16.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton16ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton16);
                sendButton16.setBounds(140, 470, 60, 20);

                rowLabel16.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel16.setText("16");
                groupControlPanel.add(rowLabel16);
                rowLabel16.setBounds(0, 470, 20, 20);

                levelSlider16.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider16.setMajorTickSpacing(10);
                // Only the last slider paints number labels, and it is 40 high instead of 30 to
                // fit them.
                levelSlider16.setPaintLabels(true);
                levelSlider16.setPaintTicks(true);
                levelSlider16.setOpaque(false);
                levelSlider16.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider16StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider16);
                levelSlider16.setBounds(230, 470, 190, 40);

                sendButton15.setText("Send");
                sendButton15.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton15.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton15ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton15);
                sendButton15.setBounds(140, 440, 60, 20);

                rowLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel15.setText("15");
                groupControlPanel.add(rowLabel15);
                rowLabel15.setBounds(0, 440, 20, 20);

                rowLabel14.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel14.setText("14");
                groupControlPanel.add(rowLabel14);
                rowLabel14.setBounds(0, 410, 20, 20);

                levelSlider10.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider10.setMajorTickSpacing(10);
                levelSlider10.setPaintTicks(true);
                levelSlider10.setOpaque(false);
                levelSlider10.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider10StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider10);
                levelSlider10.setBounds(230, 290, 190, 30);

                levelSlider15.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider15.setMajorTickSpacing(10);
                levelSlider15.setPaintTicks(true);
                levelSlider15.setOpaque(false);
                levelSlider15.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider15StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider15);
                levelSlider15.setBounds(230, 440, 190, 30);

                rowLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel10.setText("10");
                groupControlPanel.add(rowLabel10);
                rowLabel10.setBounds(10, 290, 12, 20);

                sendButton14.setText("Send");
                sendButton14.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton14.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton14ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton14);
                sendButton14.setBounds(140, 410, 60, 20);

                levelSlider14.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider14.setMajorTickSpacing(10);
                levelSlider14.setPaintTicks(true);
                levelSlider14.setOpaque(false);
                levelSlider14.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider14StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider14);
                levelSlider14.setBounds(230, 410, 190, 30);

                sendButton13.setText("Send");
                sendButton13.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton13.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton13ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton13);
                sendButton13.setBounds(140, 380, 60, 20);

                rowLabel13.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel13.setText("13");
                groupControlPanel.add(rowLabel13);
                rowLabel13.setBounds(0, 380, 20, 20);

                levelSlider13.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider13.setMajorTickSpacing(10);
                levelSlider13.setPaintTicks(true);
                levelSlider13.setOpaque(false);
                levelSlider13.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider13StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider13);
                levelSlider13.setBounds(230, 380, 190, 30);

                sendButton12.setText("Send");
                sendButton12.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton12.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton12ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton12);
                sendButton12.setBounds(140, 350, 60, 20);

                rowLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel12.setText("12");
                groupControlPanel.add(rowLabel12);
                rowLabel12.setBounds(0, 350, 20, 20);

                levelSlider12.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider12.setMajorTickSpacing(10);
                levelSlider12.setPaintTicks(true);
                levelSlider12.setOpaque(false);
                levelSlider12.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider12StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider12);
                levelSlider12.setBounds(230, 350, 190, 30);

                sendButton11.setText("Send");
                sendButton11.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton11.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton11ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton11);
                sendButton11.setBounds(140, 320, 60, 20);

                rowLabel11.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                rowLabel11.setText("11");
                groupControlPanel.add(rowLabel11);
                rowLabel11.setBounds(0, 320, 20, 20);

                sendButton10.setText("Send");
                sendButton10.setPreferredSize(new java.awt.Dimension(57, 30));
                sendButton10.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                sendButton10ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(sendButton10);
                sendButton10.setBounds(140, 290, 60, 20);

                levelSlider11.setBackground(new java.awt.Color(255, 255, 255));
                levelSlider11.setMajorTickSpacing(10);
                levelSlider11.setPaintTicks(true);
                levelSlider11.setOpaque(false);
                levelSlider11.addChangeListener(new javax.swing.event.ChangeListener() {
                        public void stateChanged(javax.swing.event.ChangeEvent evt) {
                                levelSlider11StateChanged(evt);
                        }
                });
                groupControlPanel.add(levelSlider11);
                levelSlider11.setBounds(230, 320, 190, 30);

                offRadio10.setOpaque(false);
                offRadio10.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio10ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio10);
                offRadio10.setBounds(210, 290, 30, 21);

                offRadio11.setOpaque(false);
                offRadio11.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio11ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio11);
                offRadio11.setBounds(210, 320, 30, 21);

                offRadio12.setOpaque(false);
                offRadio12.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio12ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio12);
                offRadio12.setBounds(210, 350, 30, 21);

                offRadio13.setOpaque(false);
                offRadio13.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio13ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio13);
                offRadio13.setBounds(210, 380, 30, 21);

                offRadio14.setOpaque(false);
                offRadio14.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio14ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio14);
                offRadio14.setBounds(210, 410, 30, 21);

                offRadio15.setOpaque(false);
                offRadio15.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio15ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio15);
                offRadio15.setBounds(210, 440, 30, 21);

                offRadio16.setOpaque(false);
                offRadio16.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offRadio16ActionPerformed(evt);
                        }
                });
                groupControlPanel.add(offRadio16);
                offRadio16.setBounds(210, 470, 30, 21);

                group16Field.setText("Group 16");
                group16Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group16FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group16Field);
                group16Field.setBounds(30, 470, 110, 20);

                group15Field.setText("Group 15");
                group15Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group15FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group15Field);
                group15Field.setBounds(30, 440, 110, 20);

                group14Field.setText("Group 14");
                group14Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group14FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group14Field);
                group14Field.setBounds(30, 410, 110, 20);

                group13Field.setText("Group 13");
                group13Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group13FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group13Field);
                group13Field.setBounds(30, 380, 110, 20);

                group11Field.setText("Group 11");
                group11Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group11FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group11Field);
                group11Field.setBounds(30, 320, 110, 20);

                group10Field.setText("Group 10");
                group10Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group10FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group10Field);
                group10Field.setBounds(30, 290, 110, 20);

                group12Field.setText("Group 12");
                group12Field.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                group12FieldActionPerformed(evt);
                        }
                });
                groupControlPanel.add(group12Field);
                group12Field.setBounds(30, 350, 110, 20);

                // One read-only text field is shared by all rows. It starts empty at the top right
                // and moves to whichever slider changed last.
                levelValueLabel.setBackground(new java.awt.Color(204, 255, 255));
                levelValueLabel.setEditable(false);
                groupControlPanel.add(levelValueLabel);
                levelValueLabel.setBounds(380, 0, 40, 20);

                // The Edit check box unlocks all 16 name fields and sits in the header row of the
                // group panel.
                editCheckBox.setText("Edit");
                editCheckBox.setOpaque(false);
                editCheckBox.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                editCheckBoxActionPerformed(evt);
                        }
                });
                groupControlPanel.add(editCheckBox);
                editCheckBox.setBounds(70, 0, 70, 23);

                // The group panel is the scroll pane's view, so rows below the visible height are
                // reached by scrolling.
                groupScrollPane.setViewportView(groupControlPanel);

                getContentPane().add(groupScrollPane);
                // These are initial bounds only; applyScale recomputes them from the frame height.
                groupScrollPane.setBounds(0, 180, 450, 520);

                zoneControlPanel.setBackground(new java.awt.Color(204, 255, 204));
                zoneControlPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
                // The header panel also uses absolute positions and is 150 units high.
                zoneControlPanel.setLayout(null);

                manualLevelSlider.setToolTipText("Manually adjust the power level  of the lighting zone");
                // The manual slider starts disabled and is enabled only while controlCheckBox is
                // checked.
                manualLevelSlider.setEnabled(false);
                manualLevelSlider.setOpaque(false);
                zoneControlPanel.add(manualLevelSlider);
                manualLevelSlider.setBounds(130, 70, 270, 50);

                lightLevelLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lightLevelLabel.setText("Light Level (%)");
                zoneControlPanel.add(lightLevelLabel);
                lightLevelLabel.setBounds(10, 70, 100, 30);

                // ON and OFF share modeButtonGroup, so at most one of them is selected.
                modeButtonGroup.add(offModeRadio);
                offModeRadio.setText("OFF");
                offModeRadio.setToolTipText("Manually turn-OFF the light");
                offModeRadio.setOpaque(false);
                // The OFF and ON handlers write the output to the device. refreshFromDevice and
                // queryZoneStatus select these radios through setSelected, which does not fire the
                // handlers.
                offModeRadio.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                offModeRadioActionPerformed(evt);
                        }
                });
                zoneControlPanel.add(offModeRadio);
                offModeRadio.setBounds(60, 30, 50, 30);

                modeButtonGroup.add(onModeRadio);
                onModeRadio.setText("ON");
                onModeRadio.setToolTipText("Manually turn-ON the light");
                onModeRadio.setOpaque(false);
                onModeRadio.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                onModeRadioActionPerformed(evt);
                        }
                });
                zoneControlPanel.add(onModeRadio);
                onModeRadio.setBounds(10, 30, 50, 30);

                vacancyTimerLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                vacancyTimerLabel.setText("Vacancy Auto-Dim Timer (s)");
                zoneControlPanel.add(vacancyTimerLabel);
                vacancyTimerLabel.setBounds(190, 10, 150, 20);

                vacancyTimerField.setBackground(new java.awt.Color(204, 255, 255));
                vacancyTimerField.setFont(new java.awt.Font("Arial Black", 0, 12));
                vacancyTimerField.setText("0");
                vacancyTimerField.setToolTipText("Enter a new value and press Enter to change it.");
                // Each timer field writes on Enter and selects its whole text when it gains focus,
                // so typing replaces the old value.
                vacancyTimerField.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                vacancyTimerFieldActionPerformed(evt);
                        }
                });
                vacancyTimerField.addFocusListener(new java.awt.event.FocusAdapter() {
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                vacancyTimerFieldFocusGained(evt);
                        }
                });
                zoneControlPanel.add(vacancyTimerField);
                vacancyTimerField.setBounds(350, 10, 50, 20);

                secLabel.setText("Sec");
                zoneControlPanel.add(secLabel);
                secLabel.setBounds(320, 320, 40, 20);

                zoneIdLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
                zoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                // Placeholder text, replaced with the zone id on every show.
                zoneIdLabel.setText("Zone ID=01");
                zoneControlPanel.add(zoneIdLabel);
                zoneIdLabel.setBounds(10, 10, 100, 20);

                manualOnLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                manualOnLabel.setText("Manual ON Auto-Dim Timer (s)");
                zoneControlPanel.add(manualOnLabel);
                manualOnLabel.setBounds(170, 30, 170, 20);

                manualOnTimerField.setFont(new java.awt.Font("Arial Black", 1, 12));
                manualOnTimerField.setText("0");
                manualOnTimerField.setToolTipText("Enter a new value and press Enter to change it.");
                manualOnTimerField.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                manualOnTimerFieldActionPerformed(evt);
                        }
                });
                manualOnTimerField.addFocusListener(new java.awt.event.FocusAdapter() {
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                manualOnTimerFieldFocusGained(evt);
                        }
                });
                zoneControlPanel.add(manualOnTimerField);
                manualOnTimerField.setBounds(350, 30, 50, 20);

                powerLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                powerLabel.setText("Active Power(W): ");
                zoneControlPanel.add(powerLabel);
                powerLabel.setBounds(110, 120, 110, 20);

                // The power and illumination fields are read-only outputs written by
                // refreshFromDevice.
                powerField.setEditable(false);
                powerField.setToolTipText("Real RMS power consumption in W");
                zoneControlPanel.add(powerField);
                powerField.setBounds(220, 120, 60, 24);

                illuminationLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                illuminationLabel.setText("<html><center>Illumination<br> Index</center></html>");
                zoneControlPanel.add(illuminationLabel);
                illuminationLabel.setBounds(290, 115, 70, 30);

                illuminationField.setEditable(false);
                illuminationField.setToolTipText("Actual brightness value in \"lux\" received by the light sensor");
                zoneControlPanel.add(illuminationField);
                illuminationField.setBounds(370, 120, 70, 24);

                triggerOccButton.setFont(new java.awt.Font("Tahoma", 0, 10));
                triggerOccButton.setText("<html><center>Trigger Occ. Sensor</center></html>");
                triggerOccButton.setToolTipText("Click to trigger occupancy sensor");
                triggerOccButton.setActionCommand("motionSensor");
                // Sends a trigger command to the zone, using the paused-poller sequence in
                // triggerOccButtonActionPerformed.
                triggerOccButton.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                triggerOccButtonActionPerformed(evt);
                        }
                });
                zoneControlPanel.add(triggerOccButton);
                triggerOccButton.setBounds(10, 100, 110, 34);

                delayOffLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                delayOffLabel.setText("Delay-Before-Off Timer (s)");
                zoneControlPanel.add(delayOffLabel);
                delayOffLabel.setBounds(170, 50, 170, 20);

                delayOffTimerField.setBackground(new java.awt.Color(204, 255, 255));
                delayOffTimerField.setFont(new java.awt.Font("Arial Black", 0, 12));
                delayOffTimerField.setText("0");
                delayOffTimerField.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                delayOffTimerFieldActionPerformed(evt);
                        }
                });
                delayOffTimerField.addFocusListener(new java.awt.event.FocusAdapter() {
                        public void focusGained(java.awt.event.FocusEvent evt) {
                                delayOffTimerFieldFocusGained(evt);
                        }
                });
                zoneControlPanel.add(delayOffTimerField);
                delayOffTimerField.setBounds(350, 50, 50, 24);

                // This button's handler toggles the expanded layout and sends no device command.
                occupancySensorButton.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                occupancySensorButtonActionPerformed(evt);
                        }
                });
                zoneControlPanel.add(occupancySensorButton);
                occupancySensorButton.setBounds(405, 25, 35, 30);

                // The check box has no text of its own; controlLabel above it names it.
                controlCheckBox.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                controlCheckBoxActionPerformed(evt);
                        }
                });
                zoneControlPanel.add(controlCheckBox);
                controlCheckBox.setBounds(410, 90, 30, 21);

                controlLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                controlLabel.setText("Control");
                zoneControlPanel.add(controlLabel);
                controlLabel.setBounds(400, 70, 50, 20);

                getContentPane().add(zoneControlPanel);
                // The header sits at the top, statusLabel right below it at y 150, and the scroll
                // pane from y 180.
                zoneControlPanel.setBounds(0, 0, 450, 150);

                statusLabel.setBackground(java.awt.Color.white);
                statusLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
                statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                statusLabel.setText("Group Control: Set brightness for the Group, click \"Send\"");
                statusLabel.setOpaque(true);
                getContentPane().add(statusLabel);
                statusLabel.setBounds(0, 150, 450, 30);

                // pack() sizes the frame to its content's preferred size; the constructor's
                // setSize then replaces that size.
                pack();
        }// </editor-fold>//GEN-END:initComponents

     /**
      * Any resize in normal view, including the user dragging the border, becomes the height to
      * keep before rescaling. The width is always set back by applyScale.
      */
     private void formComponentResized(java.awt.event.ComponentEvent evt)//GEN-FIRST:event_formComponentResized
     {//GEN-HEADEREND:event_formComponentResized
       // While expanded, a resize leaves savedHeight alone, so collapsing returns to the last
       // normal height.
       if(!expanded) savedHeight = this.getSize().height;
       applyScale();
     }//GEN-LAST:event_formComponentResized

    // Write the vacancy timer value to the zone
     private void vacancyTimerFieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_vacancyTimerFieldActionPerformed
     {//GEN-HEADEREND:event_vacancyTimerFieldActionPerformed
       // Runs when Enter is pressed in the field.
       int index = DeviceLink.parseHex(zoneId);
       int n;
       try
       {
         // The text is read as decimal seconds: "90" sends 90, while "", "abc" or "1e3" throw and
         // beep, and the range check rejects values such as -1 or 40000.
         n = Integer.parseInt(vacancyTimerField.getText());
         if(n < 0 || n > 32767) // Allow max 0x7FFF = 32,767 sec.
         {
           Toolkit.getDefaultToolkit().beep();
           return;
         }
       }
       catch(Exception e)
       {
         Toolkit.getDefaultToolkit().beep();
         return;
       }
       // The value is sent encoded by toHex4 after the fixed prefix, and nothing is shown in the
       // status label either way.
       String response = protocol.sendCommand("WVD0011" + protocol.toHex4(n), index);
       // Only the exact reply "WVD*" moves focus to the icon. Any other reply leaves the field
       // focused, so refreshFromDevice keeps skipping it and the typed value stays visible.
       if(response.equals("WVD*"))
       {
         zoneLightIcon.requestFocus();
       }
     }//GEN-LAST:event_vacancyTimerFieldActionPerformed

    private void occupancySensorButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_occupancySensorButtonActionPerformed
    {//GEN-HEADEREND:event_occupancySensorButtonActionPerformed
      // Flips between normal and expanded view. applyScale does the resizing, and savedHeight
      // keeps the normal height across the round trip.
      expanded = !expanded;
      applyScale();
    }//GEN-LAST:event_occupancySensorButtonActionPerformed

     // Write the delay-before-off timer value to the zone
     private void delayOffTimerFieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_delayOffTimerFieldActionPerformed
     {//GEN-HEADEREND:event_delayOffTimerFieldActionPerformed
       int index = DeviceLink.parseHex(zoneId);
       int n;
       try
       {
         // Same parsing and 0 to 32767 limit as the vacancy timer; refreshFromDevice shows this
         // field's reading as a number only within that same range.
         n = Integer.parseInt(delayOffTimerField.getText());
         if(n < 0 || n > 32767) // Allow max 0x7FFF = 32,767 sec.
         {
           Toolkit.getDefaultToolkit().beep();
           return;
         }
       }
       catch(Exception e)
       {
         Toolkit.getDefaultToolkit().beep();
         return;
       }
       // Only the fixed prefix differs from the other two timer writes.
       String response = protocol.sendCommand("WVD000F" + protocol.toHex4(n), index);
       // On the "WVD*" reply, focus leaves the field, so the next refresh shows the device's
       // value.
       if(response.equals("WVD*"))
       {
         zoneLightIcon.requestFocus();
       }
     }//GEN-LAST:event_delayOffTimerFieldActionPerformed

     // Write the manual ON timer value to the zone
     private void manualOnTimerFieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_manualOnTimerFieldActionPerformed
     {//GEN-HEADEREND:event_manualOnTimerFieldActionPerformed
       int index = DeviceLink.parseHex(zoneId);
       int n;
       try
       {
         // "0" is accepted and sent like any other value in range, and Integer.parseInt also
         // accepts a leading "+", so "+30" sends 30.
         n = Integer.parseInt(manualOnTimerField.getText());
         if(n < 0 || n > 32767) // Allow max 0x7FFF = 32,767 sec.
         {
           Toolkit.getDefaultToolkit().beep();
           return;
         }
       }
       catch(Exception e)
       {
         Toolkit.getDefaultToolkit().beep();
         return;
       }
       // Written with its own prefix through sendCommand, which returns the reply compared below.
       String response = protocol.sendCommand("WVD0010" + protocol.toHex4(n), index);
       if(response.equals("WVD*"))
       {
         zoneLightIcon.requestFocus();
       }
     }//GEN-LAST:event_manualOnTimerFieldActionPerformed

     private void triggerOccButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_triggerOccButtonActionPerformed
     {//GEN-HEADEREND:event_triggerOccButtonActionPerformed
       // Writes need a live link; otherwise only the status message changes.
       if(!protocol.connected)
       {
         statusLabel.setText(notConnectedWriteMessage);
         return;
       }
       // This window's poller is paused before the gateway's run flag is raised, so neither one
       // polls the link during the write.
       setPollingActive(true);
       // The wait below checks up to 50 times, 20 ms apart (about one second), for the gateway
       // flag and the poller phase both to read 2. On timeout the write goes ahead anyway.
       gateway.setRunFlag(true);
       // Wait until both pollers are locked
       for(int j = 0; j < 50; j++)
       {
         if(gateway.getRunFlag() == 2 && pollThread.phase == 2)
         {
           break;
         }
         try
         {
           Thread.sleep(20);
         }
         catch(Exception e){}
       }
       // Builds one command for the zone and sends it with transact; the stripped reply is not
       // used.
       protocol.stripWrapper(protocol.transact(protocol.buildCommand("Wb0003FF", DeviceLink.parseHex(zoneId))));
       // Reads the zone's flags back, so the icon and radios show the state after the trigger.
       queryZoneStatus();
       // Release happens in reverse order: the gateway flag is cleared first, then this window's
       // poller resumes.
       gateway.setRunFlag(false);
       setPollingActive(false);
     }//GEN-LAST:event_triggerOccButtonActionPerformed

    private void offModeRadioActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offModeRadioActionPerformed
    {//GEN-HEADEREND:event_offModeRadioActionPerformed
      // Same guard and pause sequence as the trigger handler.
      if(!protocol.connected)
      {
        statusLabel.setText(notConnectedWriteMessage);
        return;
      }
      setPollingActive(true);
      gateway.setRunFlag(true);
      // Wait until both pollers are locked
      for(int j = 0; j < 50; j++)
      {
        if(gateway.getRunFlag() == 2 && pollThread.phase == 2)
        {
          break;
        }
        try
        {
          Thread.sleep(20);
        }
        catch(Exception e){}
      }
      // setOutput is called with false for this zone. The click has already selected OFF, and
      // queryZoneStatus then sets the selection from the device's reported state.
      protocol.setOutput(zoneId, false);
      queryZoneStatus();
      gateway.setRunFlag(false);
      setPollingActive(false);
    }//GEN-LAST:event_offModeRadioActionPerformed

    private void onModeRadioActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_onModeRadioActionPerformed
    {//GEN-HEADEREND:event_onModeRadioActionPerformed
      if(!protocol.connected)
      {
        statusLabel.setText(notConnectedWriteMessage);
        return;
      }
      setPollingActive(true);
      gateway.setRunFlag(true);
      // Wait until both pollers are locked
      for(int j = 0; j < 50; j++)
      {
        if(gateway.getRunFlag() == 2 && pollThread.phase == 2)
        {
          break;
        }
        try
        {
          Thread.sleep(20);
        }
        catch(Exception e){}
      }
      // Same as the OFF handler but with true; if the device still reports off, queryZoneStatus
      // moves the selection back to OFF.
      protocol.setOutput(zoneId, true);
      queryZoneStatus();
      gateway.setRunFlag(false);
      setPollingActive(false);
    }//GEN-LAST:event_onModeRadioActionPerformed

     private void manualOnTimerFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_manualOnTimerFieldFocusGained
     {//GEN-HEADEREND:event_manualOnTimerFieldFocusGained
      manualOnTimerField.selectAll();
     }//GEN-LAST:event_manualOnTimerFieldFocusGained

    private void vacancyTimerFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_vacancyTimerFieldFocusGained
    {//GEN-HEADEREND:event_vacancyTimerFieldFocusGained
     vacancyTimerField.selectAll();
    }//GEN-LAST:event_vacancyTimerFieldFocusGained

    private void delayOffTimerFieldFocusGained(java.awt.event.FocusEvent evt)//GEN-FIRST:event_delayOffTimerFieldFocusGained
    {//GEN-HEADEREND:event_delayOffTimerFieldFocusGained
      delayOffTimerField.selectAll();
    }//GEN-LAST:event_delayOffTimerFieldFocusGained

    /**
     * Unchecking disables the slider but sends nothing, so the device keeps its last level.
     */
    private void controlCheckBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_controlCheckBoxActionPerformed
    {//GEN-HEADEREND:event_controlCheckBoxActionPerformed
      // Enable manual level control
      manualLevelSlider.setEnabled(controlCheckBox.isSelected());
    }//GEN-LAST:event_controlCheckBoxActionPerformed

    /**
     * Group 1 gets levelSlider1's current value; every other Send handler maps row n to group n
     * the same way.
     */
    private void sendButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton1ActionPerformed
    {//GEN-HEADEREND:event_sendButton1ActionPerformed
      sendGroupLevel(1, levelSlider1.getValue());
    }//GEN-LAST:event_sendButton1ActionPerformed

    private void sendButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton2ActionPerformed
    {//GEN-HEADEREND:event_sendButton2ActionPerformed
       sendGroupLevel(2, levelSlider2.getValue());
    }//GEN-LAST:event_sendButton2ActionPerformed

    private void sendButton3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton3ActionPerformed
    {//GEN-HEADEREND:event_sendButton3ActionPerformed
       sendGroupLevel(3, levelSlider3.getValue());
    }//GEN-LAST:event_sendButton3ActionPerformed

    private void sendButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton4ActionPerformed
    {//GEN-HEADEREND:event_sendButton4ActionPerformed
       sendGroupLevel(4, levelSlider4.getValue());
    }//GEN-LAST:event_sendButton4ActionPerformed

    private void sendButton5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton5ActionPerformed
    {//GEN-HEADEREND:event_sendButton5ActionPerformed
       sendGroupLevel(5, levelSlider5.getValue());
    }//GEN-LAST:event_sendButton5ActionPerformed

    private void sendButton6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton6ActionPerformed
    {//GEN-HEADEREND:event_sendButton6ActionPerformed
       sendGroupLevel(6, levelSlider6.getValue());
    }//GEN-LAST:event_sendButton6ActionPerformed

    private void sendButton7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton7ActionPerformed
    {//GEN-HEADEREND:event_sendButton7ActionPerformed
       sendGroupLevel(7, levelSlider7.getValue());
    }//GEN-LAST:event_sendButton7ActionPerformed

    private void sendButton8ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton8ActionPerformed
    {//GEN-HEADEREND:event_sendButton8ActionPerformed
       sendGroupLevel(8, levelSlider8.getValue());
    }//GEN-LAST:event_sendButton8ActionPerformed

    // Snap small levels to 0 and show the level next to the slider
    private void levelSlider1StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider1StateChanged
    {//GEN-HEADEREND:event_levelSlider1StateChanged
      // Values 1 to 4 become 0 and values from 5 up stay, so 3 becomes 0. The setValue inside the
      // handler fires a second change event, which sees 0 and passes through.
      if(levelSlider1.getValue() < 5)
      {
        levelSlider1.setValue(0);
      }
      // The row's OFF radio follows the slider and is selected exactly when the value is 0.
      offRadio1.setSelected(levelSlider1.getValue() == 0);
      // The shared display moves to x 390 and 20 units above this slider, scaled by
      // UiConstants.scale rather than applyScale's p. For slider 1 at y 20 and scale 100, it lands
      // at (390, 0).
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider1.getY() - 20*UiConstants.scale/100);
      // Shows the value with a percent sign, for example "45%".
      levelValueLabel.setText(String.valueOf(levelSlider1.getValue()) + "%");
    }//GEN-LAST:event_levelSlider1StateChanged

    private void offRadio1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio1ActionPerformed
    {//GEN-HEADEREND:event_offRadio1ActionPerformed
      // When the slider is not already 0, its change handler then reselects this radio and updates
      // the display.
      levelSlider1.setValue(0);
    }//GEN-LAST:event_offRadio1ActionPerformed

    private void levelSlider2StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider2StateChanged
    {//GEN-HEADEREND:event_levelSlider2StateChanged
      if(levelSlider2.getValue() < 5)
      {
        levelSlider2.setValue(0);
      }
      offRadio2.setSelected(levelSlider2.getValue() == 0);
      // For slider 2 at y 50 and scale 100, the display moves to (390, 30).
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider2.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider2.getValue()) + "%");
    }//GEN-LAST:event_levelSlider2StateChanged

    private void offRadio2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio2ActionPerformed
    {//GEN-HEADEREND:event_offRadio2ActionPerformed
      levelSlider2.setValue(0);
    }//GEN-LAST:event_offRadio2ActionPerformed

    private void levelSlider3StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider3StateChanged
    {//GEN-HEADEREND:event_levelSlider3StateChanged
      if(levelSlider3.getValue() < 5)
      {
        levelSlider3.setValue(0);
      }
      offRadio3.setSelected(levelSlider3.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider3.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider3.getValue()) + "%");
    }//GEN-LAST:event_levelSlider3StateChanged

    private void offRadio3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio3ActionPerformed
    {//GEN-HEADEREND:event_offRadio3ActionPerformed
      levelSlider3.setValue(0);
    }//GEN-LAST:event_offRadio3ActionPerformed

    private void levelSlider4StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider4StateChanged
    {//GEN-HEADEREND:event_levelSlider4StateChanged
      if(levelSlider4.getValue() < 5)
      {
        levelSlider4.setValue(0);
      }
      offRadio4.setSelected(levelSlider4.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider4.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider4.getValue()) + "%");
    }//GEN-LAST:event_levelSlider4StateChanged

    private void offRadio4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio4ActionPerformed
    {//GEN-HEADEREND:event_offRadio4ActionPerformed
      levelSlider4.setValue(0);
    }//GEN-LAST:event_offRadio4ActionPerformed

    private void levelSlider5StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider5StateChanged
    {//GEN-HEADEREND:event_levelSlider5StateChanged
      if(levelSlider5.getValue() < 5)
      {
        levelSlider5.setValue(0);
      }
      offRadio5.setSelected(levelSlider5.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider5.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider5.getValue()) + "%");
    }//GEN-LAST:event_levelSlider5StateChanged

    private void offRadio5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio5ActionPerformed
    {//GEN-HEADEREND:event_offRadio5ActionPerformed
      levelSlider5.setValue(0);
    }//GEN-LAST:event_offRadio5ActionPerformed

    private void levelSlider6StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider6StateChanged
    {//GEN-HEADEREND:event_levelSlider6StateChanged
      if(levelSlider6.getValue() < 5)
      {
        levelSlider6.setValue(0);
      }
      offRadio6.setSelected(levelSlider6.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider6.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider6.getValue()) + "%");
    }//GEN-LAST:event_levelSlider6StateChanged

    private void offRadio6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio6ActionPerformed
    {//GEN-HEADEREND:event_offRadio6ActionPerformed
      levelSlider6.setValue(0);
    }//GEN-LAST:event_offRadio6ActionPerformed

    private void levelSlider7StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider7StateChanged
    {//GEN-HEADEREND:event_levelSlider7StateChanged
      if(levelSlider7.getValue() < 5)
      {
        levelSlider7.setValue(0);
      }
      offRadio7.setSelected(levelSlider7.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider7.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider7.getValue()) + "%");
    }//GEN-LAST:event_levelSlider7StateChanged

    private void offRadio7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio7ActionPerformed
    {//GEN-HEADEREND:event_offRadio7ActionPerformed
      levelSlider7.setValue(0);
    }//GEN-LAST:event_offRadio7ActionPerformed

    private void levelSlider8StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider8StateChanged
    {//GEN-HEADEREND:event_levelSlider8StateChanged
      if(levelSlider8.getValue() < 5)
      {
        levelSlider8.setValue(0);
      }
      offRadio8.setSelected(levelSlider8.getValue() == 0);
      // For slider 8 at y 230 and scale 100, the display sits at (390, 210).
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider8.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider8.getValue()) + "%");
    }//GEN-LAST:event_levelSlider8StateChanged

    private void offRadio8ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio8ActionPerformed
    {//GEN-HEADEREND:event_offRadio8ActionPerformed
      levelSlider8.setValue(0);
    }//GEN-LAST:event_offRadio8ActionPerformed

    /**
     * Makes all 16 name fields editable exactly when the Edit box is checked. It is called on
     * show, with the box cleared, and after every Edit click.
     */
    final void updateFieldsEditable()
    {
      boolean en = editCheckBox.isSelected();
      group1Field.setEditable(en);
      group2Field.setEditable(en);
      group3Field.setEditable(en);
      group4Field.setEditable(en);
      group5Field.setEditable(en);
      group6Field.setEditable(en);
      group7Field.setEditable(en);
      group8Field.setEditable(en);
      group9Field.setEditable(en);
      group10Field.setEditable(en);
      group11Field.setEditable(en);
      group12Field.setEditable(en);
      group13Field.setEditable(en);
      group14Field.setEditable(en);
      group15Field.setEditable(en);
      group16Field.setEditable(en);
    }

    private void group1FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group1FieldActionPerformed
    {//GEN-HEADEREND:event_group1FieldActionPerformed
      // Enter in a name field sets Main.loaded even if the text is unchanged. The names themselves
      // reach the gateway only when the window is hidden.
      Main.loaded = true;
    }//GEN-LAST:event_group1FieldActionPerformed

    private void group2FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group2FieldActionPerformed
    {//GEN-HEADEREND:event_group2FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group2FieldActionPerformed

    private void group3FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group3FieldActionPerformed
    {//GEN-HEADEREND:event_group3FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group3FieldActionPerformed

    private void group4FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group4FieldActionPerformed
    {//GEN-HEADEREND:event_group4FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group4FieldActionPerformed

    private void group5FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group5FieldActionPerformed
    {//GEN-HEADEREND:event_group5FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group5FieldActionPerformed

    private void group6FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group6FieldActionPerformed
    {//GEN-HEADEREND:event_group6FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group6FieldActionPerformed

    private void group7FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group7FieldActionPerformed
    {//GEN-HEADEREND:event_group7FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group7FieldActionPerformed

    private void group8FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group8FieldActionPerformed
    {//GEN-HEADEREND:event_group8FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group8FieldActionPerformed

    private void levelSlider9StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider9StateChanged
    {//GEN-HEADEREND:event_levelSlider9StateChanged
      if(levelSlider9.getValue() < 5)
      {
        levelSlider9.setValue(0);
      }
      offRadio9.setSelected(levelSlider9.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider9.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider9.getValue()) + "%");
    }//GEN-LAST:event_levelSlider9StateChanged

    private void levelSlider10StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider10StateChanged
    {//GEN-HEADEREND:event_levelSlider10StateChanged
      if(levelSlider10.getValue() < 5)
      {
        levelSlider10.setValue(0);
      }
      offRadio10.setSelected(levelSlider10.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider10.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider10.getValue()) + "%");
    }//GEN-LAST:event_levelSlider10StateChanged

    private void levelSlider11StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider11StateChanged
    {//GEN-HEADEREND:event_levelSlider11StateChanged
      if(levelSlider11.getValue() < 5)
      {
        levelSlider11.setValue(0);
      }
      offRadio11.setSelected(levelSlider11.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider11.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider11.getValue()) + "%");
    }//GEN-LAST:event_levelSlider11StateChanged

    private void levelSlider12StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider12StateChanged
    {//GEN-HEADEREND:event_levelSlider12StateChanged
      if(levelSlider12.getValue() < 5)
      {
        levelSlider12.setValue(0);
      }
      offRadio12.setSelected(levelSlider12.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider12.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider12.getValue()) + "%");
    }//GEN-LAST:event_levelSlider12StateChanged

    private void levelSlider13StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider13StateChanged
    {//GEN-HEADEREND:event_levelSlider13StateChanged
      if(levelSlider13.getValue() < 5)
      {
        levelSlider13.setValue(0);
      }
      offRadio13.setSelected(levelSlider13.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider13.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider13.getValue()) + "%");
    }//GEN-LAST:event_levelSlider13StateChanged

    private void levelSlider14StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider14StateChanged
    {//GEN-HEADEREND:event_levelSlider14StateChanged
      if(levelSlider14.getValue() < 5)
      {
        levelSlider14.setValue(0);
      }
      offRadio14.setSelected(levelSlider14.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider14.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider14.getValue()) + "%");
    }//GEN-LAST:event_levelSlider14StateChanged

    private void levelSlider15StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider15StateChanged
    {//GEN-HEADEREND:event_levelSlider15StateChanged
      if(levelSlider15.getValue() < 5)
      {
        levelSlider15.setValue(0);
      }
      offRadio15.setSelected(levelSlider15.getValue() == 0);
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider15.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider15.getValue()) + "%");
    }//GEN-LAST:event_levelSlider15StateChanged

    private void levelSlider16StateChanged(javax.swing.event.ChangeEvent evt)//GEN-FIRST:event_levelSlider16StateChanged
    {//GEN-HEADEREND:event_levelSlider16StateChanged
      if(levelSlider16.getValue() < 5)
      {
        levelSlider16.setValue(0);
      }
      offRadio16.setSelected(levelSlider16.getValue() == 0);
      // For slider 16 at y 470 and scale 100, the display moves to (390, 450).
      levelValueLabel.setLocation(390*UiConstants.scale/100, levelSlider16.getY() - 20*UiConstants.scale/100);
      levelValueLabel.setText(String.valueOf(levelSlider16.getValue()) + "%");
    }//GEN-LAST:event_levelSlider16StateChanged

    private void offRadio9ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio9ActionPerformed
    {//GEN-HEADEREND:event_offRadio9ActionPerformed
      levelSlider9.setValue(0);
    }//GEN-LAST:event_offRadio9ActionPerformed

    private void offRadio10ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio10ActionPerformed
    {//GEN-HEADEREND:event_offRadio10ActionPerformed
      levelSlider10.setValue(0);
    }//GEN-LAST:event_offRadio10ActionPerformed

    private void offRadio11ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio11ActionPerformed
    {//GEN-HEADEREND:event_offRadio11ActionPerformed
      levelSlider11.setValue(0);
    }//GEN-LAST:event_offRadio11ActionPerformed

    private void offRadio12ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio12ActionPerformed
    {//GEN-HEADEREND:event_offRadio12ActionPerformed
      levelSlider12.setValue(0);
    }//GEN-LAST:event_offRadio12ActionPerformed

    private void offRadio13ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio13ActionPerformed
    {//GEN-HEADEREND:event_offRadio13ActionPerformed
      levelSlider13.setValue(0);
    }//GEN-LAST:event_offRadio13ActionPerformed

    private void offRadio14ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio14ActionPerformed
    {//GEN-HEADEREND:event_offRadio14ActionPerformed
      levelSlider14.setValue(0);
    }//GEN-LAST:event_offRadio14ActionPerformed

    private void offRadio15ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio15ActionPerformed
    {//GEN-HEADEREND:event_offRadio15ActionPerformed
      levelSlider15.setValue(0);
    }//GEN-LAST:event_offRadio15ActionPerformed

    private void offRadio16ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_offRadio16ActionPerformed
    {//GEN-HEADEREND:event_offRadio16ActionPerformed
      levelSlider16.setValue(0);
    }//GEN-LAST:event_offRadio16ActionPerformed

    private void group9FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group9FieldActionPerformed
    {//GEN-HEADEREND:event_group9FieldActionPerformed
      // Rows 9 to 16 do the same as rows 1 to 8: Enter sets Main.loaded.
      Main.loaded = true;
    }//GEN-LAST:event_group9FieldActionPerformed

    private void group10FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group10FieldActionPerformed
    {//GEN-HEADEREND:event_group10FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group10FieldActionPerformed

    private void group11FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group11FieldActionPerformed
    {//GEN-HEADEREND:event_group11FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group11FieldActionPerformed

    private void group12FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group12FieldActionPerformed
    {//GEN-HEADEREND:event_group12FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group12FieldActionPerformed

    private void group13FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group13FieldActionPerformed
    {//GEN-HEADEREND:event_group13FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group13FieldActionPerformed

    private void group14FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group14FieldActionPerformed
    {//GEN-HEADEREND:event_group14FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group14FieldActionPerformed

    private void group15FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group15FieldActionPerformed
    {//GEN-HEADEREND:event_group15FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group15FieldActionPerformed

    private void group16FieldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_group16FieldActionPerformed
    {//GEN-HEADEREND:event_group16FieldActionPerformed
      Main.loaded = true;
    }//GEN-LAST:event_group16FieldActionPerformed

    private void editCheckBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_editCheckBoxActionPerformed
    {//GEN-HEADEREND:event_editCheckBoxActionPerformed
      // Warn that names will not be kept when no gateway is selected
      if(gateway.selectedIndex == -1 && editCheckBox.isSelected())
      {
        MessageDialog dialog = new MessageDialog(parentFrame, "Group Name Will not be saved.", "Connected gateway is a USB port.",
                "Changes to the group name will not be saved.");
        // The dialog is modal, so this handler waits for the user to close the warning before the
        // fields become editable.
        dialog.setModal(true);
        // The dialog is placed 30 and 50 units from this window's top-left corner, scaled, for
        // example at (x+30, y+50) at scale 100.
        dialog.setLocation(getX() + 30*UiConstants.scale/100, getY() + 50*UiConstants.scale/100);
        dialog.setVisible(true);
      }
      updateFieldsEditable();
    }//GEN-LAST:event_editCheckBoxActionPerformed

    private void sendButton9ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton9ActionPerformed
    {//GEN-HEADEREND:event_sendButton9ActionPerformed
      // Group 9 onward follow the same mapping: group n gets levelSlider n's value.
      sendGroupLevel(9, levelSlider9.getValue());
    }//GEN-LAST:event_sendButton9ActionPerformed

    private void sendButton10ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton10ActionPerformed
    {//GEN-HEADEREND:event_sendButton10ActionPerformed
      sendGroupLevel(10, levelSlider10.getValue());
    }//GEN-LAST:event_sendButton10ActionPerformed

    private void sendButton11ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton11ActionPerformed
    {//GEN-HEADEREND:event_sendButton11ActionPerformed
      sendGroupLevel(11, levelSlider11.getValue());
    }//GEN-LAST:event_sendButton11ActionPerformed

    private void sendButton12ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton12ActionPerformed
    {//GEN-HEADEREND:event_sendButton12ActionPerformed
      sendGroupLevel(12, levelSlider12.getValue());
    }//GEN-LAST:event_sendButton12ActionPerformed

    private void sendButton13ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton13ActionPerformed
    {//GEN-HEADEREND:event_sendButton13ActionPerformed
      sendGroupLevel(13, levelSlider13.getValue());
    }//GEN-LAST:event_sendButton13ActionPerformed

    private void sendButton14ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton14ActionPerformed
    {//GEN-HEADEREND:event_sendButton14ActionPerformed
      sendGroupLevel(14, levelSlider14.getValue());
    }//GEN-LAST:event_sendButton14ActionPerformed

    private void sendButton15ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton15ActionPerformed
    {//GEN-HEADEREND:event_sendButton15ActionPerformed
      sendGroupLevel(15, levelSlider15.getValue());
    }//GEN-LAST:event_sendButton15ActionPerformed

    private void sendButton16ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_sendButton16ActionPerformed
    {//GEN-HEADEREND:event_sendButton16ActionPerformed
      sendGroupLevel(16, levelSlider16.getValue());
    }//GEN-LAST:event_sendButton16ActionPerformed

        // Variables declaration//GEN-BEGIN:variables
        javax.swing.JRadioButton offRadio1;
        /**
         * OFF radios for rows 1 to 16; none of them is in a ButtonGroup.
         */
        javax.swing.JRadioButton offRadio10;
        javax.swing.JRadioButton offRadio11;
        javax.swing.JRadioButton offRadio12;
        javax.swing.JRadioButton offRadio13;
        javax.swing.JRadioButton offRadio14;
        javax.swing.JRadioButton offRadio15;
        javax.swing.JRadioButton offRadio16;
        javax.swing.JRadioButton offRadio2;
        javax.swing.JRadioButton offRadio3;
        javax.swing.JRadioButton offRadio4;
        javax.swing.JRadioButton offRadio5;
        javax.swing.JRadioButton offRadio6;
        javax.swing.JRadioButton offRadio7;
        javax.swing.JRadioButton offRadio8;
        javax.swing.JRadioButton offRadio9;
        private javax.swing.JButton occupancySensorButton;
        /**
         * Holds only onModeRadio and offModeRadio; the 16 row OFF radios toggle independently of
         * it.
         */
        javax.swing.ButtonGroup modeButtonGroup;
        private javax.swing.JButton sendButton1;
        private javax.swing.JButton sendButton10;
        private javax.swing.JButton sendButton11;
        private javax.swing.JButton sendButton12;
        private javax.swing.JButton sendButton13;
        private javax.swing.JButton sendButton14;
        private javax.swing.JButton sendButton15;
        private javax.swing.JButton sendButton16;
        private javax.swing.JButton sendButton2;
        private javax.swing.JButton sendButton3;
        private javax.swing.JButton sendButton4;
        private javax.swing.JButton sendButton5;
        private javax.swing.JButton sendButton6;
        private javax.swing.JButton sendButton7;
        private javax.swing.JButton sendButton8;
        private javax.swing.JButton sendButton9;
        private javax.swing.JButton triggerOccButton;
        private javax.swing.JLabel offHeaderLabel;
        private javax.swing.JLabel secLabel;
        private javax.swing.JLabel powerLabel;
        private javax.swing.JLabel illuminationLabel;
        private javax.swing.JLabel delayOffLabel;
        private javax.swing.JLabel numberHeaderLabel;
        private javax.swing.JLabel nameHeaderLabel;
        private javax.swing.JLabel controlLabel;
        private javax.swing.JLabel rowLabel1;
        private javax.swing.JLabel rowLabel10;
        private javax.swing.JLabel rowLabel11;
        private javax.swing.JLabel rowLabel12;
        private javax.swing.JLabel rowLabel13;
        private javax.swing.JLabel rowLabel14;
        private javax.swing.JLabel rowLabel15;
        private javax.swing.JLabel rowLabel16;
        private javax.swing.JLabel rowLabel2;
        private javax.swing.JLabel rowLabel3;
        private javax.swing.JLabel rowLabel4;
        private javax.swing.JLabel rowLabel5;
        private javax.swing.JLabel rowLabel6;
        private javax.swing.JLabel rowLabel7;
        private javax.swing.JLabel rowLabel8;
        private javax.swing.JLabel rowLabel9;
        private javax.swing.JPanel zoneControlPanel;
        private javax.swing.JPanel groupControlPanel;
        private javax.swing.JScrollPane groupScrollPane;
        private javax.swing.JLabel manualOnLabel;
        /**
         * The timer fields are package-visible, and refreshFromDevice skips each one while it has
         * focus.
         */
        javax.swing.JTextField manualOnTimerField;
        /**
         * Shows connection and communication messages; refreshFromDevice sets its error text
         * through SetLabelTextTask.
         */
        javax.swing.JLabel statusLabel;
        private javax.swing.JLabel vacancyTimerLabel;
        javax.swing.JTextField vacancyTimerField;
        private javax.swing.JRadioButton offModeRadio;
        private javax.swing.JRadioButton onModeRadio;
        private javax.swing.JLabel lightLevelLabel;
        /**
         * Group sliders, one per row from 1 to 16, each with a range of 0 to 100 and a snap to 0
         * below 5.
         */
        javax.swing.JSlider levelSlider1;
        javax.swing.JSlider levelSlider10;
        javax.swing.JSlider levelSlider11;
        javax.swing.JSlider levelSlider12;
        javax.swing.JSlider levelSlider13;
        javax.swing.JSlider levelSlider14;
        javax.swing.JSlider levelSlider15;
        javax.swing.JSlider levelSlider16;
        javax.swing.JSlider levelSlider2;
        javax.swing.JSlider levelSlider3;
        javax.swing.JSlider levelSlider4;
        javax.swing.JSlider levelSlider5;
        javax.swing.JSlider levelSlider6;
        javax.swing.JSlider levelSlider7;
        javax.swing.JSlider levelSlider8;
        javax.swing.JSlider levelSlider9;
        /**
         * A single read-only text field that every group slider's handler moves above itself and
         * fills with its value.
         */
        javax.swing.JTextField levelValueLabel;
        private javax.swing.JLabel zoneIdLabel;
        /**
         * Name fields for groups 1 to 16, loaded from gatewayHost.groupNames on show and copied
         * back on hide.
         */
        javax.swing.JTextField group1Field;
        javax.swing.JTextField group2Field;
        javax.swing.JTextField group3Field;
        javax.swing.JTextField group4Field;
        javax.swing.JTextField group5Field;
        javax.swing.JTextField group6Field;
        javax.swing.JTextField group7Field;
        javax.swing.JTextField group8Field;
        javax.swing.JTextField group9Field;
        javax.swing.JTextField group10Field;
        javax.swing.JTextField group11Field;
        javax.swing.JTextField group12Field;
        javax.swing.JTextField group13Field;
        javax.swing.JTextField group14Field;
        javax.swing.JTextField group15Field;
        javax.swing.JTextField group16Field;
        private javax.swing.JTextField powerField;
        javax.swing.JCheckBox editCheckBox;
        /**
         * Header level slider with a range of 0 to 100, disabled until controlCheckBox is checked;
         * refreshFromDevice moves it and sendLevelChange reads it.
         */
        javax.swing.JSlider manualLevelSlider;
        /**
         * Enables or disables manualLevelSlider when clicked; it has no text of its own.
         */
        javax.swing.JCheckBox controlCheckBox;
        private javax.swing.JTextField illuminationField;
        javax.swing.JTextField delayOffTimerField;
        // End of variables declaration//GEN-END:variables
}
