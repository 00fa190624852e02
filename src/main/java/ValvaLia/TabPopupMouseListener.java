/*
 * On a click with the right button over the tab strip, records the tab under the pointer in
 * owner.lastSelectedTab. If a tab was hit, it shows the tab popup menu offset 10 pixels right and
 * down from the click.
 */
package ValvaLia;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;

final class TabPopupMouseListener extends MouseAdapter {

    private GatewayManager owner = null;

    TabPopupMouseListener( final GatewayManager ow ) {

        super();
        owner = ow;

    }

    @Override
    public final void mouseClicked( final MouseEvent ev ) {

        if ( ( ev.getModifiers() & InputEvent.BUTTON3_MASK ) != 0 ) {

            final JTabbedPane pane = (JTabbedPane) ev.getSource();
            // indexAtLocation returns -1 when the click misses every tab; the -1 is still stored,
            // but no menu is shown.
            owner.lastSelectedTab = pane.indexAtLocation( ev.getX(), ev.getY() );

            if ( owner.lastSelectedTab >= 0 ) {

                owner.tabPopupMenu.show ( owner.tabs, ev.getX() + 10, ev.getY() + 10 );

            }

            System.out.println( "Index at click=" + pane.indexAtLocation( ev.getX(), ev.getY() ) );

        }

    }

}
