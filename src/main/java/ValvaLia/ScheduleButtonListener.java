package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.table.TableCellEditor;

/**
 * listener added to the schedule buttons and the AM/PM button
 * in the lighting program editor
 */
final class ScheduleButtonListener implements ActionListener {

    private ScheduleFrame owner;

    ScheduleButtonListener(ScheduleFrame frame) {
        this.owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        AbstractButton button = (AbstractButton) event.getSource();
        String s = button.getText();
        // stop editing current value if it was still in progress
        TableCellEditor cellEditor = this.owner.scheduleTable.getCellEditor();
        // A half-typed cell value is committed first so the redraw below does not drop it.
        if (cellEditor != null ) {
            cellEditor.stopCellEditing();
        }
        // The AM/PM button only triggers a redraw and leaves the selected schedule as it is.
        if (s.equals("AM/PM")) {
            // fire model change event so the table redraws the times
            this.owner.scheduleModel.fireTableDataChanged();
            return;
        }
        try {
            String desiredProgram = button.getText();
            // A label like "S3" loses its leading S; a plain "3" is parsed as is.
            if (desiredProgram.indexOf("S") == 0) {
                desiredProgram = desiredProgram.substring(1);
            }
            // A label that does not parse is printed, and the current schedule, day bar and name
            // label stay unchanged.
            this.owner.currentSchedule = Integer.parseInt(desiredProgram);
            this.owner.updateDayBar(this.owner.currentSchedule);
            this.owner.nameLabel.setText("S" + this.owner.currentSchedule + " - Day Schedule Name:");
            // fire model change event so the table shows the selected schedule
            this.owner.scheduleModel.fireTableDataChanged();
            // scroll to see very beginning of the selected schedule program
            this.owner.tableScroll.getVerticalScrollBar().setValue(0);
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
