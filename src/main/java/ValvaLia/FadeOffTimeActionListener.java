package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands every action event to BasicConfigPanel.fadeOffTimeFieldActionPerformed for the panel given at
 * construction.
 */
final class FadeOffTimeActionListener implements ActionListener
{
  private BasicConfigPanel w;                  //Parent panel object
  
  FadeOffTimeActionListener(BasicConfigPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void actionPerformed(ActionEvent ae)
  {
    w.fadeOffTimeFieldActionPerformed(ae);
  }//End of actionPerformed method
  
}//End of FadeOffTimeActionListener class
