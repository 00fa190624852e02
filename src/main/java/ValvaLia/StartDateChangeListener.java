/*
 * Listens on the start date chooser's editor. Whenever its date property changes, it asks the
 * energy meter frame to recompute the energy used between the two chosen dates.
 */
package ValvaLia;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class StartDateChangeListener
    implements PropertyChangeListener
{
  private EnergyMeterFrame frame;
  
  StartDateChangeListener(EnergyMeterFrame frame)
  {
    this.frame = frame;
  }

  @Override
  public final void propertyChange(PropertyChangeEvent evt)
  {
    System.out.println("PropertyName="+evt.getPropertyName());
    if ("date".equals(evt.getPropertyName()))
    {
      // recalculate energy if we have both dates
      frame.calculateEnergy();
    }
  }
}
