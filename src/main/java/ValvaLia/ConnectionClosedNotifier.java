/*
 * Event-thread task that shows the gateway dialog's connection component, disconnects the device,
 * then reports the closed connection.
 */
package ValvaLia;

final class ConnectionClosedNotifier
    implements Runnable
{
  private ConnectThread connectThread;
  
  ConnectionClosedNotifier(ConnectThread connectThread)
  {
    this.connectThread = connectThread;
  }

  @Override
  public final void run()
  {
    connectThread.window.connection.setVisible(true);
    connectThread.device.disconnect();
    connectThread.window.showMessage("Connection Closed");
  }
}
