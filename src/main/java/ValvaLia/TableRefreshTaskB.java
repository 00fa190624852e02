/*
 * Signals that all schedule model data changed, so any table showing the model repaints every
 * cell.
 */
package ValvaLia;

/**
 * An invoked task that calls <b>fireTableDataChanged</b>.
 */
final class TableRefreshTaskB implements Runnable {
    
    private ScheduleFrame owner;
    
    TableRefreshTaskB(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void run() {
        owner.scheduleModel.fireTableDataChanged();
    }
}
