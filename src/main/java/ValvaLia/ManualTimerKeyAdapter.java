package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards every key release to BasicConfigPanel.manualTimerFieldKeyReleased.
 */
final class ManualTimerKeyAdapter extends KeyAdapter {
    private BasicConfigPanel owner;
    
    ManualTimerKeyAdapter(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void keyReleased(KeyEvent event) {
        owner.manualTimerFieldKeyReleased(event);
    }
}
