package ValvaLia;

/**
 * Reads the device settings into the advanced panel; queued on the event thread when the panel is
 * shown, so the "reading" status is painted first, and again after an acknowledged update, so the
 * panel shows what the device now holds, including the dates the write stamped.
 */
final class LoadSettingsTask implements Runnable {
    LoadSettingsTask (AdvancedSettingsPanel parent) {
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
