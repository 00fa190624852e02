/*
 * Scans the schedule table on its own thread for the first row whose column 0 holds true. It
 * parses that row's column 1 as a hexadecimal address, sets readStatus to 1, then has the dialog
 * read that address's settings.
 */
package ValvaLia;

final class SelectedRowThread extends Thread {

    private ScheduleReaderDialog owner = null;

    SelectedRowThread( ScheduleReaderDialog ow ) {

        super();
        owner = ow;

    }

    @Override
    public final void run() {

        try {

            for ( int i = 0 ; i < owner.scheduleTable.getRowCount() ; i ++ ) {

                if ( owner.scheduleTable.getValueAt( i, 0 ).equals( true ) ) {

                    // Column 1 is read as base 16, so "1A" gives 26; text that is not hex throws
                    // NumberFormatException, which is caught below.
                    final int address = Integer.parseInt( String.valueOf( owner.scheduleTable.getValueAt( i, 1 ) ), 16 );
                    owner.readStatus = 1;
                    owner.readSettings( address );

                    break;

                }

            }

        }
        catch ( final Exception ex ) {

            // Any exception, such as a parse error or a null cell in column 0, ends the scan and
            // is only printed.
            System.out.println ( ex );

        }

    }

}
