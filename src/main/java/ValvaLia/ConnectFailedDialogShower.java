/*
 * Runs on the Swing event thread to show the connect thread's message dialog modally, after
 * requesting focus for it.
 */
package ValvaLia;

final class ConnectFailedDialogShower
    implements Runnable
{
  private ConnectThread connectThread;
  
  ConnectFailedDialogShower(ConnectThread connectThread)
  {
    this.connectThread = connectThread;
  }

  @Override
  public final void run()
  {
    connectThread.dialog.setModal(true);
    connectThread.dialog.requestFocus();
    connectThread.dialog.setVisible(true);
  }
}
