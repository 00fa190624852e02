package ValvaLia;

final class SetProgramIdPortTitleTask implements Runnable {

    private int value;
    private ScheduleReaderDialog panel;

    SetProgramIdPortTitleTask(ScheduleReaderDialog dialog, int n) {
        this.panel = dialog;
        this.value = n;
    }

    @Override
    public final void run() {
        // Takes the gateway name at deviceIndex, so deviceIndex must be a valid index into
        // programs when this runs.
        this.panel.device
                .setTitle("Lighting Program Read from ID="
                + DeviceLink.toHex2(this.value) + " @"
                + this.panel.device.programs[this.panel.deviceIndex].ipAddress);
    }
}
