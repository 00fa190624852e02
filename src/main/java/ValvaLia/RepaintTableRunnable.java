/*
 * Runnable that repaints the session canvas, reached through the listener's editor; it is queued
 * after an ID is cleared and its icon removed.
 */
package ValvaLia;

final class RepaintTableRunnable implements Runnable
{
  private TextFieldActionListener listener;
  
  RepaintTableRunnable(TextFieldActionListener textfieldactionlistener)
  {
    listener = textfieldactionlistener;
  }
  
  public final void run()
  {
    listener.editor.panel.session.canvas.repaint();
  }
}
