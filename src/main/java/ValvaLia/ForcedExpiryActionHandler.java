package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends action events to AdvancedSettingsPanel.forcedExpiryFieldActionPerformed. This route is separate from the
 * lowFieldActionPerformed route used by LowActionListener.
 */
final class ForcedExpiryActionHandler implements ActionListener
{
  private AdvancedSettingsPanel w;                  //Parent panel object
  
  ForcedExpiryActionHandler(AdvancedSettingsPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    AdvancedSettingsPanel.forcedExpiryFieldActionPerformed(w, ae);
  }//End of actionPerformed method
  
}//End of ForcedExpiryActionHandler class
