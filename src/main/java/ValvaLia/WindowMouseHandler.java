package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks and presses, but not releases, to static handlers on BasicConfigPanel.
 */
final class WindowMouseHandler extends MouseAdapter
{
  private BasicConfigPanel owner;
  
  WindowMouseHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void mouseClicked(MouseEvent mouseevent)
  {
    BasicConfigPanel.handleMouseClicked(owner, mouseevent);
  }
  
  public final void mousePressed(MouseEvent mouseevent)
  {
    BasicConfigPanel.handleMousePressed(owner, mouseevent);
  }
}
