package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to BasicConfigPanel.closeButtonActionPerformed and keeps no state of its
 * own.
 */
final class BasicConfigCloseActionListener implements ActionListener {
    private BasicConfigPanel owner;
    
    BasicConfigCloseActionListener(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.closeButtonActionPerformed(event);
    }
}
