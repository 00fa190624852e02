/*
 * Runnable that repaints the listener's table; it is queued after a radio selection so every row's
 * button is redrawn.
 */
package ValvaLia;

final class RepaintRadioRunnable implements Runnable
{
  private RadioButtonActionListener listener;
  
  RepaintRadioRunnable(RadioButtonActionListener radiobuttonactionlistener)
  {
    listener = radiobuttonactionlistener;
  }
  
  public final void run()
  {
    listener.table.repaint();
  }
}
