package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes option changes to AdvancedSettingsPanel.disallowForceCheckBoxActionPerformed for the panel given at
 * construction.
 */
final class DisallowForceActionListener implements ActionListener
{
  private AdvancedSettingsPanel w;                  //Parent panel object
  
  DisallowForceActionListener(AdvancedSettingsPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    AdvancedSettingsPanel.disallowForceCheckBoxActionPerformed(w, ae);
  }//End of actionPerformed method
  
}//End of DisallowForceActionListener class
