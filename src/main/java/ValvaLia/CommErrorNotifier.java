/*
 * Writes a fixed communication-error message into the gateway dialog's LCD display.
 * GatewayStatusPoller posts it to the Swing event thread when a status read fails.
 */
package ValvaLia;

final class CommErrorNotifier implements Runnable
{
    private GatewayStatusPoller poller;
    
    CommErrorNotifier(GatewayStatusPoller statusPoller)
    {
        poller = statusPoller;
    }
    
    @Override
    public final void run() {
        poller.gateway.lcdDisplay.setText("Comm Error with Gateway");
    }
}
