/*
 * Runs when the device manager frame is closing and asks for confirmation in a modal dialog. Once
 * confirmed, it stops each panel's monitor, hides the frame and shows the main window again.
 */
package ValvaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MainWindowClosingAdapter extends WindowAdapter {

    private GatewayManager owner = null;

    MainWindowClosingAdapter( final GatewayManager ow ) {

        super();
        owner = ow;

    }

    @Override
    public final void windowClosing( final WindowEvent ev ) {

        final ConfirmDialog confirm = new ConfirmDialog ( owner.frame );
        confirm.setLocationRelativeTo( owner.frame );
        confirm.messageLabel.setText( "Closing Device Manager window will disconnect" );
        confirm.detailLabel.setText( "from all active gateways. Are you Sure?" );
        confirm.setModal( true );
        // With modality on, setVisible blocks until the dialog closes, so cancelled and confirmed
        // are read only after the user answers.
        confirm.setVisible( true );

        // A cancel, or a close without confirming, leaves the method before any monitor is
        // stopped.
        if ( confirm.cancelled
        || !confirm.confirmed ) {

            return;

        }

        // Slots 0 to 99 of gatewayPanels are visited, and the USB panel's monitor is stopped on
        // each pass as well.
        for ( int i = 0 ; i < 100 ; i ++ ) {

            if ( owner.gatewayPanels[ i ] != null ) {

                owner.gatewayPanels[ i ].stopMonitor();

            }

            if ( owner.usbPanel != null ) {

                owner.usbPanel.stopMonitor();

            }

        }

        owner.frame.setVisible( false );
        owner.mainApp.setVisible( true );

    }

}
