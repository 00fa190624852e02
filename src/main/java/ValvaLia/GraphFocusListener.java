/*
 * Hides the owner's overlay panel whenever the watched component loses focus; gaining focus does
 * nothing.
 */
package ValvaLia;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class GraphFocusListener implements FocusListener
{
  private DevicePanel owner;
  
  GraphFocusListener(DevicePanel devicepanel)
  {
    owner = devicepanel;
  }
  
  public final void focusLost(FocusEvent focusevent)
  {
    owner.overlayPanel.setVisible(false);
  }
  
  public final void focusGained(FocusEvent focusevent)
  {
  }
}
