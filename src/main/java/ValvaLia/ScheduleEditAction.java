/*
 * Opens the trim dialog for a cell whose value was captured as text and decodes that value into
 * the dialog. When the dialog is accepted, it encodes the result, hands it to the editor and
 * writes it into timeSlots.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles a click on the schedule cell editor's button by showing the
 * trim dialog and storing the chosen value.
 */
final class ScheduleEditAction implements ActionListener {
    
    private String text;
    private ScheduleCellEditor cellEditor;
    
    public ScheduleEditAction(ScheduleCellEditor cellEditor, String s) {
        this.cellEditor = cellEditor;
        text = s;
    }
    
    public final void actionPerformed(ActionEvent e) {
        int r, to, aa, p, col, slot;
        HighEndTrimDialog d;
        
        cellEditor.owner.dirty = false;
        r = 0;
        try {
            r = Integer.parseInt(text.toString());
        }
        catch (Exception ee) {
            System.out.println(ee);
        }
        // Below 10000 the kept part is r/10; otherwise it is the last two digits, so 12345 keeps
        // 45.
        if (r < 10000) {
            aa = r / 10;
        }
        else {
            aa = r % 100;
        }
        d = new HighEndTrimDialog(cellEditor.owner.frame, true);
        d.setLocation(cellEditor.owner.frame.getLocation().x + cellEditor.editButton.getLocation().x, cellEditor.owner.frame.getLocation().y + cellEditor.editButton.getLocation().y+20);
        if (r >= 10000) {
            // The hundreds and thousands digits give the limit shown, so 12345 gives 23. A value
            // of 20000 or more also ticks the override box.
            to = (r%10000)/100;
            d.enableCheckBox.setSelected(true);
            d.limitField.setText(String.valueOf(to));
            if (r >= 20000) {
                d.overrideCheckBox.setSelected(true);
            }
        }
        d.rescaleLayout();
        d.setVisible(true);
        if (d.accepted) {
            if (d.enableCheckBox.isSelected() || d.overrideCheckBox.isSelected()) {
                // The kept part plus trimPercent*100 is offset by 20000 when both boxes are ticked
                // and by 10000 otherwise. With trimPercent 30 and only enable ticked, 45 becomes
                // 13045. With neither box ticked, 45 becomes 450.
                p = aa + d.trimPercent * 100;
                if (d.enableCheckBox.isSelected() && d.overrideCheckBox.isSelected()) {
                    p += 20000;
                }
                else {
                    p += 10000;
                }
            }
            else {
                p = aa * 10;
            }
            cellEditor.setValue(p);
            col = cellEditor.owner.scheduleTable.getSelectedColumn();
            r = cellEditor.owner.scheduleTable.getSelectedRow();
            // Each schedule owns 100 slots and each row owns 5, and table columns start at 2.
            // Schedule 2, row 3, column 4 gives 100 + 15 + 2 = 117.
            slot = (cellEditor.owner.currentSchedule-1)*100 + r*5 + col-2;
            cellEditor.owner.timeSlots[slot] = p;
            cellEditor.owner.dirty = true;
        }
        cellEditor.stopCellEditing();
    }
}
