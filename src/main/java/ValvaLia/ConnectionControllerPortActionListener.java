package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to ConnectionController.portFieldActionPerformed.
 */
final class ConnectionControllerPortActionListener implements ActionListener
{
  private ConnectionController host;
  
  ConnectionControllerPortActionListener(ConnectionController connectioncontroller)
  {
    host = connectioncontroller;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    host.portFieldActionPerformed(actionevent);
  }
}
