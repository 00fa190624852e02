/*
 * Registered on the override check box with an empty handler, so a toggle changes only the box;
 * confirmInput clears it when trim is disabled.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HighEndTrimOverrideListener implements ActionListener {

    private HighEndTrimDialog panel;

    HighEndTrimOverrideListener( HighEndTrimDialog dialog ) {
        this.panel = dialog;
        }

    @Override
    public final void actionPerformed( ActionEvent e ) {
        // toggling the override box needs no immediate action
        }
    }
