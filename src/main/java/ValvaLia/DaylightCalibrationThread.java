/*
 * Runs a daylight-harvesting calibration on its own thread so that device I/O and sleeps stay off
 * the caller's thread. It sends one write command to the device addressed by the owner's deviceId,
 * then polls a status register. While the register shows the calibration running, it displays the
 * device's progress text. When the calibration ends, it reports success or failure through the
 * owner's showStatus.
 */
package ValvaLia;

final class DaylightCalibrationThread extends Thread {
    private BasicConfigPanel owner;
    
    DaylightCalibrationThread(BasicConfigPanel advancedConfigDialog) {
        owner = advancedConfigDialog;
    }
    
    @Override
    public final void run() {
        int deviceAddress = DeviceLink.parseHex(owner.deviceId);
        String s = owner.deviceLink.sendCommand("Wb0414FF", deviceAddress);
        // A null, empty or "Quit" reply counts as a failed write, and polling never starts.
        if (s == null || s.equals("") || s.equals("Quit")) {
            owner.showStatus("Error Writing To Device");
            return;
        }
        owner.showStatus("Please wait about 15 seconds for Auto PID Tuning"); 
        try {
            sleep(500L);
        } catch (Exception exception) {}
        // At most 150 polls with a 100 ms pause each give roughly the 15 seconds promised above,
        // plus device round-trip time. If the running bit is still set after the last poll, no
        // final status is shown.
        for (int i = 0; i < 150; i++) {
            String s1 = owner.deviceLink.sendCommand("RR02", deviceAddress);
            if (s1 == null || s1.length() < 4) {
                owner.showStatus("Error Reading From Device");
                break;
            }
            // Characters 2 and 3 of the reply are read as one hex byte. For example, "30" gives
            // 0x30, which has bit 0x10 set, so the calibration counts as still running.
            int j = DeviceLink.parseHex(s1.substring(2, 4));
            // calibration still running
            if ((j & 0x10) != 0) {
                String s2 = owner.deviceLink.sendCommand("RV$1", deviceAddress);
                if (s2 != null && s2.length() >= 3) {
                    owner.showStatus(s2.substring(3));
                }
                try {
                    sleep(100L);
                } catch (Exception exception1) {}
                continue;
            }
            // Bit 0x20 is tested only after bit 0x10 has cleared; it decides between the success
            // and failure messages.
            if ((j & 0x20) != 0) {
                owner.showStatus("Daylight Harvesting Control Calibrated");
            } else {
                owner.showStatus("Calibration failed. Check if luminaires are connected");
            }
            break;
        }
        
        try {
            sleep(500L);
        } catch (Exception exception2) {}
    }
}
