/*
 * Recomputes the frame's unscaled base size and lays out its components again when the frame's
 * size actually changes.
 */
package ValvaLia;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * A ComponentAdapter that handles resizing of the main form
 * based on the user scale factor.
 */
final class ScheduleFrameResizeListener extends ComponentAdapter {
    
    private ScheduleFrame owner;
    
    ScheduleFrameResizeListener(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void componentResized(ComponentEvent evt) {
        int w, h, sc;
        
        w = owner.getWidth();
        h = owner.getHeight();
        sc = owner.scale;
        // spareCounter and spareOffset hold the last width and height seen, so a resize event with
        // an unchanged size does no layout. The base size divides out the percentage scale: width
        // 900 at scale 150 gives 600.
        if (w != owner.spareCounter || h != owner.spareOffset) {
            owner.spareCounter = w;
            owner.spareOffset = h;
            owner.baseWidth = owner.spareCounter * 100 / sc;
            owner.baseHeight = owner.spareOffset * 100 / sc;
            owner.layoutComponents();
        }
    }
}
