package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and lost events to the handlers on its BasicConfigPanel.
 */
final class DelayBeforeOffFocusHandler extends FocusAdapter
{
  private BasicConfigPanel owner;
  
  DelayBeforeOffFocusHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void focusGained(FocusEvent focusevent)
  {
    owner.delayBeforeOffFieldFocusGained(focusevent);
  }
  
  public final void focusLost(FocusEvent focusevent)
  {
    owner.delayBeforeOffFieldFocusLost(focusevent);
  }
}
