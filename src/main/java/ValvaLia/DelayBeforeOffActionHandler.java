package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the handler on its BasicConfigPanel.
 */
final class DelayBeforeOffActionHandler implements ActionListener
{
  private BasicConfigPanel owner;
  
  DelayBeforeOffActionHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    owner.delayBeforeOffFieldActionPerformed(actionevent);
  }
}
