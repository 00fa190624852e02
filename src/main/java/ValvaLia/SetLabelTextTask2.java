package ValvaLia;

/**
 * Carries one status string and sets it on the reader dialog's label when run.
 */
final class SetLabelTextTask2 implements Runnable {

    private String s;
    private ScheduleReaderDialog panel;

    SetLabelTextTask2(ScheduleReaderDialog dialog, String s) {
        this.panel = dialog;
        this.s = s;
    }

    @Override
    public final void run() {
        this.panel.statusLabel.setText(this.s);
    }
}
