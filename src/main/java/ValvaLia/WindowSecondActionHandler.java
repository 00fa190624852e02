package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the second action handler on BasicConfigPanel.
 */
final class WindowSecondActionHandler implements ActionListener
{
  private BasicConfigPanel owner;
  
  WindowSecondActionHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    owner.fadeOnTimeFieldActionPerformed(actionevent);
  }
}
