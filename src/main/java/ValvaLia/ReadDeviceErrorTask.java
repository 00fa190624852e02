package ValvaLia;

/**
 * An invoked task that reads the device configuration and reports
 * an error if the read fails.
 */
final class ReadDeviceErrorTask implements Runnable {
    
    private QuickSetupPanel owner;
    
    ReadDeviceErrorTask(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void run() {
        DeviceLink dl;
        
        // A failure here only reports the error; polling is left untouched.
        if (!owner.readConfiguration()) {
            owner.showErrorLater("Error Reading from Device ID="+owner.deviceId);
        }
        dl = owner.device;
    }
}
