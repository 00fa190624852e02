/*
 * Lists configured gateways in a combo box, opens each one as a device tab in a separate window,
 * and saves and loads the whole set as an encrypted configuration file. Settings live in the fixed
 * `gateways` array, and the parallel `gatewayPanels` array holds the tab opened for the same slot.
 * Combo entries are laid out as prompt, USB port, one entry per gateway, then "Open ALL", so
 * gateway slot i sits at combo index i+2. Tabs are matched back to slots through each
 * `SplitPaneWrapper`'s `dividerLocation`, which holds the slot, or -1 for USB. Zooming changes the
 * static `UiConstants.scale`, and `relayout` then recomputes every bound and font from it.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;

import org.jasypt.util.text.BasicTextEncryptor;

// Top-level panel which lists the gateways and holds the controls
// to open, add, edit, load and save them
public final class GatewayManager extends BasePanel
{
   /**
    * Owner of every dialog opened here; `relayout` resizes it to fit this panel.
    */
   Main mainApp;
   /**
    * Initial combo contents, sized for every slot plus the two fixed entries; only the first two
    * are filled here, and `refreshGatewayList` later rebuilds the list.
    */
   private String [] items;
   JFrame frame;
   public JButton editButton;
   public JButton addButton, manageUsersButton;
   /**
    * Holds one tab per opened gateway plus at most one USB tab, shown in `frame` rather than in
    * this panel.
    */
   JTabbedPane tabs = new JTabbedPane();
   int lastSelectedTab = -1;
   /**
    * Popup item texts, read by index 0, 1 and 2 in the constructor.
    */
   String [] tabMenuItems = { "Close Tab", "Zoom+", "Zoom-" };

   /**
    * Attached to `frame`, whose default close is disabled, so window closing is handled by this
    * listener.
    */
   private MainWindowClosingAdapter windowListener = new MainWindowClosingAdapter( this );
   JPopupMenu tabPopupMenu;
   private JButton loadButton;
   private JButton saveButton;
   private JButton exitButton;
   private JButton zoomInButton;
   private JButton zoomOutButton;
   private ChangeListener tabChangeListener = new GatewayTabChangeListener( this );
   /**
    * Always combo index 0, so a selection of 0 opens nothing.
    */
   private String selectPrompt = "Select A Gateway or USB, then click OPEN";
   private JLabel helpLabel;
   /**
    * Always combo index 1, which `openActionPerformed` maps to the USB tab.
    */
   private String usbPortLabel = "USB Virtual COM Port";

   SteppedComboBox gatewayCombo;
   /**
    * The first line of a config file must decrypt to this text, compared without regard to case,
    * or loading stops.
    */
   private String configSignature = "TRiLITE Configuration";

   /**
    * Fixed capacity of 100; slots 0 to gatewayCount-1 are in use and are kept contiguous by the
    * shift in `deleteGateway`.
    */
   GatewaySettings [] gateways = new GatewaySettings [100];
   int gatewayCount = 0;
   /**
    * Starts at `Main.installPath`; replaced only after a save or load succeeds.
    */
   private String lastDirectory;

   /**
    * File name offered in both file dialogs and used as-is by `loadConfigFile(false)`; replaced by
    * the last saved or loaded name.
    */
   private String defaultConfigFile = "AlecGateways.cfg";
   private boolean dirtyFlag = false;
   public JButton openButton;
   /**
    * Key base for both encryptors: used alone for the two header lines, and with `adminUser`
    * appended for every later line.
    */
   private String passwordPrefix = "PLACEHOLDER_ENCRYPTION_PASSWORD";

   /**
    * Replaced from the second line of a loaded file; because it is part of the body key, it must
    * be current before `resetEncryptor` runs.
    */
   String  adminUser     = "admin";
   String  adminPassword = "1234";
   String  customerName  = "";
   private String  customerEmail = "";
   private String  customerNote  = "";

   /**
    * Built lazily; its key does not depend on `adminUser`, so the header can be read before the
    * user name is known.
    */
   private BasicTextEncryptor  plainEncryptor;
   /**
    * Keyed by prefix plus `adminUser`; rebuilt by `resetEncryptor` whenever `adminUser` may have
    * changed.
    */
   private BasicTextEncryptor  passwordEncryptor;
   /**
    * Text collected by `appendPending` and flushed as a single encrypted line by
    * `writeEncryptedLine`, which empties it.
    */
   private String pendingText = "";

   /**
    * The three fonts are rebuilt by `relayout` from the current scale.
    */
   private Font smallFont;
   private Font normalFont;
   private Font boldFont;
   /**
    * Tooltip set by `relayout` on the restricted buttons in basic edition.
    */
   private String proOnlyTip = "This command is only available in Commander Pro";

   /**
    * Creates the buttons, each with its own listener class, adds them through `addComponent`, and
    * prepares the separate tab window with its popup menu and zoom buttons. Positions and fonts
    * are finalised later by `relayout`.
    */
   public GatewayManager( Main mainApp)
   {
      this.mainApp = mainApp;
      GatewayManager  gatewayManager = this;
      JScrollPane jScrollPane1 = new JScrollPane();
      addButton = new JButton();
      editButton = new JButton();
      manageUsersButton  = new JButton();
      exitButton = new JButton();
      loadButton = new JButton();
      openButton = new JButton();
      saveButton = new JButton();
      helpLabel  = new JLabel( "Press F1 for Context-Sensitive Help");
     
      gatewayManager.setLayout( new GridLayout( 1, 0));
      gatewayManager.addButton.setFont(new Font( "Arial", 0, 11));
      gatewayManager.addButton.setText("Add New Gateway");
      gatewayManager.addButton.addActionListener(new GatewayManagerAddActionListener(gatewayManager));
      gatewayManager.addComponent(gatewayManager.addButton);

      gatewayManager.editButton.setFont(new Font( "Arial", 0, 11));
      gatewayManager.editButton.setText("Edit Gateway");
      gatewayManager.editButton.addActionListener(new GatewayManagerEditActionListener(gatewayManager));
      gatewayManager.addComponent(gatewayManager.editButton);

      gatewayManager.exitButton.setFont(new Font( "Arial", 0, 11));
      gatewayManager.exitButton.setText("Exit");
      gatewayManager.exitButton.addActionListener(new GatewayManagerExitActionListener(gatewayManager));
      gatewayManager.addComponent(gatewayManager.exitButton);

      gatewayManager.loadButton.setFont(new Font( "Arial", 0, 11));
      gatewayManager.loadButton.setText("Load Config. File");
      gatewayManager.loadButton.addActionListener(new GatewayManagerLoadActionListener(gatewayManager));
      gatewayManager.addComponent(gatewayManager.loadButton);

      gatewayManager.openButton.setFont(new Font( "Arial", 1, 12));
      gatewayManager.openButton.setText("OPEN");
      gatewayManager.openButton.setActionCommand("OK");
      gatewayManager.openButton.addActionListener(new GatewayManagerOpenActionListener( gatewayManager));
      gatewayManager.addComponent(gatewayManager.openButton);

      gatewayManager.manageUsersButton.setFont( normalFont);
	   gatewayManager.manageUsersButton.setText("Manage Users");
	   gatewayManager.manageUsersButton.setActionCommand("UserMgmt");
	   gatewayManager.manageUsersButton.addActionListener( new ManageUsersActionListener( gatewayManager));
	   gatewayManager.addComponent(gatewayManager.manageUsersButton);


      gatewayManager.saveButton.setFont(new Font( "Arial", 0, 11));
      gatewayManager.saveButton.setText("Save Config. File");
      gatewayManager.saveButton.addActionListener(new GatewayManagerSaveActionListener( gatewayManager));
      gatewayManager.addComponent(gatewayManager.saveButton);

      gatewayManager.helpLabel.setHorizontalAlignment(JLabel.CENTER);
      gatewayManager.addComponent(gatewayManager.helpLabel);


      gatewayManager.setBackground( Color.white);
      Border raisedBevel = BorderFactory.createRaisedBevelBorder();

      openButton.setBorder( raisedBevel);
      lastDirectory = Main.installPath;
      openButton.setOpaque( true);
      loadButton.setOpaque( true);
      loadButton.setBorder( raisedBevel);
      saveButton.setOpaque( true);
      saveButton.setBorder( raisedBevel);
      editButton.setOpaque( true);
      editButton.setBorder( raisedBevel);
      manageUsersButton.setOpaque( true);
      manageUsersButton.setBorder( raisedBevel);
      addButton.setOpaque( true);
      addButton.setBorder( raisedBevel);
      helpLabel.setOpaque( true);
      helpLabel.setVisible( true);
      exitButton.setOpaque( true);
      exitButton.setBorder( raisedBevel);

      // Replaces the grid layout set above; from here on every child is placed by explicit bounds,
      // as `relayout` does.
      setLayout(null);
      // A 400 by 400 design size scaled by percent, for example 600 by 600 at scale 150.
      GatewayManager.this.setBounds(0, 0, 400 * UiConstants.scale / 100, 400 * UiConstants.scale / 100);
      // Two extra slots for the prompt and USB entries ahead of the 100 gateway slots.
      items = new String[gateways.length + 2];
      items[0] = selectPrompt;

      items[1] = usbPortLabel;
      gatewayCombo = new SteppedComboBox( items);
      addComponent( gatewayCombo);
      tabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

      // Separate window for the gateway tabs, so this panel stays a compact launcher.
      frame = new JFrame();

      try
      {
         // Icon lookup is wrapped so a failure only prints and the window opens without an icon.
         URL iconUrl = ClassLoader.getSystemResource( "ValvaLia/resources/alecCmdr.gif");

         System.out.println( "Starting up");
         frame.setIconImage( Toolkit.getDefaultToolkit().getImage( iconUrl));
      }
      catch( Exception ex)
      {
         System.out.println( "Get Icon Exception:" + ex);
      }

      frame.getContentPane().add( tabs);
      // At scale 100 this is a 1000 by 600 window at 10,10.
      frame.setBounds( 10 * UiConstants.scale / 100, 10  * UiConstants.scale / 100, 1000 * UiConstants.scale / 100, 600  * UiConstants.scale / 100);
      frame.setTitle( "ALEC Commander " + UiConstants.version + " - Device Manager");
      // Closing the window is left to `windowListener` instead of hiding or disposing it.
      frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

      frame.addWindowListener( windowListener);
      tabs.addChangeListener( tabChangeListener);
      tabs.addMouseListener( new TabPopupMouseListener( this));

      smallFont = new Font( UiConstants.fontName, Font.PLAIN,  10 * UiConstants.scale / 100);
      // Popup for the tab strip, opened through `TabPopupMouseListener`; its items use the small
      // font.
      tabPopupMenu = new JPopupMenu();

      tabPopupMenu.setFont( smallFont);
      JMenuItem closeTabMenuItem = new JMenuItem( tabMenuItems[ 0]);
      closeTabMenuItem.setFont( smallFont);
      closeTabMenuItem.addActionListener( new TabCloseActionListener( this));
      tabPopupMenu.add( closeTabMenuItem);

      JMenuItem zoomPlusItem = new JMenuItem( tabMenuItems[ 1]);
      zoomPlusItem.setFont( smallFont);
      // F12 and F11 are set as accelerators, so the zoom items respond to those keys as well as to
      // the menu.
      zoomPlusItem.setMnemonic( KeyEvent.VK_F12);
      zoomPlusItem.setAccelerator( KeyStroke.getKeyStroke( "F12"));
      zoomPlusItem.addActionListener( new TabCloseActionListener( this));

      tabPopupMenu.add( zoomPlusItem);

      JMenuItem zoomMinusItem = new JMenuItem( tabMenuItems[ 2]);
      zoomMinusItem.setFont( smallFont);
      zoomMinusItem.setMnemonic( KeyEvent.VK_F11);
      zoomMinusItem.setAccelerator( KeyStroke.getKeyStroke( "F11"));
      zoomMinusItem.addActionListener( new TabCloseActionListener( this));

      tabPopupMenu.add( zoomMinusItem);

      // Edit, add, user management and open start disabled; in the shown code only basic edition
      // enables open, and it disables load and save instead.
      editButton.setEnabled( false);
      addButton.setEnabled( false);
      manageUsersButton.setEnabled( false);
      openButton.setEnabled( false);
      zoomInButton = new JButton();
      zoomOutButton= new JButton();

      if( Main.basicEdition)
      {
      	 openButton.setEnabled( true);
      	 loadButton.setEnabled( false);
         saveButton.setEnabled( false);
      }

      // Must come after both zoom buttons exist, since it sets their icons and bounds.
      updateZoomIcons();
      zoomInButton.addActionListener( new ZoomInActionListener( this));
      zoomOutButton.addActionListener( new ZoomOutActionListener( this));

      addComponent( zoomInButton);
      addComponent( zoomOutButton);

      // Registers the dispatcher with the global focus manager, so keys are seen whichever
      // component has focus.
      if( keyDispatcher == null)
      {
         keyDispatcher = new HelpKeyEventDispatcher( this);
         KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher
            ( keyDispatcher);
      }
   }

   /**
    * Steps scale by 5% of dpiScale, up to 200% of it. Reaching the cap clamps and returns without
    * relayout. With dpiScale 100, 195 goes to 200 and relays out, while 200 goes to 205, is
    * clamped back to 200, and skips the relayout.
    */
   public final void zoomIn()
   {
      // Integer division truncates the step: with `dpiScale` 125 each step is 6 (6.25 rounded
      // down) and the cap is 250.
      UiConstants.scale += 5 * UiConstants.dpiScale/100;

      if( UiConstants.scale > 200 * UiConstants.dpiScale/100)
      {
         UiConstants.scale =  200 * UiConstants.dpiScale/100;
         return;
      }

      relayout();
   }

   /**
    * Mirror of zoomIn, with a floor of 50% of dpiScale.
    */
   public final void zoomOut()
   {
      // With `dpiScale` 125 each step is 6 and the floor is 62, since 62.5 is truncated.
      UiConstants.scale -= 5 * UiConstants.dpiScale/100;

      if( UiConstants.scale < 50  * UiConstants.dpiScale/100)
      {
         UiConstants.scale =  50 * UiConstants.dpiScale/100;
         return;
      }

      relayout();
   }

   /**
    * Sizes both zoom icons to 32 percent of scale, for example 32 px at 100 or 48 px at 150, and
    * places the buttons side by side at the top left. When called from `relayout`, these bounds
    * replace the 25 percent bounds set there. Any exception only prints.
    */
   private void updateZoomIcons()
   {
      int zoomSize = 32 * UiConstants.scale / 100;

      try
      {
         ImageIcon originalSizeImage = new ImageIcon( getClass().getResource( "/ValvaLia/resources/incFontSize.jpg"));
         Image scaledImage = originalSizeImage.getImage().getScaledInstance( zoomSize, zoomSize, 0);

         zoomInButton.setBounds( 0, 0, zoomSize, zoomSize);
         zoomInButton.setIcon( new ImageIcon( scaledImage));

         originalSizeImage = new ImageIcon( getClass().getResource( "/ValvaLia/resources/decFontSize.jpg"));
         scaledImage = originalSizeImage.getImage().getScaledInstance( zoomSize, zoomSize, 0);

         zoomOutButton.setBounds( zoomSize, 0, zoomSize, zoomSize);
         zoomOutButton.setIcon( new ImageIcon( scaledImage));
      }
      catch( Exception ex)
      {
         System.out.println( ex);
      }
   }

   /**
    * Rebuilds the combo as prompt, USB, one "ipAddress (gatewayName)" entry per slot, then "Open
    * ALL", so the item count is always gatewayCount+3, which `openActionPerformed` depends on.
    * Widens the popup to fit the longest text and restores the previous selection where it still
    * exists.
    */
   public final void refreshGatewayList()
   {
      // Read before `removeAllItems`, which loses the selection.
      int selectedIndex = gatewayCombo.getSelectedIndex();

      gatewayCombo.removeAllItems();

      Font    scaledFont;
      String  itemName;
      int     currentWidth;
      int     longestWidth;

      scaledFont = new Font( "Arial", Font.PLAIN, 9 * UiConstants.scale / 100);
      gatewayCombo.setFont( normalFont);

      gatewayCombo.addItem( selectPrompt);
      gatewayCombo.addItem( usbPortLabel);

      // Widths are measured with a 9-point scaled Arial, not with the font the combo is given.
      FontMetrics metrics = gatewayCombo.getFontMetrics( scaledFont);
      // The current combo width is the minimum, so short names never shrink the popup.
      longestWidth = gatewayCombo.getWidth();

      for( int j = 0; j < gatewayCount; j++)
      {
         itemName = gateways[ j].ipAddress + " (" + gateways[ j].gatewayName + ")";;
         gatewayCombo.addItem( itemName);
         if( ( currentWidth = metrics.stringWidth( itemName)) > longestWidth)
         {
            longestWidth = currentWidth;
         }
      }

      gatewayCombo.addItem( "  -- Open ALL Gateways --  ");

      // Padding is added only when some entry is wider than the combo, for example 20 px at scale
      // 100 or 30 px at 150.
      if( longestWidth > gatewayCombo.getWidth())
      {
         longestWidth += 20 * UiConstants.scale / 100;
      }
      
      gatewayCombo.setFixedWidth( longestWidth);

      // Basic edition always preselects the USB entry; otherwise the old index is kept if still in
      // range, else the prompt.
      if( Main.basicEdition)
      {
      	gatewayCombo.setSelectedIndex( 1);
      }
      else
      {
         gatewayCombo.setSelectedIndex( selectedIndex < gatewayCombo.getItemCount() ? selectedIndex : 0);
      }

      gatewayCombo.repaint();
   }

   /**
    * Asks for confirmation, closes the gateway's tab if open, and shifts every later slot down by
    * one. Callers must have checked that the combo selection is a gateway entry (index 2 or more),
    * as `editGatewayActionPerformed` does, because combo index minus 2 is used as the slot.
    */
   final void deleteGateway()
   {
      int deleteIndex;
      ConfirmDialog confirmDialog = new ConfirmDialog( mainApp);

      confirmDialog.setLocationRelativeTo( mainApp);
      confirmDialog.setModal( true);

      confirmDialog.messageLabel.setText( "Delete Gateway: " + gatewayCombo.getSelectedItem() + "?");
      // The dialog is modal, so this call blocks until it closes, and `confirmed` is read
      // afterwards.
      confirmDialog.setVisible( true);

      if( !confirmDialog.confirmed)
      {
         return;
      }

      deleteIndex = gatewayCombo.getSelectedIndex();

      // An open tab of the deleted gateway is closed; stopping its monitor ends the connection.
      if( gatewayPanels[ deleteIndex - 2] != null)
      {
         gatewayPanels[ deleteIndex - 2].stopMonitor();
         tabs.remove( gatewayPanels[ deleteIndex - 2].getSplitPane());
      }

      // Slot j-2 takes slot j-1's contents. With gatewayCount 3 and combo index 3 (slot 1)
      // deleted: j=3 copies slot 2 into 1, and j=4 copies slot 3, which is empty, into 2.
      for( int j = deleteIndex; j < gatewayCount + 2; j++)
      {
         gateways[ j - 2] = gateways[ j - 2 + 1];
         // Open tabs move with their gateways: panel, slot number and resize listener.
         gatewayPanels[ j - 2] = gatewayPanels[ j - 2 + 1];

         if( gatewayPanels[ j - 2] != null)
         {
            SplitPaneWrapper splitPane = gatewayPanels[ j - 2].getSplitPane();

            // `dividerLocation` is the key `selectTab` uses to find this tab, so it must follow
            // the new slot.
            splitPane.dividerLocation = j - 2;
            gatewayPanels[ j - 2].selectedIndex = j - 2;

            // The old resize listener is bound to the old slot number, so it is removed and
            // replaced with one bound to the new slot.
            for( java.awt.event.ComponentListener listener : splitPane.getComponentListeners())
            {
               if( listener instanceof TabResizeListener)
               {
                  splitPane.removeComponentListener( listener);
               }
            }

            splitPane.addComponentListener( new TabResizeListener( this, j - 2));
         }
      }

      // The count drops only after the shift, so the loop bound above still covers the last used
      // slot.
      gatewayCount--;
      refreshGatewayList();
   }

   /**
    * Copies each open panel's device table back into its gateway's entries, so a save writes what
    * the user sees. Row k maps to entry k for 128 rows. A null in column 0 clears the entry.
    * Otherwise column 1 is read as hex into `first`, and columns 4 and 5 are read as decimal into
    * `second` and `third`; for example "1F" becomes 31. A parse failure prints and leaves the
    * entry partly updated.
    */
   public final void syncGatewayTables()
   {
      DevicePanel panel;
      JTable      dataTable;

      for( int j = 0; j < gateways.length; j++)
      {
         if( gateways[ j] != null)
         {
            if( gatewayPanels[ j] != null)
            {
               panel = gatewayPanels[ j];
               dataTable = panel.deviceTable;

               for( int k = 0; k < 128; k++)
               {
                  if( dataTable.getValueAt( k, 0) == null)
                  {
                     gateways[ j].entries[ k] = null;
                  }
                  else
                  {
                     if( gateways[ j].entries[ k] == null)
                     {
                        gateways[ j].entries[ k] = new IntTriple();
                     }

                     try
                     {
                        gateways[ j].entries[ k].first = Integer.parseInt( String.valueOf
                           ( dataTable.getModel().getValueAt( k, 1)), 16);

                        gateways[ j].entries[ k].second = Integer.parseInt( String.valueOf
                           ( dataTable.getModel().getValueAt( k, 4)));

                        gateways[ j].entries[ k].third = Integer.parseInt( String.valueOf
                           ( dataTable.getModel().getValueAt( k, 5)));
                     }
                     catch( Exception ex)
                     {
                        System.out.println( ex);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Used by the saver to build one line from many pieces before `writeEncryptedLine` flushes it.
    */
   private void appendPending( final String fieldText)
   {
      pendingText += fieldText;
   }

   /**
    * Encrypts everything appended so far plus `lineText` as one line, then empties the buffer.
    * This lets the saver put all of one gateway's entries on a single line by appending them and
    * flushing with "".
    */
   private void writeEncryptedLine( String lineText, final PrintWriter writer)
   {
      if( passwordEncryptor == null)
      {
         passwordEncryptor = new BasicTextEncryptor();
         passwordEncryptor.setPassword( passwordPrefix + adminUser);
      }

      pendingText += lineText;
      writer.println( passwordEncryptor.encrypt( pendingText));
      pendingText ="";
   }

   /**
    * Needed whenever `adminUser` may have changed, because the body key includes it; the saver
    * calls it before writing and the loader after reading the header.
    */
   private void resetEncryptor ()
   {
      passwordEncryptor = new BasicTextEncryptor();
      passwordEncryptor.setPassword( passwordPrefix + adminUser);
   }

   /**
    * At end of file `readLine` gives null, and that value is passed to decrypt; `loadConfigFile`
    * treats a null result as the end of the gateway list.
    */
   private String decryptLine ( final String lineText)
   {
      if( passwordEncryptor == null)
      {
         passwordEncryptor = new BasicTextEncryptor();
         passwordEncryptor.setPassword( passwordPrefix + adminUser);
      }

      return passwordEncryptor.decrypt( lineText);
   }

   /**
    * Header lines use the key without the user name, which is why the loader can read `adminUser`
    * before decrypting the rest.
    */
   private void writeSignedLine( final String lineText, final PrintWriter writer)
   {
      if( plainEncryptor == null)
      {
         plainEncryptor = new BasicTextEncryptor();
         plainEncryptor.setPassword( passwordPrefix);
      }

      writer.println( plainEncryptor.encrypt( lineText));
   }

   private String decryptSignedLine( final String lineText)
   {
      if( plainEncryptor == null)
      {
         plainEncryptor = new BasicTextEncryptor();
         plainEncryptor.setPassword( passwordPrefix);
      }

      return plainEncryptor.decrypt( lineText);
   }

   /**
    * Writes, in order: the signature, the admin and customer line, the SCALE line, then three
    * lines per gateway (settings, device entries, group names). The header uses `plainEncryptor`
    * and everything after it uses `passwordEncryptor`. Returns false if the dialog is cancelled or
    * writing fails. On success it remembers the location and clears `Main.loaded`.
    */
   public final boolean saveConfigFile()
   {
      FileDialog fileDialog;
      String directoryName = UiConstants.defaultDirectory;
      File    targetFile = new File( "");
      String pathName;
      PrintWriter writer;
 
      // Pulls edits from open tables into the settings first, so the file matches the screen.
      syncGatewayTables();

      try
      {
         fileDialog = new FileDialog( mainApp, "Save Gateway Configuration File", FileDialog.SAVE);
         fileDialog.setLocation( getLocation().x + 50, getLocation().y + 50);
         fileDialog.setDirectory( lastDirectory);
         fileDialog.setFile( defaultConfigFile);
         fileDialog.setFilenameFilter( new ConfigFileFilter(this));
         fileDialog.setVisible( true);

         // AWT returns null for the file name when the dialog is cancelled, which the next check
         // turns into a false return.
         directoryName = fileDialog.getFile();
      }
      catch( Exception ex)
      {
         System.out.println( ex);
         return false;
      }

      if( directoryName == null)
      {
         return false;
      }

      // A name without a dot gets ".cfg", so "site" becomes "site.cfg" while "site.txt" stays as
      // typed.
      if( directoryName.indexOf( ".") == -1)
      {
         directoryName += ".cfg";
      }

      pathName = fileDialog.getDirectory();
      System.out.println( "path+name=" + pathName + directoryName);
   	
   	  // Rebuilt so the body key uses the current `adminUser`, matching what the loader will use
   	  // after reading it from the header.
   	  resetEncryptor();

      try
      {
         writer = new PrintWriter( new FileWriter( pathName + directoryName));

         writeSignedLine( configSignature, writer);
         // Each of the five fields ends with a comma because the loader cuts every field at the
         // next comma; none of these values may contain a comma.
         writeSignedLine( adminUser + "," + adminPassword + "," + customerName + "," +
                          customerEmail + "," + customerNote + ",", writer);
         // Scale is stored as a percentage of dpiScale. For example, scale 150 with dpiScale 125
         // is written as 120.
         writeEncryptedLine( "SCALE=" + ComponentBounds.toHex4( (UiConstants.scale * 100)/UiConstants.dpiScale) +
            "," + ComponentBounds.toHex4( (UiConstants.scaleY * 100)/UiConstants.dpiScale), writer);

         // Three lines per gateway; the loader reads them back in the same order.
         for( int j = 0; j < gatewayCount; j++)
         {
            // An open panel holds the current password, layout file and background name, so these
            // are copied into the settings before writing.
            if( gatewayPanels[ j] != null)
            {
               gateways[ j].password = gatewayPanels[ j].valueA;
               gateways[ j].layoutFile = gatewayPanels[ j].valueB;
               gateways[ j].description = gatewayPanels[ j].backgroundName;
            }

            // Seven fields, with description last; the loader takes the rest of the line for
            // description, so it alone may contain commas.
            writeEncryptedLine( gateways[ j].gatewayName + "," + gateways[ j].ipAddress + "," +
               gateways[ j].port + "," + gateways[ j].username + "," + gateways[ j].password + "," +
                  gateways[ j].layoutFile + "," + gateways[ j].description, writer);
 
            for( int i = 0; i < 128; i++)
            {
               if( gateways[ j].entries[ i] != null)
               {
                  // Each entry is "{index,hex of first,second,third}", and only non-null entries
                  // are written; `parseChannelSetting` reads the second field back in base 16.
                  appendPending( "{" + i + "," + 
                                 ComponentBounds.toHex2( gateways[ j].entries[ i].first) + "," + 
                                 gateways[ j].entries[ i].second + "," +
                                 gateways[ j].entries[ i].third + "}");   
              }
            }

            // Flushes all entries of one gateway as a single line; with no entries an empty line
            // is still written, keeping the line order the loader expects.
            writeEncryptedLine( "", writer);

            // Group line is "GroupName," followed by 16 "i=name," pairs, with null names written
            // empty; the trailing comma leaves the loader's remainder as "", which makes it read a
            // fresh line next.
            appendPending("GroupName,");

            for( int i = 0; i < 16; i++)
            {
            	String groupName = gateways[ j].groupNames[ i];

   	        	if( groupName == null)
            	{
            		groupName = "";
            	}

            	appendPending( i + "=" + groupName + ",");
            }

            writeEncryptedLine( "", writer);
         }

         writer.close();
      }
      catch( IOException ex)
      {
         System.err.println( ex);
         return false;
      }

      lastDirectory = pathName;
      defaultConfigFile = directoryName;
      // `Main.loaded` is set by `openGatewayTab` when a background changes, and add and edit
      // auto-save only while it is set.
      Main.loaded = false;
      return true;
   }

   /**
    * Closes the reader and only prints a failure, so the calling path still returns its own
    * result.
    */
   private void closeReader( final BufferedReader reader)
   {
      try
      {
         reader.close();
      }
      catch( IOException ex)
      {
         System.out.println( ex);
      }
   }

   // Load the gateway configuration file, browsing for it if requested, otherwise
   // using the last one. The file must begin with the known signature.
   final boolean loadConfigFile( boolean browse)
   {
      BufferedReader reader;

      int i;
      FileDialog fileDialog;
      String directoryName = defaultConfigFile;
      String pathName = lastDirectory;

      // Without browsing, `lastDirectory` plus `defaultConfigFile` is opened directly.
      if( browse)
      {
         try
         {
            fileDialog = new FileDialog( mainApp, "Load Gateway Configuration File", FileDialog.LOAD);
            fileDialog.setLocation( getLocation().x + 50, getLocation().y + 50);
            fileDialog.setDirectory( lastDirectory);
            fileDialog.setFile( defaultConfigFile);
            fileDialog.setVisible( true);

            directoryName = fileDialog.getFile();
         }
         catch( Exception ex)
         {
            System.out.println( ex);
            return false;
         }

         if( directoryName == null)
         {
            return false;
         }

         if( directoryName.indexOf( ".") == -1)
         {
            directoryName += ".cfg";
         }

         pathName = fileDialog.getDirectory();
         System.out.println( "path+name=" + pathName + directoryName);
      }

      try
      {
         // If the file cannot be opened, a modal message is shown and nothing in memory has
         // changed yet.
         reader = new BufferedReader( new FileReader( pathName + directoryName));
      }
      catch( Exception ex)
      {
         MessageDialog message = new MessageDialog( mainApp, "Configuration File Not Found",
                                      "Unable to to load Config file: " + pathName + directoryName);

         message.setModal( true);
         message.setVisible( true);
         System.err.println( UiConstants.fileNotFoundMessage);
         return false;
      }

      // Open panels are emptied before the signature is checked, so a wrong file still clears
      // their device lists.
      for( i = 0; i < 100; i++)
      {
         if( gatewayPanels[ i] != null)
         {
            gatewayPanels[ i].clearDevices();
         }
      }

      try
      {
         String signature;

         signature = decryptSignedLine( reader.readLine());

         if( !signature.equalsIgnoreCase( configSignature))
         {
            MessageDialog messageDialog = new MessageDialog( mainApp, "Wrong File Type", 
               "File Signature mismatched");

            messageDialog.setVisible( true);
            closeReader( reader);
            return false;
         }

         String remainingText;
         int    nextIndex;

         // Five comma-terminated fields; for example "u,p,n,e,x," gives user u and note x. A
         // missing comma makes `indexOf` return -1, `substring` throws, and the load returns false
         // with the earlier fields already replaced.
         remainingText = decryptSignedLine( reader.readLine());

         nextIndex = remainingText.indexOf( ",");
         adminUser = remainingText.substring( 0, nextIndex);

         remainingText = remainingText.substring( nextIndex + 1);
         nextIndex = remainingText.indexOf( ",");
         adminPassword = remainingText.substring( 0, nextIndex);

         remainingText = remainingText.substring( nextIndex + 1);
         nextIndex = remainingText.indexOf( ",");
         customerName = remainingText.substring( 0, nextIndex);

         remainingText = remainingText.substring( nextIndex + 1);
         nextIndex = remainingText.indexOf( ",");
         customerEmail = remainingText.substring( 0, nextIndex);

         remainingText = remainingText.substring( nextIndex + 1);
         nextIndex = remainingText.indexOf( ",");
         customerNote = remainingText.substring( 0, nextIndex);
      }
      catch( Exception ex)
      {
         System.out.println( ex);
         closeReader( reader);
         return false;
      }
      
      // `adminUser` now holds the loaded value, so the body key matches the one used when the file
      // was saved.
      resetEncryptor();

      // All slots are cleared and the count is reset; `gatewayCount` is only set again at the
      // break points below, so an exception leaves it at 0.
      for( i = 0; i < gateways.length; i++)
      {
         gateways[ i] = null;
         gatewayCount = 0;
      }

      int gatewayIndex, seedIndex, nextIndex;
      String  nextLine, gatewayText;

      try
      {
         nextLine = decryptLine( reader.readLine());

         // Each pass reads one gateway: its settings line, its entries line and its group line.
         // Any of the breaks sets the count to the number of complete gateways read.
         for( gatewayIndex = 0; gatewayIndex < gateways.length; gatewayIndex++)
         {
         	// read the next line once the previous one has been used up
         	if( nextLine.equals( ""))
         	{
         		nextLine = decryptLine( reader.readLine());
         	}

            if( nextLine == null)
            {
               gatewayCount = gatewayIndex;
               break;
            }
            else if( nextLine.length() >= 15 && nextLine.substring( 0, 6).equalsIgnoreCase( "SCALE="))
            {
               UiConstants.scale = ComponentBounds.parseHex4( nextLine.substring( 6, 10));
               UiConstants.scaleY = ComponentBounds.parseHex4( nextLine.substring( 11, 15));

               if( UiConstants.scale > 150)
               {
                  UiConstants.scale = 150;
               }
   
               if( UiConstants.scaleY > 150)
               {
                  UiConstants.scaleY = 150;
               }

               UiConstants.scale *= UiConstants.dpiScale;
               UiConstants.scale /= 100;
   
               UiConstants.scaleY *= UiConstants.dpiScale;
               UiConstants.scaleY /= 100;

               // Applies the loaded zoom straight away, then moves to the first gateway line.
               relayout();
               nextLine = decryptLine( reader.readLine());

               // A file saved with no gateways ends after the SCALE line.
               if( nextLine == null)
               {
                  gatewayCount = gatewayIndex;
                  break;
               }
            }

            // A line with no comma ends the list; the checks below stop the same way, leaving any
            // partly filled slot outside `gatewayCount`.
            if( ( nextIndex = nextLine.indexOf( ',')) < 0)
            {
               gatewayCount = gatewayIndex;
               break;
            }

            gateways[ gatewayIndex] = new GatewaySettings();
            gateways[ gatewayIndex].gatewayName = nextLine.substring( 0, nextIndex).trim();

            gatewayText = nextLine.substring( nextIndex + 1);

            if( ( nextIndex = gatewayText.indexOf( ',')) < 0)
            {
               gatewayCount = gatewayIndex;
               break;
            }

            gateways[ gatewayIndex].ipAddress = gatewayText.substring( 0, nextIndex).trim();

            gatewayText = gatewayText.substring( nextIndex + 1);

            if( ( nextIndex = gatewayText.indexOf( ',')) < 0)
            {
               gatewayCount = gatewayIndex;
               break;
            }

            gateways[ gatewayIndex].port = gatewayText.substring( 0, nextIndex).trim();

            gatewayText = gatewayText.substring( nextIndex + 1);
            
            if( ( nextIndex = gatewayText.indexOf( ',')) < 0)
            {
               gatewayCount = gatewayIndex;
               break;
            }
            
            gateways[ gatewayIndex].username = gatewayText.substring( 0, nextIndex).trim();


            gatewayText = gatewayText.substring( nextIndex + 1);
            
            if( ( nextIndex = gatewayText.indexOf( ',')) < 0)
            {
               gatewayCount = gatewayIndex;
               break;
            }

            gateways[ gatewayIndex].password = gatewayText.substring( 0, nextIndex).trim();

            gatewayText = gatewayText.substring( nextIndex + 1);
            
            if( ( nextIndex = gatewayText.indexOf( ',')) < 0)
            {
               gatewayCount = gatewayIndex;
               break;
            }

            gateways[ gatewayIndex].layoutFile = gatewayText.substring( 0, nextIndex).trim();
            // Description takes the whole remainder, matching the saver's field order.
            gateways[ gatewayIndex].description = gatewayText.substring( nextIndex + 1).trim();

            nextLine = decryptLine( reader.readLine());

            // Each "{...}" chunk is parsed and cut off the front of the line until none is left. A
            // malformed chunk ends the load early but returns true, with only earlier gateways
            // counted and the tabs and login step skipped.
            while( ( nextIndex = nextLine.indexOf( '{')) >= 0)
            {
               seedIndex = nextLine.indexOf( '}');

               // A device id outside the entries array throws inside `parseChannelSetting`, and
               // the outer catch turns that into a false return.
               if( !parseChannelSetting( gatewayIndex, nextLine.substring( nextIndex, seedIndex + 1)))
               {
                  gatewayCount = gatewayIndex;
                  repaint();

                  try
                  {
                     reader.close();
                  }
                  catch( Exception ex) {}
            
                  lastDirectory = pathName;
                  defaultConfigFile = directoryName;
                  return true;
               }

               nextLine = nextLine.substring( seedIndex + 1);
            }

            // Reads the group-name line that the saver writes after every entries line.
            nextLine = decryptLine( reader.readLine());
            
            if( nextLine == null)
            {
               gatewayCount = gatewayIndex;
               break;
            }
            else if(  ( nextIndex = nextLine.indexOf("GroupName,")) >= 0)
            {
         		nextLine = nextLine.substring( nextIndex + 10); // skip past keyword and comma
         		
         		// Consumes "i=name," pairs until no "=" remains; for example "0=Lobby,1=," sets
         		// name 0 to "Lobby" and name 1 to "". A non-numeric id, or one beyond the
         		// `groupNames` array, throws and fails the load.
         		while( true)
         		{
         			nextIndex = nextLine.indexOf( ",");
         			int equalsIndex = nextLine.indexOf( "=");
         	
         			if( equalsIndex < 0)
         			{
         				break;
         			}
         			
         			String groupText = nextLine.substring( 0, equalsIndex);
         			int groupId = Integer.parseInt( groupText);
         			
         			gateways[ gatewayIndex].groupNames[ groupId] = nextLine.substring( equalsIndex + 1, nextIndex);
            		nextLine = nextLine.substring( nextIndex + 1); // move on to the next group
            }
            }
         }
      }
      catch( Exception ex)
      {
         // Any parse failure closes the file and returns false, keeping the gateways read so far
         // in their slots.
         System.out.println( ex);
         closeReader( reader);
         return false;
      }
      
      repaint();

      try
      {
         reader.close();
      }
      catch( Exception ex)
      {
         System.out.println( ex);
         return false;
      }
      
      lastDirectory = pathName;
      defaultConfigFile = directoryName;
   	  
   	  // Every tab is closed and both panel references are dropped, so gateways opened later are
   	  // rebuilt from the loaded settings.
   	  tabs.removeAll();
   	  usbPanel = null;
   	  
   	  for( i = 0; i < 100; i++)
   	  {
   	  	gatewayPanels[ i] = null;
   	  }
   	  
  	// `editionLevel` is set to 4 before the login shows; `selectTab` disables device edit and
  	// delete while it is above 1.
  	LoginDialog login = new LoginDialog( mainApp, this, true);

      Point p = mainApp.getLocation();
      login.setLocation( p.x+10, p.y+25);
	  Main.editionLevel = 4;
	  login.setVisible( true);

      return true;
   }

   /**
    * Parses one "{id,first,second,third}" chunk, reading `first` in base 16 and the others in
    * decimal, and stores it at entries[id]. For example "{5,1F,200,10}" gives entry 5 with values
    * 31, 200 and 10. Returns false for a missing brace, a missing comma or a bad number.
    */
   private boolean parseChannelSetting( final int gatewayIndex, final String lineText)
   {
      String parseLine = lineText;
      int    lastIndex;
      int    fields[] = new int [ 4];

      if( parseLine.charAt( 0) != '{')
      {
         return false;
      }

      lastIndex = 1;
      parseLine = parseLine.substring( lastIndex);
      
      try
      {
         for( int j = 0; j < 3; j++)
         {
            lastIndex = parseLine.indexOf( ',');

            if( lastIndex < 0)
            {
               return false;
            }

            // Only field 1 is hex, mirroring `toHex2` in the saver.
            if( j == 1)
            {
               fields[ j] = Integer.parseInt( parseLine.substring( 0, lastIndex), 16);
            }
            else
            {
               fields[ j] = Integer.parseInt( parseLine.substring( 0, lastIndex));
            }

            parseLine = parseLine.substring( lastIndex + 1);
         }

         lastIndex = parseLine.indexOf( '}');

         if( lastIndex < 0)
         {
            return false;
         }

         fields[ 3] = Integer.parseInt( parseLine.substring( 0, lastIndex));
      }
      catch( Exception ex)
      {
         System.out.println( ex);
         return false;
      }

      int deviceId = fields[ 0];

      gateways[ gatewayIndex].entries[ deviceId] = new IntTriple();
      gateways[ gatewayIndex].entries[ deviceId].first = fields[ 1];
      gateways[ gatewayIndex].entries[ deviceId].second = fields[ 2];
      gateways[ gatewayIndex].entries[ deviceId].third = fields[ 3];
      return true;
   }

   /**
    * Lays out every child from a 400 by 280 design, scaled by `UiConstants.scale` as a percent,
    * and rebuilds the three fonts. At scale 150 the panel is 600 by 420, the normal font is 18,
    * and the combo sits at 45,52 with size 510 by 45.
    */
   public final void relayout()
   {
      int fontSize = UiConstants.scale;
      Insets frameInsets = getInsets();

      // The main window gets the scaled panel size plus this panel's insets.
      mainApp.setSize( fontSize * 400 / 100 + frameInsets.left + frameInsets.right,
                       fontSize * 280 / 100 + frameInsets.top + frameInsets.bottom);

      setSize( fontSize * 400 / 100, fontSize * 280 / 100);
      setScale( fontSize / 100.0f);
      smallFont = new Font( UiConstants.fontName, Font.PLAIN,  fontSize * 10 / 100);
      normalFont = new Font( UiConstants.fontName, Font.PLAIN,  fontSize * 12 / 100);
      boldFont = new Font( UiConstants.fontName, Font.BOLD,  fontSize * 12 / 100);
      setFont( normalFont);
      zoomInButton.setBounds( 0 * fontSize / 100, 0 * fontSize / 100, fontSize * 25 / 100, fontSize * 25 / 100);
      zoomOutButton.setBounds( fontSize * 25 / 100, 0, fontSize * 25 / 100, fontSize * 25 / 100);
      updateZoomIcons();
      gatewayCombo.setBounds( fontSize * 30 / 100, fontSize * 35 / 100, fontSize * 340 / 100, fontSize * 30 / 100);
      gatewayCombo.setFont( normalFont);
      editButton.setFont( normalFont);
      editButton.setBounds( fontSize * 230 / 100, fontSize * 80 / 100, fontSize * 140 / 100, fontSize * 28 / 100);
      addButton.setFont( normalFont);
      addButton.setBounds( fontSize * 230 / 100, fontSize * 110 / 100, fontSize * 140 / 100, fontSize * 28 / 100);
      loadButton.setFont( normalFont);
      loadButton.setBounds( fontSize * 230 / 100, fontSize * 140 / 100, fontSize * 140 / 100, fontSize * 28 / 100);
      // The load button's tooltip is set to the pending save buffer, which is empty after each
      // flush.
      loadButton.setToolTipText( pendingText);
      saveButton.setFont( normalFont);
      saveButton.setBounds( fontSize * 230 / 100, fontSize * 170 / 100, fontSize * 140 / 100, fontSize * 28 / 100);
      

		// In basic edition these tooltips replace the one set above on the load button.
		if( Main.basicEdition)
		{
			loadButton.setToolTipText( proOnlyTip);
			saveButton.setToolTipText( proOnlyTip);
			editButton.setToolTipText( proOnlyTip);
			addButton.setToolTipText( proOnlyTip);
			manageUsersButton.setToolTipText( proOnlyTip);
		}


      openButton.setFont( boldFont);
      openButton.setBounds( fontSize * 30 / 100, fontSize * 80 / 100, fontSize * 170 / 100, fontSize * 50 / 100);
      manageUsersButton.setFont( normalFont);
      manageUsersButton.setBounds( fontSize * 30 / 100, fontSize * 142 / 100, fontSize * 170 / 100, fontSize * 28 / 100);
      exitButton.setFont( boldFont);
      exitButton.setBounds( fontSize * 30 / 100, fontSize * 170 / 100, fontSize * 170 / 100, fontSize * 28 / 100);

      helpLabel.setFont( normalFont);
      helpLabel.setBounds( fontSize * 30 / 100, fontSize * 210 / 100, fontSize * 340 / 100, fontSize * 20 / 100);
      helpLabel.setBackground(new Color( 200, 200, 200));

      tabs.setFont( smallFont);
   }

   /**
    * Shows the password change dialog just below and to the right of the main window's top left
    * corner.
    */
   public final void openPreferences()
   {
      PasswordChangeDialog passwordDialog = new PasswordChangeDialog( frame, this, true);
      Point p = mainApp.getLocation();

      passwordDialog.setLocation( p.x+10, p.y+25);
      passwordDialog.setVisible( true);
   }


	/**
	 * Parallel to `gateways`: slot i holds the tab opened for gateway i, or null if it has not
	 * been opened since the last load.
	 */
	DevicePanel [] gatewayPanels = new DevicePanel [ 100];
	/**
	 * At most one USB panel exists; it is dropped on every successful load.
	 */
	DevicePanel usbPanel;

	/**
	 * Fixed settings for the USB tab, filled the first time it opens.
	 */
	private GatewaySettings usbConfig = new GatewaySettings();
	/**
	 * Set by `selectTab` and `logSelectedGateway`, with `usbPanel` used for key -1.
	 */
	DevicePanel currentPanel;
	boolean active = true;

	/**
	 * Builds the slot's panel once and fills its device table from the stored entries; a second
	 * open only brings the window forward and selects the existing tab. The tab is titled with
	 * `ipAddress` and keyed by the slot number in `dividerLocation`.
	 */
	private void openGatewayTab( int selectedIndex)
	{
	DevicePanel panel;

		if( gatewayPanels[ selectedIndex] == null)
		{
			panel = new DevicePanel( frame, mainApp, gateways[ selectedIndex]);
		    gatewayPanels[ selectedIndex] = panel;
		
			panel.rescaleLayout();
			panel.setPortName(  gateways[ selectedIndex].gatewayName);
			panel.loadBackground( gateways[ selectedIndex].description);

			panel.valueA= gateways[selectedIndex].password;
            panel.valueB= gateways[selectedIndex].layoutFile;

		
			panel.selectedIndex =  selectedIndex;
			// If the panel settled on a different background than the stored one, the new name is
			// stored and `Main.loaded` is set, so the next add or edit saves it.
			String bgUrl = panel.backgroundName;

			if( !bgUrl.equalsIgnoreCase( gateways[ selectedIndex].description))
			{
				gateways[ selectedIndex].description = bgUrl;
				Main.loaded = true;
			}

			final SplitPaneWrapper  splitPane = panel.getSplitPane();

			panel.fitToView();
			// The resize listener is bound to the slot number, which is why `deleteGateway`
			// replaces it when slots shift.
			splitPane.addComponentListener( new TabResizeListener( this, selectedIndex));
			splitPane.dividerLocation = selectedIndex;
			tabs.addTab( gateways[ selectedIndex].ipAddress, splitPane);
			int i = selectedIndex;
			GatewayManager outer = this;

			String valueA;
			int index;
			String [] rowData = new String [ 5];

			for( index = 0; index < 128; index++)
			{
				if( outer.gateways[ i].entries[ index] != null)
				{
					// `first` is masked to one byte and shown as two uppercase hex digits; 10
					// becomes "0A" and 255 becomes "FF".
					valueA = Integer.toHexString( outer.gateways[ i].entries[ index].first & 0xff).toUpperCase();

					while( valueA.length() < 2)
					{
						valueA = "0" + valueA;
					}

					rowData[ 0] = valueA;
					rowData[ 2] = "";
					rowData[ 1] = "";
					rowData[ 3] = String.valueOf( outer.gateways[ i].entries[ index].second);
					rowData[ 4] = String.valueOf( outer.gateways[ i].entries[ index].third);

					outer.gatewayPanels[ i].addDevice( index, rowData);
				}
			}

			outer.frame.setVisible( true);
			outer.frame.setState( Frame.NORMAL);
		}

		frame.setVisible( true);
		frame.setState( Frame.NORMAL);
		// Brings the tab for this slot to the front, whether it was just built or already open.
		selectTab( selectedIndex);
   }

   /**
    * Creates the single USB tab on first use with fixed settings, one device entry (255, 200, 200)
    * and its own background, and connects over USB. Later calls only show the window and select
    * the tab. The tab is keyed by -1, so it never clashes with a gateway slot.
    */
   final void openUsbTab()
   {
      DevicePanel 		panel;

      if( usbPanel == null)
	  {
        usbConfig.gatewayName = "localhost:9080";
        usbConfig.ipAddress = "USB/Serial Port";
				
        usbConfig.entries[ 0] = new IntTriple();
        usbConfig.entries[ 0].first = 255;
        usbConfig.entries[ 0].second = 200;
        usbConfig.entries[ 0].third = 200;
		usbConfig.port = "samples";
		usbConfig.username = "";
			
        usbPanel = new DevicePanel( frame, mainApp, usbConfig);
      	usbPanel.rescaleLayout();
		usbPanel.connectUsb();

      	usbPanel.selectedIndex = -1;
		panel = usbPanel;

		usbPanel.loadBackground( Main.installPath + "Layouts/USBconnectionPic.jpg");

		final SplitPaneWrapper  splitPane = panel.getSplitPane();

		usbPanel.fitToView();

		// The listener holds the panel itself rather than a slot number, so slot shifts in
		// `deleteGateway` never affect it.
		splitPane.addComponentListener( new PanelResizeListener( this, panel));
		splitPane.dividerLocation = -1;
		tabs.addTab( "USB/Serial", splitPane);
		}

	    frame.setVisible( true);
	    frame.setState( Frame.NORMAL);
		selectTab( -1);
	}

	/**
	 * Searches the tabs for the wrapper whose `dividerLocation` equals the key (-1 for USB) and
	 * selects it, updating `currentPanel`. If no tab matches, nothing changes.
	 */
	private void selectTab( final int selectedIndex)
	{
	final int tabCount = tabs.getTabCount();
	SplitPaneWrapper splitPane;

		for( int j = 0; j < tabCount; j++)
		{
			splitPane = ( SplitPaneWrapper) tabs.getComponentAt( j);

			if( splitPane.dividerLocation == selectedIndex)
			{
				tabs.setSelectedIndex( j);

			  	if( selectedIndex == -1)
			  	{
					currentPanel = usbPanel;
				}
			  	else
				{
					currentPanel = gatewayPanels[ selectedIndex];
				}	  		

				// above edition level 1 devices may not be edited or deleted
				if( Main.editionLevel > 1)
				{
					currentPanel.editButton.setEnabled( false);
			  		currentPanel.deleteButton.setEnabled( false);
			  	}

				break;
			}
		}
	}

   /**
    * Treats `selectedIndex` as a tab position, maps that tab back to its panel through
    * `dividerLocation` (-1 means USB), and prints the slot.
    */
   public final void logSelectedGateway( final int selectedIndex)
   {
   final int tabCount = tabs.getTabCount();
   SplitPaneWrapper splitPane;

      for( int j = 0; j < tabCount; j++)
      {
         splitPane = ( SplitPaneWrapper) tabs.getComponentAt( selectedIndex);

         if( splitPane.dividerLocation == -1)
         {
            currentPanel = usbPanel;
         }
         else
         {
            currentPanel = gatewayPanels[ splitPane.dividerLocation];
         }

         System.out.println( "Selected Gateway Index = " + splitPane.dividerLocation);
      }
   }

	EditGatewayDialog editDialog;
   ConnectionController addDialog;
	private HelpKeyEventDispatcher keyDispatcher;

   /**
    * Appends at slot gatewayCount. Dialog fields map as ipAddressField:portField to gatewayName,
    * descriptionField to ipAddress, usernameField to port and passwordField to username.
    * editGatewayActionPerformed uses the same mapping in reverse.
    */
   void addGatewayActionPerformed( ActionEvent event)
   {
      addDialog = new ConnectionController( mainApp, true);
      addDialog.setTitle( "Add a New Gateway");
      addDialog.setLocation( mainApp.getLocation().x + 20, mainApp.getLocation().y + 20);
      addDialog.setVisible( true);

      if( !addDialog.accepted)
      {
         gateways[ gatewayCount] = new GatewaySettings();
         gateways[ gatewayCount].gatewayName = addDialog.ipAddressField.getText() + ":" + addDialog.portField.getText();
         gateways[ gatewayCount].ipAddress = addDialog.descriptionField.getText();
         gateways[ gatewayCount].port = addDialog.usernameField.getText();
         gateways[ gatewayCount].username = String.valueOf( addDialog.passwordField.getPassword());
         gateways[ gatewayCount].description = addDialog.layoutPathField.getText();
         // The new gateway becomes combo index gatewayCount+1 after the list is rebuilt.
         gatewayCount++;
         refreshGatewayList();

         // Auto-saves only while `Main.loaded` is set; the save still opens its file dialog.
         if( Main.loaded)
         {
            saveConfigFile();
         }
      }
   }

   void editGatewayActionPerformed( ActionEvent event)
   {
      // only the entries between the two fixed ones and "Open ALL" are user-defined
      if( gatewayCombo.getSelectedIndex() < 2 || gatewayCombo.getSelectedIndex() >= gatewayCount + 2)
      {
         MessageDialog messageDialog = new MessageDialog( mainApp, false, "Invalid Selection",
            "Cannot Edit \"" + gatewayCombo.getSelectedItem().toString() + "\"",
            "Only user-defined Gateway may be Edited", "");

         messageDialog.setModal( true);
         messageDialog.setVisible( true);
         Toolkit.getDefaultToolkit().beep();
         return;
      }

      editDialog = new EditGatewayDialog( mainApp, true);
      int index = gatewayCombo.getSelectedIndex() - 2;
      // `gatewayName` is split at its first colon into address and port; "hostA:9081" gives
      // "hostA" and 9081, and a name without a colon gets port 9080.
      String address = gateways[ index].gatewayName;
      int colonIndex = address.indexOf( ":");

      if( colonIndex < 0)
      {
         editDialog.portField.setText( "9080");
         editDialog.ipAddressField.setText( address);
      }
      else
      {
         editDialog.portField.setText( address.substring( colonIndex + 1));
         editDialog.ipAddressField.setText( address.substring( 0, colonIndex));
      }

      editDialog.descriptionField.setText( gateways[ index].ipAddress);
      editDialog.usernameField.setText( gateways[ index].port);
      editDialog.passwordField.setText( gateways[ index].username);
      editDialog.layoutFileField.setText( gateways[ index].description);
      editDialog.setLocation( mainApp.getLocation().x + 20, mainApp.getLocation().y + 20);
      editDialog.setVisible( true);

      // A dialog reporting `cancelled` leads to `deleteGateway`, which asks for its own
      // confirmation; otherwise the fields are stored back using the same mapping as add.
      if( !editDialog.accepted)
      {
         if( editDialog.cancelled)
         {
            deleteGateway();
         }
         else
         {
            gateways[ index].gatewayName = editDialog.ipAddressField.getText() + ":" + editDialog.portField.getText();
            gateways[ index].ipAddress = editDialog.descriptionField.getText();
            gateways[ index].port = editDialog.usernameField.getText();
            gateways[ index].username = String.valueOf( editDialog.passwordField.getPassword());
            gateways[ index].description = editDialog.layoutFileField.getText();

            // An open tab shows the new name at once, without being rebuilt.
            if( gatewayPanels[ index] != null)
            {
               gatewayPanels[ index].setPortName( gateways[ index].gatewayName);
               gatewayPanels[ index].repaint();
            }
         }

         refreshGatewayList();

         if( Main.loaded)
         {
            saveConfigFile();
         }
      }
   }

   /**
    * Stops every open gateway's monitor before the exit dialog appears. It auto-saves only outside
    * basic edition, with `Main.loaded` set and `editionLevel` 1.
    */
   void exitActionPerformed( ActionEvent event)
   {
      ExitConfirmDialog exitDialog = new ExitConfirmDialog( mainApp, true);

      for( int j = 0; j < 100; j++)
      {
         if( gatewayPanels[ j] != null)
         {
            gatewayPanels[ j].stopMonitor();
         }
      }

      if( !Main.basicEdition && Main.loaded && Main.editionLevel == 1)
      {
         saveConfigFile();
      }

      exitDialog.setVisible( true);
   }

   void loadActionPerformed( ActionEvent event)
   {
      // The combo is rebuilt even when loading fails, so it always reflects the current array.
      loadConfigFile( true);
      refreshGatewayList();
   }

   void openActionPerformed( ActionEvent event)
   {
      // combo index 1 is the USB port, the last entry opens every gateway
      int index = gatewayCombo.getSelectedIndex() - 2;

      // With 3 gateways there are 6 items: combo 1 gives -1 (USB), 2 to 4 give slots 0 to 2, 5
      // gives 3 (Open ALL), and the prompt gives -2, which does nothing.
      if( index >= -1)
      {
         if( index == -1)
         {
            openUsbTab();
            return;
         }

         // "Open ALL" is the item after the last gateway; it opens the USB tab and then every slot
         // in order.
         if( index == gatewayCombo.getItemCount() - 3)
         {
            openUsbTab();

            for( int j = 0; j < gatewayCombo.getItemCount() - 3; j++)
            {
               openGatewayTab( j);
            }

            return;
         }

         openGatewayTab( index);
      }
   }

   /**
    * The boolean result is ignored; a cancelled or failed save leaves all state unchanged.
    */
   void saveActionPerformed( ActionEvent event)
   {
      saveConfigFile();
   }
}

 // GatewayManager
