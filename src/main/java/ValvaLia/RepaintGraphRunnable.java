/*
 * Runnable that asks the owner's canvas to repaint.
 */
package ValvaLia;

final class RepaintGraphRunnable implements Runnable
{
  private DevicePanel owner;
  
  RepaintGraphRunnable(DevicePanel devicepanel)
  {
    owner = devicepanel;
  }
  
  public final void run()
  {
    owner.canvas.repaint();
  }
}
