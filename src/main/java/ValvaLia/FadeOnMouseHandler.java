package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks and pointer entries, but not releases, to handlers on BasicConfigPanel.
 */
final class FadeOnMouseHandler extends MouseAdapter
{
  private BasicConfigPanel owner;
  
  FadeOnMouseHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void mouseClicked(MouseEvent mouseevent)
  {
    owner.fadeOnLabelMouseClicked(mouseevent);
  }
  
  public final void mouseEntered(MouseEvent mouseevent)
  {
    owner.fadeOnLabelMouseEntered(mouseevent);
  }
}
