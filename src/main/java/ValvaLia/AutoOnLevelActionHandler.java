package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the third action handler on BasicConfigPanel.
 */
final class AutoOnLevelActionHandler implements ActionListener
{
  private BasicConfigPanel owner;
  
  AutoOnLevelActionHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    owner.autoOnLevelFieldActionPerformed(actionevent);
  }
}
