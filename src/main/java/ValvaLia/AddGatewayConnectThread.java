/*
 * Tries to connect a DeviceLink on a worker thread and then reports the result on the Swing event
 * thread. On success the link becomes the config dialog's gateway. On failure a failure task is
 * queued and the manager shows an error message.
 */
package ValvaLia;

import javax.swing.SwingUtilities;

final class AddGatewayConnectThread extends Thread
{
	final DeviceLink connection;
	final MessageDialog callback;
	final ConnectionController manager;

	AddGatewayConnectThread(ConnectionController connectionManager, DeviceLink connection2, MessageDialog messageDialog)
	{
		super();
		manager = connectionManager;
		connection = connection2;
		callback = messageDialog;
	}


	public final void run()
	{
		// A link that is already connected is left alone, and no task or message is posted.
		if (!connection.connected) 
		{
			connection.checkConnection();
			if (connection.connected)
			{
				manager.configDialog.gateway = connection;
				SwingUtilities.invokeLater(new ConnectionSuccessTask(this));
			}
			else
			{
				SwingUtilities.invokeLater(new ConnectionFailureTask(this));
				manager.showMessage("Connection Failed!");
			}
		}
	}
}
