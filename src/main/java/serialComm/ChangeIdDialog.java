package serialComm;

import ValvaLia.UiConstants;

import java.awt.Button;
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
 * Displays a dialog for reading a device's current ID and changing it
 * to a new one.
 *
 * @see SerialSetupWindow
 */
public final class ChangeIdDialog extends Dialog {
    /**
     * Guards addNotify so the inset shift runs only the first time a peer is created.
     */
    private boolean laidOut = false;
    private SerialSetupWindow owner;

    Panel panel = new Panel();
    private Label firstByteLabel = new Label();
    private TextField firstByteField = new TextField();
    private Label secondByteLabel = new Label();
    private TextField secondByteField = new TextField();
    Button readButton = new Button();
    Button changeButton = new Button();
    private Label detectLabel = new Label();

    /**
     * Constructs the input dialog.
     *
     * @param owner
     *      Owning <code>Frame</code>
     */
    public ChangeIdDialog( Frame owner ) {
        super( owner );
        // The owner must be a SerialSetupWindow; any other Frame throws ClassCastException here.
        this.owner = (SerialSetupWindow)owner;
        setLayout( null );
        setFont( new Font( "Dialog", Font.PLAIN, 12 ) );
        setSize( 215, 140 );
        setVisible( false );
        panel.setLayout( null );
        this.add( panel );
        panel.setBackground( new Color( 193, 255, 193 ) );
        panel.setBounds( 0, 0, 215, 140 );
        // The labels are placed crosswise. This one sits at y=45 beside secondByteField, and the
        // current-ID label sits at y=15 beside firstByteField.
        firstByteLabel.setText( UiConstants.newIdLabel + " (00-FF)" );
        firstByteLabel.setAlignment( Label.RIGHT );
        panel.add( firstByteLabel );
        firstByteLabel.setBounds( 20, 45, 95, 20 );
        panel.add( firstByteField );
        firstByteField.setBounds( 125, 10, 80, 25 );
        secondByteLabel.setText( UiConstants.currentIdLabel +" (00-FF)" );
        secondByteLabel.setAlignment( Label.RIGHT );
        panel.add( secondByteLabel );
        secondByteLabel.setBounds( 15, 15, 100, 25 );
        panel.add( secondByteField );
        secondByteField.setBounds( 125, 40, 80, 25 );
        readButton.setLabel( UiConstants.readButtonLabel );
        panel.add( readButton );
        readButton.setBackground( Color.lightGray );
        readButton.setBounds( 20, 80, 75, 25 );
        changeButton.setLabel ( "Change ID" );
        panel.add( changeButton );
        changeButton.setBackground( Color.lightGray );
        changeButton.setBounds( 115, 80, 75, 25 );
        detectLabel.setText ( "Detect ID" );
        panel.add( detectLabel );
        detectLabel.setForeground ( Color.blue );
        detectLabel.setBounds( 20, 110, 180, 25 );
        setTitle ( UiConstants.changeIdTitle );
        addWindowListener( new ChangeIdWindowListener( this ) );
        ChangeIdButtonListener btnLstnr = new ChangeIdButtonListener( this );
        readButton.addActionListener( btnLstnr );
        changeButton.addActionListener( btnLstnr );
        ChangeIdKeyListener kListnr = new ChangeIdKeyListener( this );
        panel.addKeyListener( kListnr );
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
        // Grows the window by the insets so the 215x140 client area is not covered by the borders
        // and title bar.
        setSize( ins.left + ins.right + size.width,
            ins.top + ins.bottom + size.height );
        Component[] comps = getComponents();

        // With a null layout, positions count from the window's outer corner, so each component is
        // shifted past the insets.
        for( int i = 0; i < comps.length; i++ ) {
            Point p = comps[ i ].getLocation();
            p.translate( ins.left, ins.top );
            comps[ i ].setLocation( p );
        }
        laidOut = true;
    }

    /**
     * Centers the dialog over its owner each time it is shown.
     *
     * @param b
     *     Whether to show dialog
     */
    @Override
    public final void setVisible( boolean b ) {
        if( b ) {
            // Centering gives negative coordinates when the dialog is larger than its owner.
            Rectangle r1 = getParent().getBounds(), r2 = getBounds();
            setLocation( r1.x + ( r1.width - r2.width ) / 2,
                r1.y + ( r1.height - r2.height ) / 2
            );
        }
        super.setVisible( b );
    }

