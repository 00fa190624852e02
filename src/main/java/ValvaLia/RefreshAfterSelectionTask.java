/*
 * Updates the schedule reader dialog's connection state and then repaints it, once the event queue
 * reaches this task.
 */
package ValvaLia;

final class RefreshAfterSelectionTask implements Runnable {

    private ProgramSelectionListener listener;

    RefreshAfterSelectionTask(ProgramSelectionListener l) {
        this.listener = l;
    }

    @Override
    public final void run() {
        this.listener.panel.updateConnectionState();
        this.listener.panel.repaint();
    }
}
