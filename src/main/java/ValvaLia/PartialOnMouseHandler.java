package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks and presses to the second pair of BasicConfigPanel mouse handlers.
 */
final class PartialOnMouseHandler extends MouseAdapter
{
  private BasicConfigPanel owner;
  
  PartialOnMouseHandler(BasicConfigPanel basicconfigpanel)
  {
    owner = basicconfigpanel;
  }
  
  public final void mouseClicked(MouseEvent mouseevent)
  {
    owner.partialOnLabelMouseClicked(mouseevent);
  }
  
  public final void mousePressed(MouseEvent mouseevent)
  {
    owner.partialOnLabelMouseEntered(mouseevent);
  }
}
