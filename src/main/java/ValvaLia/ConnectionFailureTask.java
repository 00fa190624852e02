package ValvaLia;

/**
 * Posted by ConnectThread2 when the Add Gateway connection fails; shows the failure dialog.
 */
final class ConnectionFailureTask implements Runnable
{
	private ConnectThread2 connectThread;

	ConnectionFailureTask(ConnectThread2 connectThread)
	{
		this.connectThread = connectThread;
	}

	@Override
	public final void run()
	{
		// Modality is set before showing, so setVisible(true) blocks until the dialog is closed.
		connectThread.callback.setModal(true);
		connectThread.callback.requestFocus();
		connectThread.callback.setVisible(true);
	}
}
