package ValvaLia;

/**
 * this runnable moves editing on to the next cell after a value
 * was entered, and gives the editor component the focus
 */
final class CellEditStarter implements Runnable {

    private int column;
    private int row;
    private ScheduleFrame owner;

    CellEditStarter(ScheduleFrame frame, int c, int r) {
        this.owner = frame;
        this.column = c;
        this.row = r;
    }

    @Override
    public final void run() {
        // nothing to do unless the editor requested it
        if (!this.owner.dirty) {
            return;
        }
        // From columns 1 and 2 editing moves one cell right; columns 4 and 5 reopen the same cell.
        if (this.column == 1) {
            this.owner.scheduleTable.editCellAt(this.row, 2);
            this.owner.scheduleTable.changeSelection(this.row, 2, false, false);
        }
        else if (this.column == 2) {
            this.owner.scheduleTable.editCellAt(this.row, 3);
            this.owner.scheduleTable.changeSelection(this.row, 3, false, false);
        }
        else if (this.column == 4) {
            this.owner.scheduleTable.editCellAt(this.row, 4);
            this.owner.scheduleTable.changeSelection(this.row, 4, false, false);
        }
        else if (this.column == 5 && this.row < 15) {
            this.owner.scheduleTable.editCellAt(this.row, 5);
        }
        // Column 5 of row 15 ends the chain and leaves dirty set.
        if (this.column == 5 && this.row == 15) {
            return;
        }
        this.owner.scheduleTable.setSurrendersFocusOnKeystroke(true);
        this.owner.scheduleTable.getEditorComponent().requestFocusInWindow();
        // Clearing dirty means each entered value triggers at most one move.
        this.owner.dirty = false;
    }
}
