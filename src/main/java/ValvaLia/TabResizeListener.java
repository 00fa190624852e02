/*
 * Calls fitToView on the gateway panel at a fixed index of owner.gatewayPanels whenever the
 * watched component is resized; the other component events do nothing.
 */
package ValvaLia;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class TabResizeListener implements ComponentListener {

    private GatewayManager owner = null;
    private int index = 0;

    TabResizeListener(final GatewayManager ow, final int ix ) {

        owner = ow;
        index = ix;

    }

    @Override
    public final void componentResized( final ComponentEvent ev ) {

        // The slot is read at each resize, not stored, so the call goes to whatever panel
        // gatewayPanels[index] holds at that moment.
        owner.gatewayPanels[index].fitToView();

    }

    @Override
    public final void componentHidden( final ComponentEvent ev ) {
    }

    @Override
    public final void componentMoved( final ComponentEvent ev ) {
    }

    @Override
    public final void componentShown( final ComponentEvent ev ) {
    }

}
