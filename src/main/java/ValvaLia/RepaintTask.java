/*
 * When run, repaints the device object held by the ScheduleReaderDialog.
 */
package ValvaLia;

final class RepaintTask implements Runnable {

    private ScheduleReaderDialog panel;

    RepaintTask(ScheduleReaderDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public final void run() {
        this.panel.device.repaint();
    }
}
