package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Routes focus-lost events to the panel's static lowFieldFocusLost handler. Focus gains are ignored.
 */
final class LowFocusListener extends FocusAdapter
{
  private AdvancedSettingsPanel w;                  //Parent panel object
  
  LowFocusListener(AdvancedSettingsPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void focusLost(FocusEvent fe)
  {
    AdvancedSettingsPanel.lowFieldFocusLost(w, fe);
  }//End of focusLost method
  
}//End of LowFocusListener class
