package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the third action handler on BasicConfigPanel.
 */
final class WindowThirdActionHandler implements ActionListener
{
  private BasicConfigPanel owner;
  
  WindowThirdActionHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    owner.autoOnLevelFieldActionPerformed(actionevent);
  }
}
