package serialComm;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;

/**
 * <p>
 * Displays the special setup dialog holding the DTE speed, the modem
 * init string and the call-in password.
 *
 * @see SerialSetupWindow
 */
public final class SpecialSetupDialog extends Dialog {
    /**
     * Guards addNotify so the inset shift runs only the first time a peer is created.
     */
    private boolean laidOut = false;
    private Panel  panel = new Panel();
    private Label dteSpeedLabel = new Label();
    /**
     * Package-private so the owner can read the chosen speed and both text fields directly.
     */
    Choice speedChoice = new Choice();
    private Label initModemLabel = new Label();
    TextField initModemField = new TextField();
    private Label callInPasswordLabel = new Label();
    TextField callInPasswordField = new TextField();

    /**
     * Constructs the special setup dialog.
     *
     * @param owner
     *     Owning <code>Frame</code>
     */
    private SpecialSetupDialog( Frame owner ) {
        // Private so that every instance goes through the public constructor and ends up modal.
        super( owner );
        setLayout( null );
        setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
        setSize( 216, 166 );
        setVisible( false );

        panel.setLayout( null );
        this.add( panel );
        panel.setBackground( new Color( 149, 149, 255 ) );
        panel.setBounds( 0, 0, 216, 168 );
        dteSpeedLabel.setText( "DTE Speed" );
        panel.add( dteSpeedLabel );
        dteSpeedLabel.setBounds( 12, 12, 72, 24 );
        // The item order fixes the indexes. Index 7 below is "115200", matching the PortSettings
        // default.
        speedChoice.addItem( "1200" );
        speedChoice.addItem( "2400" );
        speedChoice.addItem( "4800" );
        speedChoice.addItem( "9600" );
        speedChoice.addItem( "19200" );
        speedChoice.addItem( "38400" );
        speedChoice.addItem( "57600" );
        speedChoice.addItem( "115200" );
        // select throws IllegalArgumentException only for an index outside the list. With eight
        // items, index 7 is present.
        try {
            speedChoice.select( 7 );
        }
        catch( IllegalArgumentException iae ) {
        }
        speedChoice.setBackground( Color.white );
        panel.add( speedChoice );
        speedChoice.setBounds( 84, 12, 115, 25 );
        initModemLabel.setText( "Init Modem" );
        panel.add( initModemLabel );
        initModemLabel.setBounds( 12, 48, 144, 24 );
        panel.add( initModemField );
        initModemField.setBounds( 12, 72, 185, 24 );
        callInPasswordLabel.setText( "Call in Password" );
        panel.add( callInPasswordLabel );
        callInPasswordLabel.setBounds( 12, 96, 144, 24 );
        panel.add( callInPasswordField );
        callInPasswordField.setBackground( Color.white );
        callInPasswordField.setBounds( 12, 120, 185, 24 );
        setTitle ( "Special Setup" );
        addWindowListener( new SpecialSetupWindowListener( this ) );
    }

    /**
     * Constructs this dialog as a modal dialog.
     *
     * @param owner
     *     The parent window
     * @param modal
     *     Ignored; the dialog is always modal
     */
    public SpecialSetupDialog( Frame owner, boolean modal ) {
        this( owner );
        // Being modal, setVisible(true) blocks the caller until the dialog is hidden.
        this.setModal( true );
    }

    /**
     * Once, when the dialog first becomes displayable, grows it by its
     * insets and shifts its components past the insets.
     */
    @Override
    public final void addNotify() {
        // The size is read before the peer exists, since insets are only known after
        // super.addNotify().
        Dimension size = getSize();
        super.addNotify();

        if( laidOut ) return;
        Insets ins = getInsets();
        // Grows the window by the insets so the 216x166 client area stays clear of the
        // decorations.
        setSize( ins.left + ins.right + size.width, ins.top + ins.bottom + size.height );
        Component[] comps = getComponents();

        for( int i = 0; i < comps.length; i++ ) {
            Point p = comps[i].getLocation();
            p.translate( ins.left, ins.top );
            comps[ i ].setLocation( p );
        }
        laidOut = true;
    }

    /**
     * Centers this dialog over its parent window each time it is shown.
     *
     * @param visible
     *     Whether or not this dialog is visible
     */
    @Override
    public final void setVisible( boolean visible ) {
        if( visible ) {
            Rectangle b1 =
                getParent().getBounds();
            Rectangle b2 =
                getBounds();

            // Centering gives negative coordinates when the dialog is larger than its parent.
            setLocation( b1.x + ( b1.width - b2.width ) / 2,
                b1.y + ( b1.height - b2.height ) / 2 );
        }
        super.setVisible( visible );
    }

    /**
     * Closes this dialog.
     */
    final void closeDialog() {
        // Hides without disposing, so a later show reuses the same fields and their contents.
        this.setVisible( false );
    }
}
