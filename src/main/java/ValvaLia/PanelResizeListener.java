/*
 * Calls fitToView on one device panel each time the component it listens to is resized; hide, move
 * and show events do nothing.
 */
package ValvaLia;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class PanelResizeListener implements ComponentListener {

    /**
     * Fixed at construction, so this listener always refits the same panel.
     */
    private DevicePanel panel = null;

    PanelResizeListener( final GatewayManager ow, final DevicePanel pan ) {

        panel = pan;

    }

    @Override
    public final void componentResized( final ComponentEvent ev ) {

        panel.fitToView();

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
