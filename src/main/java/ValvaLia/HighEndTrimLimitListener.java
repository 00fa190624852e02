package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * confirms the input when Enter is pressed in the limit field
 */
final class HighEndTrimLimitListener implements ActionListener {

    private HighEndTrimDialog panel;

    HighEndTrimLimitListener( HighEndTrimDialog dialog ) {
        this.panel = dialog;
        }

    @Override
    public final void actionPerformed( ActionEvent e ) {
        // Pressing Enter in the limit field runs the same validation as the OK button.
        this.panel.confirmInput();
        }
    }
