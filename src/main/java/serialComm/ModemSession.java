package serialComm;

/**
 * <p>
 * Provides the means for sending commands over the serial port and
 * reading the responses.
 *
 * @see SerialSetupWindow
 */
public final class ModemSession {
    SerialSetupWindow app;
    /**
     * Volatile because the reply is read outside the synchronized send methods.
     */
    public volatile String lastResponse;
    private int failCount = 0;
    private boolean retryAllowed = true;
    /**
     * Number of 1 ms waits for reply bytes, so roughly 300 ms plus sleep overhead.
     */
    int rxWaitLoops=300;
    /**
     * Seconds left before PollThread treats the session as idle. Each send resets it to 20.
     */
    int idleCountdown=2000;

    /**
     * <p>
     * Constructs this session and starts a thread
     * that counts down the idle timer.
     *
     * @param App
     *    Owning setup window
     *
     */
    public ModemSession(SerialSetupWindow App) {
        app = App;
        // The poll thread loops forever and is not stopped anywhere here.
        PollThread pt = new PollThread(this);
        pt.start();
    }

    /**
     * <p>
     * Converts characters 0 through 1 of a string to a number
     *
     * @param sNum
     *    String, Number
     * @return
     *    Number parsed from parameter string
     */
    private static int parseHexPrefix(final String sNum) {
        final String sx;
        int num = 0;
        // Text shorter than two characters and non-hex pairs both give 0. For example, "41x" gives
        // 65 and "4" gives 0.
        if (sNum.length() < 2) {
            return (0);
        }
        sx = sNum.substring(0, 2);
        try {
            num = Integer.parseInt(sx, 16);
        } catch (Exception e) {
            num = 0;
        }
        return (num);
    }

    /**
     * <p>
     * Converts a number to hex text
     *
     * @param num
     *    number to convert
     * @return
     *    Number as 2-byte ascii text
     */
    public static String toHexByte(final int num) {
        int i;
        String s;
        // Only the low byte is kept; 300 gives "2C".
        i = num & 0xff;
        s = Integer.toHexString(i);
        s = s.toUpperCase();

        while (s.length() < 2) {
            s = "0" + s;
        }
        return (s);
    }

    /**
     * <p>
     * Creates a checksum for a message
     *
     * @param str
     *    The command; its last three characters are replaced by the
     *    checksum and the terminating "*"
     * @return
     *    Command with checksum
     */
    private String addChecksum(final String str) {
        int chk;
        // The text must be longer than three characters, whose last three are dropped as the old
        // checksum and '*'. For example, "@05IW0AXX*" becomes "@05IW0A2A*".
        String s = str.substring (0, str.length() - 3);

        chk = (int)s.charAt( 0 );

        for( int i = 1; i < s.length(); i++ ) {
            chk ^= s.charAt( i );
        }
        return (s + toHexByte( chk ) + "*" );
    }

    /**
     * Sends a command over the serial port, retrying as often as the
     * selected mode allows.
     * @param commandLine
     *     command, which may contain backslash escapes
     * @return
     *     the response, "Quit" if the connection was lost, or "" on failure.
     */
    public final synchronized String sendCommand( String commandLine )
    {
        int n;
        String cl = "", cmd;
        char c,d;
        boolean fixupReqd=false;

        // wait up to about a second for the port to become free
        idleCountdown=20;
        // Tries for about one second (100 x 10 ms). After that it carries on whether or not
        // tryAcquire succeeded.
        for( n=0; n<100; ) {
            if( !( app.tryAcquire() ) ) {
                try {
                    Thread.sleep( 10 );
                }
                catch( Exception e ) {
                }
                n++;
            }
            else {
                break;
            }
        }
        // Clean escapes out of command line first, before sending it to UART
        app.setBusy( true );
        cmd = commandLine;

        for( int i = 0; i < cmd.length(); i++ ) {
            c = cmd.charAt( i );
            if( c != '\\' ) {
                cl += String.valueOf( c );
                continue;
            }
            fixupReqd = true;
            i++;
            // A backslash must be followed by a character, and a hex escape by two, or charAt or
            // substring throws.
            c = cmd.charAt( i );
            if( c == 't' || c == 'T' ) {
                cl += "\t";
            }
            else if( c == 'r' || c == 'R' ) {
                cl += "\r";
            }
            else if( c == 'n' || c == 'N' ) {
                cl += "\n";
            }
            else if( c == '"' ) {
                cl += "\"";
            }
            else {
                // Any other escape is two hex digits for one character; "\41" gives 'A'. Non-hex
                // digits give character 0.
                d = (char)parseHexPrefix( cmd.substring( i, i + 2 ) );
                cl += d;
                i++;
            }
        }
        // Decoding changes the characters the checksum covers, so '@' commands with escapes get it
        // recomputed.
        if( fixupReqd ) {
            if( cl.charAt( 0 ) == '@' ) {
                cl = addChecksum( cl );
            }
        }

        cmd = cl;
        // Makes app.selectedMode + 1 attempts. A failed attempt while disconnected returns "Quit"
        // at once.
        for( n=0; n<app.selectedMode+1; n++ ) {
            if( !sendRaw( cmd ) ) {
                if( app.connected==false ) {
                    app.setBusy( false );
                    return "Quit";
                }
            }
            else {
                failCount++;
                app.setBusy( false );
                return lastResponse;
            }
        }
        app.setBusy( false );
        return ("");
    }

