package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event here zooms the owner out. The event itself is ignored.
 */
final class ZoomOutActionListener implements ActionListener {

    private GatewayManager owner = null;

    ZoomOutActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.zoomOut();

    }

}
