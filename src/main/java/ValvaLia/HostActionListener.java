package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to ConnectionController.portFieldActionPerformed.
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
    host.portFieldActionPerformed(actionevent);
  }
}
