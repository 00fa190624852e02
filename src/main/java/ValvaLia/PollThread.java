package ValvaLia;

import javax.swing.SwingUtilities;

/** Background thread that continuously refreshes the status panel with the current USB port name. */
final class PollThread extends Thread {

    final DeviceLink owner;

    PollThread(DeviceLink owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        while (true) {
            String usbAddress = owner.usbLink.getUsbAddress();
            SwingUtilities.invokeLater(new StatusUpdate(this, usbAddress));
            try { Thread.sleep(1000L); } catch (Exception ex) {}
        }
    }
}
