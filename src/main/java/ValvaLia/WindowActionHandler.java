package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the static handler on its BasicConfigPanel.
 */
final class WindowActionHandler implements ActionListener
{
  private BasicConfigPanel owner;
  
  WindowActionHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    BasicConfigPanel.handleAction(owner, actionevent);
  }
}
