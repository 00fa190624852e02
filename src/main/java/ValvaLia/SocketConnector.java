package ValvaLia;

import java.io.IOException;
import java.net.Socket;

public final class SocketConnector implements Runnable 
{
	private String host;
	private int port;
	private Socket socket = null;
	private boolean abandoned = false;


	/**
	 * Waits at most 5 seconds. Returns null if the socket failed or was not ready by then; a later
	 * success is closed, not returned.
	 */
	public static Socket connect(String string, int port, int timeout)
	{
		SocketConnector connector = new SocketConnector(string, port);
		Thread thread;
		(thread = new Thread(connector)).start();
		try
		{
			thread.join(5000L);
		}
		catch (InterruptedException interruptedexception) {}
		synchronized (connector)
		{
			connector.abandoned = true;
			return connector.socket;
		}
	}


	private SocketConnector(String string, int port2)
	{
		host = string;
		port = port2;
	}


	public final void run() 
	{
		try 
		{
			Socket s = new Socket(host, port);
			synchronized (this)
			{
				if (!abandoned)
				{
					socket = s;
					return;
				}
			}
			s.close();
		} 
		catch (IOException e) 
		{
			System.out.println(e);
		}
	}
}
