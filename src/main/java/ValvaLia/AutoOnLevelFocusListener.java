package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus-gained events to BasicConfigPanel.autoOnLevelFieldFocusGained. Focus loss is ignored here.
 */
final class AutoOnLevelFocusListener extends FocusAdapter
{
  private BasicConfigPanel w;                  //Parent panel object
  
  AutoOnLevelFocusListener(BasicConfigPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  //Focus gained handler method
  @Override
  public final void focusGained(FocusEvent fe)
  {
    w.autoOnLevelFieldFocusGained(fe);
  }//End of focusGained method
  
}//End of AutoOnLevelFocusListener class
