package ValvaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards only key releases to the static handler on BasicConfigPanel.
 */
final class WindowKeyHandler extends KeyAdapter
{
  private BasicConfigPanel owner;
  
  WindowKeyHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void keyReleased(KeyEvent keyevent)
  {
    BasicConfigPanel.handleKeyReleased(owner, keyevent);
  }
}
