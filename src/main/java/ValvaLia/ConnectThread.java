/*
 * Worker thread that checks a not-yet-connected device link away from the event thread, then hands
 * the outcome back to Swing: success records the device as the dialog's gateway and queues the
 * closed notice, while failure queues the message dialog and shows a failure message.
 */
package ValvaLia;

import javax.swing.SwingUtilities;

final class ConnectThread
    extends Thread
{
  final DeviceLink device;
  final MessageDialog dialog;
  final EditGatewayDialog window;
  
  ConnectThread(
                EditGatewayDialog w,
                DeviceLink device,
                MessageDialog finalDlg)
  {
    window = w;
    this.device = device;
    dialog = finalDlg;
  }

  @Override
  public final void run()
  {
    if (!device.connected)
    {
      device.checkConnection();
      if (device.connected)
      {
        window.connection.gateway = device;
        SwingUtilities.invokeLater(new ConnectionClosedNotifier(this));
      }
      else
      {
        SwingUtilities.invokeLater(new ConnectFailedDialogShower(this));
        window.showMessage( "Connection Failed!");
      }
    }
  }
}
