package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the tab popup items by matching the command against tabMenuItems: 0 closes, 1 enlarges, 2
 * shrinks. lastSelectedTab must name an existing tab.
 */
final class TabCloseActionListener implements ActionListener {

    private GatewayManager owner = null;
    private Main main = null;

    TabCloseActionListener( final GatewayManager ow ) {

        owner = ow;
        main = owner.mainApp;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        final String command = ev.getActionCommand();

        if ( command.equals( owner.tabMenuItems[ 0 ] ) ) {

            System.out.println ( "Closing tab #" + owner.lastSelectedTab );
            final SplitPaneWrapper pane = (SplitPaneWrapper) owner.tabs.getComponentAt( owner.lastSelectedTab );
            // dividerLocation is used as the panel's slot in gatewayPanels, not as a pixel offset.
            final int location = pane.dividerLocation;

            // a negative value marks the USB device tab
            if ( location < 0 ) {

                owner.usbPanel.stopMonitor();
                owner.usbPanel.serialLink.disconnect( );
                owner.usbPanel = null;

            }
            else {

                owner.gatewayPanels[ location ].stopMonitor();
                owner.gatewayPanels[ location ].serialLink.disconnect( );
                owner.gatewayPanels[ location ] = null;

            }

            owner.tabs.remove( owner.lastSelectedTab );

            // Closing the last tab hides the frame and returns to the main window.
            if ( owner.tabs.getTabCount() == 0 ) {

                owner.frame.setVisible( false );
                main.setVisible( true );

            }

        }
        else if ( command.equals( owner.tabMenuItems[ 1 ] ) ) {

            final SplitPaneWrapper pane = (SplitPaneWrapper) owner.tabs.getComponentAt( owner.lastSelectedTab );
            final int location = pane.dividerLocation;

            // Steps by 5% of dpiScale up to a 200% cap, using integer math. With dpiScale 100,
            // 195 becomes 200 and is relaid out. At 200 the step gives 205, which is set back to
            // 200 with no relayout.
            if ( ( UiConstants.scale += 5 * UiConstants.dpiScale / 100 ) > 200 * UiConstants.dpiScale / 100 ) {

                UiConstants.scale = 200 * UiConstants.dpiScale / 100;

                return;

            }
            else {

                ( location < 0 ? owner.usbPanel : owner.gatewayPanels[ location ] ).rescaleLayout();

            }

        }
        else if ( command.equals( owner.tabMenuItems[ 2 ] ) ) {

            final SplitPaneWrapper pane = (SplitPaneWrapper) owner.tabs.getComponentAt( owner.lastSelectedTab );
            final int location = pane.dividerLocation;

            // The same rule applies for shrinking, with a 50% floor. With dpiScale 100, 50 steps
            // to 45 and is set back to 50 with no relayout.
            if ( ( UiConstants.scale -= 5 * UiConstants.dpiScale / 100 ) < 50 * UiConstants.dpiScale / 100 ) {

                UiConstants.scale = 50 * UiConstants.dpiScale / 100;

                return;

            }
            else {

                ( location < 0 ? owner.usbPanel : owner.gatewayPanels[ location ] ).rescaleLayout();

            }

        }

    }

}
