package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gained and lost events to the second pair of BasicConfigPanel focus handlers.
 */
final class FadeOnTimeFocusHandler extends FocusAdapter
{
  private BasicConfigPanel owner;
  
  FadeOnTimeFocusHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void focusGained(FocusEvent focusevent)
  {
    owner.fadeOnTimeFieldFocusGained(focusevent);
  }
  
  public final void focusLost(FocusEvent focusevent)
  {
    owner.fadeOnTimeFieldFocusLost(focusevent);
  }
}
