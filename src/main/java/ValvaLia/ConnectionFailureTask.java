package ValvaLia;

/**
 * Posted by AddGatewayConnectThread when the Add Gateway connection fails; shows the failure dialog.
 */
final class ConnectionFailureTask implements Runnable
{
	private AddGatewayConnectThread connectThread;

	ConnectionFailureTask(AddGatewayConnectThread connectThread)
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
