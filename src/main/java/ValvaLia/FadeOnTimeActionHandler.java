package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the second action handler on BasicConfigPanel.
 */
final class FadeOnTimeActionHandler implements ActionListener
{
  private BasicConfigPanel owner;
  
  FadeOnTimeActionHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void actionPerformed(ActionEvent actionevent)
  {
    owner.fadeOnTimeFieldActionPerformed(actionevent);
  }
}
