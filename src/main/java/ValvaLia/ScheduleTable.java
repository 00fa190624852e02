/*
 * A table bound to the schedule model that passes typed keystrokes to the cell editor and keeps
 * its columns in a fixed order, since the editors read column 5's width by index.
 */
package ValvaLia;

import javax.swing.JTable;

final class ScheduleTable extends JTable
{

    public ScheduleTable(ScheduleFrame passedFrame, ScheduleTableModel passedModel)
    {
        super(passedModel);
        setSurrendersFocusOnKeystroke(true);
        getTableHeader().setReorderingAllowed(false);
    }
}
