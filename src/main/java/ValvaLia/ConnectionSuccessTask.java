package ValvaLia;

/**
 * Posted by AddGatewayConnectThread after the Add Gateway connection succeeds.
 */
final class ConnectionSuccessTask implements Runnable
{
	private AddGatewayConnectThread connectThread;

	ConnectionSuccessTask(AddGatewayConnectThread connectThread)
	{
		this.connectThread = connectThread;
	}

	@Override
	public final void run()
	{
		// Runs on the event thread: the modal configuration dialog blocks here until it is closed,
		// then the gateway is disconnected and the closed connection reported.
		connectThread.manager.configDialog.setVisible(true);
		connectThread.connection.disconnect();
		connectThread.manager.showMessage("Connection Closed");
	}
}
