package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the handler on its BasicConfigPanel.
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
    owner.delayBeforeOffFieldActionPerformed(actionevent);
  }
}
