/*
 * When run, titles the dialog's device window with the program ID, formatted by DeviceLink.toHex2,
 * followed by the USB/Serial Port suffix.
 */
package ValvaLia;

final class SetProgramIdTitleTask implements Runnable {

    private int value;
    private ScheduleReaderDialog panel;

    SetProgramIdTitleTask(ScheduleReaderDialog dialog, int n) {
        this.panel = dialog;
        this.value = n;
    }

    @Override
    public final void run() {
        this.panel.device.setTitle("Lighting Program Read from ID="
                + DeviceLink.toHex2(this.value) + " @ USB/Serial Port");
    }
}
