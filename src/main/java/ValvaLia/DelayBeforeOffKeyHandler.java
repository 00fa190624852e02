package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards only key releases to the handler on BasicConfigPanel.
 */
final class DelayBeforeOffKeyHandler extends KeyAdapter
{
  private BasicConfigPanel owner;
  
  DelayBeforeOffKeyHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void keyReleased(KeyEvent keyevent)
  {
    owner.delayBeforeOffFieldKeyReleased(keyevent);
  }
}
