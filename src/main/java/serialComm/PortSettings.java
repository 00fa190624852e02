package serialComm;

/**
 * <p>
 * Maintains an Object representation of the settings used to open and
 * configure the serial port.
 *
 * @see SerialSetupWindow
 */
public final class PortSettings {
    private String portName;
    private int dteBaud;
    private int rxFlowControl;
    private int txFlowControl;
    /**
     * These are indexes, not bit counts: data bits 2=7 and 3=8, stop bits 0=1 and 1=2, parity
     * 0=None, 1=Odd and 2=Even.
     */
    private int dataBitsIndex;
    private int stopBitsIndex;
    private int parityIndex;
    public int timeoutMs=500;
    /**
     * A field apart from dteBaud; setDteBaud leaves it unchanged.
     */
    public int baudRate=115200;


    public boolean echoEnabled = false;
    public boolean debugMode = false;
    public String initCommand = "AT&K0";
    public String dialPrefix = "";
    public String hangupCommand = "";

    /**
     * Constructs an instance of this object with default values.
     */
    public PortSettings() {
        this(
            "",     // Name of the port
            115200, // DTE Baud
            0,      // RX Flow Control
            0,      // TX Flow Control
            3,      // Data Bits (2=7, 3=8)
            0,      // Stop Bits (0=1, 1=2)
            0       // Parity (0=None, 1=Odd, 2=Even)
        );
    }

    /**
     * Constructs an instance of this object and initializes the port
     * settings.  Only the name is taken from the arguments; the other
     * settings always get their default values.
     *
     * @param name
     *     Name of port
     * @param db
     *     DTE baud rate
     * @param rx
     *     RX flow control ID: (0=None, 1=Xon/Xoff, 2=RTS/CTS)
     * @param tx
     *     TX flow control ID: (0=None, 1=Xon/Xoff, 2=RTS/CTS)
     * @param sz
     *     Size of data bits: (2=7, 3=8)
     * @param sb
     *     Stop bits (0=1, 1=2)
     * @param par
     *     Parity (0=None, 1=Odd, 2=Even)
     */
    private PortSettings (
        String name,
        int db,
        int rx,
        int tx,
        int sz,
        int sb,
        int par
    ) {
        portName = name;
        dteBaud =           115200;
        rxFlowControl =     0;
        txFlowControl =     0;
        dataBitsIndex =     3;
        stopBitsIndex =     0;
        parityIndex =       0;
    }

    /**
     * Sets the name property of this instance
     *
     * @param n
     *     The name to set, e.g., "COM1".
     */
    public final void setPortName(String n) {
        portName = n;
    }

    /**
     * Gets the name property of this instance.
     *
     * @return
     *     The name of the port, e.g., "COM1".
     */
    public final String getPortName() {
        return portName;
    }

    /**
     * Sets the DTE baud rate
     *
     * @param db
     *     DTE baud
     */
    public final void setDteBaud(String db) {
        
        // Non-numeric text throws NumberFormatException, and dteBaud keeps its old value.
        dteBaud = Integer.parseInt( db );
    }

    /**
     * Gets the DTE baud rate as an int
     *
     * @return
     *     DTE baud as an int
     */
    public final int getDteBaud() {
        return dteBaud;
    }
    /** Gets the DTE baud rate as a String.
     *
     * @return
     *     DTE baud
     */
    public final String getDteBaudText() {
        return( Integer.toString( dteBaud ) );
    }
    /**
     * Sets the RX flow control.
     *
     * @param val
     *     "None" or "Xon/Xoff" or "RTS/CTS"
     */
    public final void setRxFlowControl(String val) {
        // Unrecognized text resets the setting to 0 ("None"), unlike the data bits, stop bits and
        // parity setters. Null text throws NullPointerException in every setter here that takes
        // text.
        rxFlowControl = parseFlowControl( val );
    }

    /**
     * Gets the RX flow control.
     *
     * @return
     *     One of: "None" or "Xon/Xoff" or "RTS/CTS"
     */
    public final String getRxFlowControl() {
        return formatFlowControl( rxFlowControl );
    }

    /**
     * Sets the TX flow control.
     *
     * @param val
     *     "None" or "Xon/Xoff" or "RTS/CTS"
     */
    public final void setTxFlowControl( String val ) {
        txFlowControl = parseFlowControl( val );
    }

    /**
     * Gets the TX flow control.
     *
     * @return
     *     One of: "None" or "Xon/Xoff" or "RTS/CTS"
     */
    public final String getTxFlowControl() {
        return formatFlowControl( txFlowControl );
    }

    /**
     * Sets the number of data bits.
     *
     * @param val
     *    Number of data bits in outgoing messages
     */
    public final void setDataBits( String val ) {
        // Any text other than "7" or "8" leaves the setting as it was.
        if( val.equals( "7" ) ) dataBitsIndex = 2;
        if( val.equals( "8" ) ) dataBitsIndex = 3;
    }

    /**
     * Gets the selected number of data bits.
     *
     * @return
     *     Number of data bits
     */
    public final String getDataBits() {
        switch( dataBitsIndex ) {
            case 2:
                return( "7" );
            case 3:
                return( "8" );
        }
        // Index values outside the known codes read back as the default.
        return( "8" );
    }

    /**
     * Sets the number of stop bits.
     *
     * @param val
     *     Number of stop bits in outgoing messages
     */
    public final void setStopBits( String val ) {
        // Any text other than "1" or "2" leaves the setting as it was.
        if( val.equals( "1" ) ) stopBitsIndex = 0;
        if( val.equals( "2" ) ) stopBitsIndex = 1;
    }

    /**
     * Gets the number of stop bits.
     *
     * @return
     *     Number of stop bits
     */
    public final String getStopBits() {
        switch( stopBitsIndex ) {
            case 0:
                return( "1" );
            case 1:
                return( "2" );
        }
        return( "1" );
    }

    /**
     * Sets the parity
     *
     * @param val
     *     One of: "None", "Odd", "Even"
     */
    public final void setParity( String val ) {
        // Matching is exact and case-sensitive, so "even" leaves parity unchanged.
        if( val.equals( "None" ) ) parityIndex = 0;
        if( val.equals( "Even" ) ) parityIndex = 2;
        if( val.equals( "Odd" ) ) parityIndex = 1;
    }

    /**
     * Gets the parity
     *
     * @return
     *     One of: "None", "Odd", "Even"
     */
    public final String getParity() {
        switch( parityIndex ) {
            case 0:
                return( "None" );
            case 1:
                return( "Odd" );
            case 2:
                return( "Even" );
        }
        return( "None" );
    }

    /**
     * The inverse of formatFlowControl, so a get followed by a set keeps the value. Unknown text
     * maps to 0.
     */
    private static int parseFlowControl( String val ) {
        if( val.equals( "None" ) ) return( 0 );
        if( val.equals( "Xon/Xoff" ) ) return( 1 );
        if( val.equals( "RTS/CTS" ) ) return( 2 );
        return( 0 );
    }

    /**
     * Codes outside 0 to 2 read as "None".
     */
    private static String formatFlowControl( int val ) {
        switch ( val ) {
            case 0:  return "None";
            case 1:  return "Xon/Xoff";
            case 2:  return "RTS/CTS";
        }
        return "None";
    }
}
