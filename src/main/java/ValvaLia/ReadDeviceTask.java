package ValvaLia;

import javax.swing.SwingUtilities;

/**
 * An invoked task that reads the device configuration and then either
 * starts polling the device or reports the read error.
 */
final class ReadDeviceTask implements Runnable {
    
    final QuickSetupPanel owner;
    
    ReadDeviceTask(QuickSetupPanel owner) {
        this.owner = owner;
    }
    
    public final void run() {
        DeviceLink dl;
        
        // applyScale runs first, whether or not the read succeeds.
        owner.applyScale();
        if (!owner.readConfiguration()) {
            owner.showErrorLater("Error Reading from Device ID="+owner.deviceId);
            // A running poll thread is asked to stop through closePending; when none is running,
            // only the error is shown.
            if (owner.pollThread != null) {
                owner.closePending = true;
            }
            return;
        }
        // Polling starts only when the code selection is not the first entry or the main window
        // has unsaved changes. Otherwise the Basic Config. tab (index 1) is selected.
        if (owner.codeCombo.getSelectedIndex() != 0 || owner.mainWindow.configDirty) {
            owner.pollThread = new BrightnessPollThread(owner);
            owner.pollThread.start();
            SwingUtilities.invokeLater(new ShowSelectPrompt(this));
        }
        else {
            owner.mainWindow.configDialog.tabbedPane.setSelectedIndex(1);
        }
        dl = owner.device;
    }
}
