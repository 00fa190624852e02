package ValvaLia;

/**
 * Reads the settings back after an acknowledged update, so the panel shows what the device now
 * holds, including the installed and last-change dates stamped by the write.
 */
final class AfterUpdateTask implements Runnable {
    AfterUpdateTask (AdvancedSettingsPanel parent) {
        this.parent = parent;
    }

    @Override
    public final void run () {
        if (!parent.loadDeviceSettings()) {
            parent.showError("Error reading from device ID=" + parent.deviceId);
        }
    }

    private AdvancedSettingsPanel parent;
}