    /**
     * Hides this dialog.
     */
    final void closeDialog( ) {
        // Only hides the dialog. The peer is kept, so a later show does not redo the inset shift.
        this.setVisible( false );
    }

    /**
     * Asks the device for its ID and shows it in the current ID field.
     */
    final void loadCurrentId( ) {
        String ID_REGISTER="IR*";
        owner.responseField.setText( ID_REGISTER );
        owner.processResponse();
        String response;
        // Only a reply longer than four characters that starts with "IR" fills the field, from
        // characters 2 and 3; "IR0A..." shows "0A". A longer reply without that prefix leaves the
        // field unchanged.
        if( ( response=owner.protocol.lastResponse ).length( ) > 4 ) {
            if( response.substring( 0, 2 ).equals( "IR" ) ) {
                String value = response.substring( 2, 4 );
                firstByteField.setText(value);
            }
        }
        else {
            firstByteField.setText("(Error)");
        }
    }

    /**
     * Sends a command that changes the device's ID from the current to the
     * new value, or marks the new ID as illegal.
     */
    final void changeId( ) {
        if( validateId() ) {
            // The current ID comes first and the new ID follows "IW". For current "05" and new
            // "0A" this gives "@05IW0A".
            String command = "@" +
                firstByteField.getText( ).toUpperCase() +
                "IW" +
                secondByteField.getText( ).toUpperCase();

            // XOR of every character including '@'. For "@05IW0A" this is 0x2A, so "@05IW0A2A*" is
            // sent.
            String chksum =
                toHexPadded( xorChecksum( command ) );

            command = command + chksum + "*";
            owner.responseField.setText( command );
            owner.processResponse();
        }
        else {
            secondByteField.setText( "Illegal ID" );
        }
    }

    /**
     * Rewrites both fields in place: a single digit gets a leading zero and letters go upper case.
     * Accepts only up to two hex digits per field; empty text fails parsing and gives false.
     */
    private boolean validateId( ) {
        int firstByteVal;
        int secondByteVal;

        if( firstByteField.getText( ).length( ) == 1 ) {
            firstByteField.setText( "0" + firstByteField.getText( ) );
        }
        if( secondByteField.getText( ).length( ) == 1 ) {
            secondByteField.setText( "0" + secondByteField.getText( ) );
        }

        firstByteField.setText( firstByteField.getText( ).toUpperCase( ) );
        secondByteField.setText( secondByteField.getText( ).toUpperCase( ) );

        if( firstByteField.getText( ).length( ) > 2 || secondByteField.getText( ).length( ) > 2
            || firstByteField.getText( ).startsWith( "+" ) || secondByteField.getText( ).startsWith( "+" ) ) {
            return( false );
        }

        try {
            firstByteVal = Integer.parseInt( firstByteField.getText( ), 16 );
            // Catches two-character negatives such as "-1", which parseInt accepts in base 16.
            if( firstByteVal < 0 || firstByteVal > 255 ) {
                return( false );
            }
            secondByteVal = Integer.parseInt( secondByteField.getText( ), 16 );
            if( secondByteVal < 0 || secondByteVal > 255 ) {
                return( false );
            }
            return( true );
        }
        catch( Exception e ) {
        }
        return( false );
    }

    /**
     * Does nothing; called on key presses in the panel.
     */
    static void noOp() { };

    /**
     * Calculates the checksum of a string.
     *
     * @param s
     *     String
     *
     * @return
     *     The checksum
     */
    private static int xorChecksum( String s ) {
        // An empty string gives 0. Masking keeps only the low byte.
        int c = 0;
        for( int i = 0; i < s.length(); i++ ) {
            c = c ^ s.charAt( i );
        }
        return c & 0xff;
    }

    /**
     * 0-pads a number to make it a two-digit hexadecimal number.
     *
     * @param num
     *     The number to convert
     *
     * @return
     *     The number
     *
     */
    private static String toHexPadded( int num ) {
        // Masking keeps the result to two digits; 10 gives "0A".
        int i = num & 0xff;
        String s = Integer.toHexString( i ).toUpperCase();
        while( s.length() < 2 ) {
            s = "0" + s;
        }
        return s;
    }
}
