package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.daylightCalibrateButtonActionPerformed and keeps no state of its
 * own.
 */
final class DaylightCalibrateActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    DaylightCalibrateActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.daylightCalibrateButtonActionPerformed(event);
    }
}
