/*
 * Reacts to a tab change in the gateway tabbed pane: it hides the overlay of the USB panel and of
 * each gateway panel, then, if a tab is selected, records the selection with the owner and closes
 * the current panel's dialogs.
 */
package ValvaLia;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GatewayTabChangeListener implements ChangeListener {

    private GatewayManager owner = null;

    GatewayTabChangeListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void stateChanged ( final ChangeEvent ev ) {

        // Gateway slots below gatewayCount may be null and are skipped; because the USB overlay is
        // hidden inside this loop, it is left as it is when gatewayCount is zero.
        for ( int i = 0 ; i < owner.gatewayCount ; i ++ ) {

            if ( owner.usbPanel != null ) {

                owner.usbPanel.overlayPanel.setVisible( false );

            }

            if ( owner.gatewayPanels[ i ] != null ) {

                owner.gatewayPanels[ i ].overlayPanel.setVisible( false );

            }

        }

        final JTabbedPane source = (JTabbedPane) ev.getSource();
        final int index = source.getSelectedIndex();

        // getSelectedIndex gives -1 when no tab is selected, for example once the last tab is
        // removed, and then nothing is logged or closed.
        if ( index >= 0 ) {

            owner.logSelectedGateway( index );
            owner.currentPanel.closeDialogs();

            System.out.println ( "Tab changed to: " + source.getTitleAt( index ) + " Index=" + index );

        }

    }

}
