package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the static host action handler on ConnectionController.
 */
final class HostActionListener implements ActionListener
{
  private ConnectionController host;
  
  HostActionListener(ConnectionController connectioncontroller)
  {
    host = connectioncontroller;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    ConnectionController.handleHostAction(host, actionevent);
  }
}
