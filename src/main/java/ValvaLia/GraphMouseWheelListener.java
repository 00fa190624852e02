/*
 * Handles mouse wheel events over the scrolled canvas according to the modifier held. Alt prints
 * the unscaled content point under the pointer, Ctrl zooms around the pointer, Shift scrolls
 * horizontally, and no modifier scrolls vertically.
 */
package ValvaLia;

import java.awt.Adjustable;
import java.awt.Point;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class GraphMouseWheelListener implements MouseWheelListener
{
  private DevicePanel owner;
  
  GraphMouseWheelListener(DevicePanel devicepanel)
  {
    owner = devicepanel;
  }
  
  public final void mouseWheelMoved(MouseWheelEvent mousewheelevent)
  {
    int k;
    // Alt: print the unscaled position under the pointer
    if (mousewheelevent.isAltDown())
    {
      Double obj = owner.scale;
      System.out.println(new StringBuilder("origScale=").append(owner.scale).append("e.getX()=").append(mousewheelevent.getX())
        .append(" e.getY()=").append(mousewheelevent.getY()).append(
        " viewPosition x=").append(owner.canvasScroll.getViewport().getViewPosition().x)
        .append(" y=").append(owner.canvasScroll.getViewport().getViewPosition().y).toString());
      // Pointer position plus the view offset gives the scaled content point, and dividing by the
      // scale unscales it. For example, pointer x 100 with view x 300 at scale 2 gives 200.
      int i = (int)((mousewheelevent.getX() + owner.canvasScroll.getViewport().getViewPosition().x) / owner.scale);
      k = (int)((mousewheelevent.getY() + owner.canvasScroll.getViewport().getViewPosition().y) / owner.scale);
      System.out.println(new StringBuilder("origScale=").append(obj).append(" Actual X=").append(i).append(" Actual Y=")
        .append(k).toString());
    }
    // Ctrl: zoom, keeping the point under the pointer in place
    else if (mousewheelevent.isControlDown())
    {
      double d = owner.scale;
      Object obj = null;
      int j = (int)((mousewheelevent.getX() + owner.canvasScroll.getViewport().getViewPosition().x) / owner.scale);
      k = (int)((mousewheelevent.getY() + owner.canvasScroll.getViewport().getViewPosition().y) / owner.scale);
      if (mousewheelevent.getWheelRotation() < 0)
        owner.zoomIn();
      else
        owner.zoomOut();
      // The pointer offset is converted to the new scale so the same content point stays under the
      // pointer. For example, with content x 400, pointer x 100 and a new scale of 2, l is 50 and
      // the view x becomes (400-50)*2 = 700. Then 100+700 = 800, which is 400*2.
      int l = (int)(mousewheelevent.getX() / owner.scale);
      int i1 = (int)(mousewheelevent.getY() / owner.scale);
      Point point1;
      // Points near the left or top edge would need a negative view position, so the position is
      // clamped to 0.
      if ((point1 = new Point((int)((j - l) * owner.scale), (int)((k - i1) * owner.scale))).x < 0)
        point1.x = 0;
      if (point1.y < 0)
        point1.y = 0;
      owner.canvasScroll.getViewport().setViewPosition(point1);
      owner.repaint();
    }
    // Shift: scroll horizontally
    else if (mousewheelevent.isShiftDown())
    {
      Adjustable adjustable = owner.canvasScroll.getHorizontalScrollBar();
      // The distance is a multiple of the bar's block increment, and negative units move back.
      int j = mousewheelevent.getUnitsToScroll() * adjustable.getBlockIncrement();
      adjustable.setValue(adjustable.getValue() + j);
    }
    else
    {
      Adjustable adjustable = owner.canvasScroll.getVerticalScrollBar();
      int j = mousewheelevent.getUnitsToScroll() * adjustable.getBlockIncrement();
      adjustable.setValue(adjustable.getValue() + j);
    }
  }
}
