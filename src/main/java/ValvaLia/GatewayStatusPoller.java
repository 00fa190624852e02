/*
 * Runs a background thread that reads two status lines from the dialog's gateway about every 300
 * ms until the dialog's closed flag is set. Each result is posted to the Swing event thread rather
 * than touching components directly.
 */
package ValvaLia;

import javax.swing.SwingUtilities;

final class GatewayStatusPoller extends Thread
{
    final EthernetConfigDialog gateway;

    GatewayStatusPoller(EthernetConfigDialog dialog)
    {

        gateway = dialog;
    }

    @Override
    public final void run()
    {
        //
        // Poll the gateway for both display lines until the dialog is closed
        //
        while (!gateway.closed) {
            String s;
            // A null or empty first reply posts the error notice, but the loop still reads the
            // second line and posts a text update afterwards.
            if ((s = gateway.gateway.sendCommand("RV$1", 255)) == null || s.equals(""))
            {
                SwingUtilities.invokeLater(new CommErrorNotifier(this));
            }
            
            String s1 = "";
            if (s != null && s.length() >= 23) {
                // Keeps the 20 characters at indexes 3 to 22. A reply shorter than 23 characters
                // leaves this line empty.
                s1 = s.substring(3, 23);
            }
            String s2;
            if ((s2 = gateway.gateway.sendCommand("RV$2", 255)) != null && s2.length() >= 23) {
                s1 = s1 + "\n" + s2.substring(3, 23);
            }
            
            SwingUtilities.invokeLater(new SetTextTask(this, s1));
            
            try {
                Thread.sleep(300L);
            } catch (Exception exception) {
            }
        }
    }
}
