package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards both focus gains and losses to the panel's fadeOffTimeField focus handlers, unlike
 * AutoOnLevelFocusListener.
 */
final class FadeOffTimeFocusHandler extends FocusAdapter
{
  private BasicConfigPanel w;                  //Parent panel object
  
  FadeOffTimeFocusHandler(BasicConfigPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void focusGained(FocusEvent fe)
  {
    w.fadeOffTimeFieldFocusGained(fe);
  }//End of focusGained method
  
  @Override
  public final void focusLost(FocusEvent fe)
  {
    w.fadeOffTimeFieldFocusLost(fe);
  }//End of focusLost method
  
}//End of FadeOffTimeFocusHandler class
