package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Reports only key releases to BasicConfigPanel.autoOnLevelFieldKeyReleased. Presses and typed keys are ignored.
 */
final class AutoOnLevelKeyListener extends KeyAdapter
{
  private BasicConfigPanel w;                  //Parent panel object
  
  AutoOnLevelKeyListener(BasicConfigPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  //Key released handler method
  @Override
  public final void keyReleased(KeyEvent ke)
  {
    w.autoOnLevelFieldKeyReleased(ke);
  }//End of keyReleased method
  
}//End of AutoOnLevelKeyListener class
