/*
 * Runnable that waits 200 ms, ignoring any exception from the sleep, then shows the gateway
 * dialog's message label with the given text.
 */
package ValvaLia;

final class StatusTextUpdater
    implements Runnable
{
  private EditGatewayDialog window;
  private String text;
  
  StatusTextUpdater(EditGatewayDialog w, String text)
  {
    window = w;
    this.text = text;
  }

  @Override
  public final void run()
  {
    try
    {
      Thread.sleep(200);
    }
    catch (Exception exception)
    {
    }
    window.messageLabel.setVisible(true);
    window.messageLabel.setText(text);
  }
}
