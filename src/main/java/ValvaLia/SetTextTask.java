package ValvaLia;

/**
 * Runnable that sets the occupancy sensor button's text on its owner's gateway.
 */
final class SetTextTask implements Runnable 
{
    private GatewayStatusPoller owner;
    private String text;
    
    SetTextTask(GatewayStatusPoller frame, String str)
    {
        owner = frame;
        text = str; 
    }
    
    public final void run()
    {
        owner.gateway.occupancySensorButton.setText(text); 
    }
}
