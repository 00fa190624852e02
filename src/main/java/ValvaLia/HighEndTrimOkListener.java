/*
 * Runs the dialog's confirmInput when OK fires; Enter in the limit field triggers the same check
 * through its own listener.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HighEndTrimOkListener implements ActionListener {

    private HighEndTrimDialog panel;

    HighEndTrimOkListener( HighEndTrimDialog dialog ) {
        this.panel = dialog;
        }

    @Override
    public final void actionPerformed( ActionEvent e ) {
        this.panel.confirmInput();
        }
    }
