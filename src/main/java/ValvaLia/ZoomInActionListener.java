package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event here zooms the owner in. The event itself is ignored.
 */
final class ZoomInActionListener implements ActionListener {

    private GatewayManager owner = null;

    ZoomInActionListener( final GatewayManager ow ) {

        owner = ow;

    }

    @Override
    public final void actionPerformed( final ActionEvent ev ) {

        owner.zoomIn();

    }

}
