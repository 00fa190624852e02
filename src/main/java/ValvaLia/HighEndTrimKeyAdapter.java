/*
 * Any key press in the limit field ticks the dialog's enable check box, so typing a value switches
 * trim on.
 */
package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class HighEndTrimKeyAdapter extends KeyAdapter {

    private HighEndTrimDialog panel;

    HighEndTrimKeyAdapter( HighEndTrimDialog dialog ) {
        this.panel = dialog;
        }

    @Override
    public final void keyPressed( KeyEvent e ) {
        this.panel.enableCheckBox.setSelected( true );
        }
    }
