/*
 * When run, sets the dialog's status label to the text captured when this task was built.
 */
package ValvaLia;

final class ScheduleReaderLabelTask implements Runnable {

    private String s;
    private ScheduleReaderDialog panel;

    ScheduleReaderLabelTask(ScheduleReaderDialog dialog, String s) {
        this.panel = dialog;
        this.s = s;
    }

    @Override
    public final void run() {
        this.panel.statusLabel.setText(this.s);
    }
}
