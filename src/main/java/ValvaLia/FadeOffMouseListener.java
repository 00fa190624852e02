package ValvaLia;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks and presses to separate panel handlers. Release, enter and exit events are
 * ignored.
 */
final class FadeOffMouseListener extends MouseAdapter
{
  private BasicConfigPanel w;                  //Parent panel object
  
  FadeOffMouseListener(BasicConfigPanel panel)
  {
    w = panel;
  }//End of parameterized Constructor
  
  @Override
  public final void mouseClicked(MouseEvent me)
  {
    w.fadeOffLabelMouseClicked(me);
  }//End of mouseClicked method
  
  @Override
  public final void mousePressed(MouseEvent me)
  {
    w.fadeOffLabelMouseEntered(me);
  }//End of mousePressed method
  
}//End of FadeOffMouseListener class
