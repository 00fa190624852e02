package ValvaLia;

import java.awt.Color;

/**
 * A simple struct holding a pair of colors; the second defaults to black.
 */
final class ColorHolder {
    
    Color foreground;
    Color color = Color.BLACK;
    
    /**
     * The owner argument is accepted but not stored.
     */
    ColorHolder(ScheduleFrame owner) {
    }
}
