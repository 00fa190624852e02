package ValvaLia;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Copies the text of the name field into the name of the current schedule
 * whenever the field's document changes.
 */
final class CellTextSync implements DocumentListener {
    
    private ScheduleFrame owner;
    
    CellTextSync(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void changedUpdate(DocumentEvent e) {
        updateCell();
    }
    
    public final void removeUpdate(DocumentEvent e) {
        updateCell();
    }
    
    public final void insertUpdate(DocumentEvent e) {
        updateCell();
    }
    
    private void updateCell() {
        // currentSchedule is 1-based: schedule 1 is stored at index 0. Every kind of edit to the
        // field copies the whole text.
        owner.scheduleNames[owner.currentSchedule-1] = owner.nameField.getText();
    }
}
