/*
 * Runs an idle countdown that starts at 1800 and drops by one each second while the
 * auto-disconnect box is ticked. The monitor is stopped at zero, and the loop also ends once
 * monitorDone is set.
 */
package ValvaLia;

final class CountdownThread extends Thread
{
  private DevicePanel owner;
  
  CountdownThread(DevicePanel devicepanel)
  {
    owner = devicepanel;
  }
  
  public final void run()
  {
    owner.idleTimeout = 1800;
    do
    {
      if (owner.autoDisconnectBox.isSelected())
        owner.idleTimeout -= 1;
      // Skipped while the field has focus, so text being typed there is not overwritten.
      if (!owner.autoDisconnectField.isFocusOwner())
        owner.autoDisconnectField.setText(String.valueOf(owner.idleTimeout) + " s");
      if (owner.idleTimeout == 0)
      {
        owner.stopMonitor();
        return;
      }
      try
      {
        Thread.sleep(1000L);
      }
      catch (java.lang.Exception localException1) {}
    }
    while (!owner.monitorDone);
  }
}