    // **************************************************
    // sendRaw()
    //
    // Sends a command using the current serial port and
    // reads the response.  This method blocks until the
    // response has been received or the wait times out.
    //
    // Input:
    // str -- Command string to send
    //
    // Output:
    // Returns 'true' on success, 'false' if an error
    // of some type was detected.
    //
    // Side Effects:
    // If this method returns 'true', the response text
    // is placed in the 'lastResponse' data member.
    //
    // The communications port must be open to use
    // this method.
    // **************************************************
    //
    private final synchronized boolean sendRaw( String str ) {
        int nlen,ack;
        int plcMode=0;
        int waitLoops;
        char[] res=new char[ 256 ];
        int resCnt=0;
        idleCountdown=20;
        lastResponse="";
        String cmd,s,firstLine;

        if( ( str.equals( "" ) ) || ( str==null ) ) {
            return( false );
        }
        cmd=str+"\r";
        // Commands not starting with '@' or ':' first send ENQ (0x05) and must get 0x05 back. When
        // retryAllowed is false, only IR and PW commands get this far.
        if( ( cmd.charAt( 0 )!='@' ) && ( cmd.charAt( 0 )!=':' ) ) {
            if( !( cmd.substring( 0, 2 ).equals( "IR" ) ) &&
                !( cmd.substring( 0, 2 ).equals( "PW" ) ) &&
                !( retryAllowed ) )
            {
                return( false );
            }
            try {
                app.port.setRTS( true );
                app.port.putByte( (byte)0x05 );
                app.port.txDrain( );
                app.port.setRTS( false );
            }
            catch( Exception e ) {
                System.out.println( e );
            }
            if( ( ack=app.readByte( ) )!=0x05 ) {
                return( false );
            }
        }
        // No reply is read for "@00" commands, and "@00CZ" is refused before anything is sent.
        if( cmd.substring( 0, 3 ).equals( "@00" ) ) {
            plcMode = 1;
            if( cmd.substring( 3, 5 ).equals( "CZ" ) ) {
                return( false );
            }
        }
        try {
            app.port.setRTS( true );
            app.port.putData( cmd.getBytes( ) );
            app.port.txDrain( );
            app.port.setRTS( false );
        }
        catch( Exception IOe ) {
            System.err.println( "OutputStream write error: " + IOe );
            app.closePort( );
            return( false );
        }
        if( plcMode==1 ) {
            // Returns a fixed response instead of reading one from the port.
            lastResponse="@00BC14*";
            return( true );
        }
        // CZ and CL commands get an extra 500 ms before polling for the reply.
        if( ( cmd.length( )>5 ) && ( ( cmd.substring( 3, 5 ).equals( "CZ" ) ) ||
            ( cmd.substring( 3, 5 ).equals( "CL" ) ) ) )
        {
            try {
                Thread.sleep( 500 );
            }
            catch( Exception CZe ) {
            }
        }
        for( waitLoops=0; waitLoops<rxWaitLoops; waitLoops++ ) {
            try {
                // Polling stops once more than three bytes are waiting.
                if( app.port.rxReadyCount( )>3 ) {
                    break;
                }
                Thread.sleep( 1 );
            }
            catch( Exception e1 ) {
                System.out.println( e1 );
            }
        }
        if( waitLoops==rxWaitLoops ) {
            return( false );
        }
        for( int reads=0; reads<256; reads++ ) {
            nlen=app.readByte( );
            // A first byte of 60 ('<') starts an unsolicited block. Lines are drained up to an
            // empty line or "</>", plus one more if the first began with "REMOTEFS", and the
            // command counts as failed.
            if( ( reads==0 ) && ( nlen==60 ) ) {
                System.out.println( "Caught one untimely Network Service request from PLC" );
                System.out.println( "NSwaiting=" + app.breakReceived +" commBusy=" + app.isBusy( ) );
                firstLine=app.readLine( );
                try {
                    while( true ) {
                        s=app.readLine( );
                        if( s.equals( "" ) ) {
                            break;
                        }
                        if( s.equals( "</>" ) ) {
                            break;
                        }
                    }
                }
                catch( Exception e2 ) {
                    return( false );
                }
                if( ( firstLine.length( )>8 ) && ( firstLine.substring( 0, 8 ).equalsIgnoreCase( "REMOTEFS" ) ) ) {
                    app.readLine( );
                }
                return( false );
            }
            if( nlen==2 ) {         // START OF TEXT
                app.breakReceived=true;
            }
            else if( ( nlen==13 ) && ( resCnt>2 ) && ( res[ resCnt-1 ]=='*' ) ) {
                res[ resCnt++ ]=(char)nlen;
                res[ resCnt ]=0;
                lastResponse=new String( res );
                // trim strips the CR and the unused zero-filled slots of the buffer.
                lastResponse=lastResponse.trim( );
                return( true );
            }
            else if( nlen==-1 ) {
                return( false );
            }
            else {
                res[ resCnt++ ]=(char)nlen;
            }
        }
        return( false );
    }
}
