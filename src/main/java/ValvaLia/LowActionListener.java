package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the static handler on the panel given at construction.
 */
final class LowActionListener implements ActionListener
{
  private AdvancedSettingsPanel w;                  //Parent panel object
  
  LowActionListener(AdvancedSettingsPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    AdvancedSettingsPanel.lowFieldActionPerformed(w, ae);
  }//End of actionPerformed method
  
}//End of LowActionListener class
