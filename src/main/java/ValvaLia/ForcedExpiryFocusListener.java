package ValvaLia;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus-lost events to forcedExpiryFieldFocusLost. Focus gains fall to the adapter's empty default.
 */
final class ForcedExpiryFocusListener extends FocusAdapter
{
  private AdvancedSettingsPanel w;                  //Parent panel object
  
  ForcedExpiryFocusListener(AdvancedSettingsPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void focusLost(FocusEvent fe)
  {
    AdvancedSettingsPanel.forcedExpiryFieldFocusLost(w, fe);
  }//End of focusLost method
  
}//End of ForcedExpiryFocusListener class
