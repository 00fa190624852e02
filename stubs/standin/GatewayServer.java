// Stand-in for the TCP gateway (and the local "serial server") that the program logs on to with
// "GET /TLcomm": a loopback server in front of the stand-in device network.
package standin;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

/**
 * The gateway dialect on 127.0.0.1. A session: the request line "GET /TLcomm ..." and header
 * lines up to an empty line, then the user name line and the password line (any password is
 * accepted, and nothing is decoded). The reply is "HTTP/1.0 200 OK", a header, an empty line and
 * "OK &lt;level&gt;". Then each request line gets one reply line ({@link DeviceNetwork#answerLine}),
 * until "Quit" or the end of the stream. Clients are served concurrently.
 * <p>
 * System properties: {@code standin.port} (default 9080, for {@link #main}) and
 * {@code standin.level} (access level after "OK", default 1).
 */
public final class GatewayServer implements Closeable {
	private final DeviceNetwork network;
	private final ServerSocket server;
	private final String level;
	private final Set<Socket> clients = new HashSet<Socket>();
	private Thread acceptor;

	/** Binds 127.0.0.1:port (0 picks a free port) for the shared network. */
	public GatewayServer(int port) throws IOException {
		this(port, DeviceNetwork.shared());
	}

	/** Binds 127.0.0.1:port (0 picks a free port) for the given network. */
	public GatewayServer(int port, DeviceNetwork network) throws IOException {
		this.network = network;
		this.level = System.getProperty("standin.level", "1");
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	/** The port the server is bound to. */
	public int getPort() {
		return server.getLocalPort();
	}

	/** The network behind the gateway. */
	public DeviceNetwork getNetwork() {
		return network;
	}

	/** Starts accepting clients on a daemon thread. */
	public synchronized void start() {
		if (acceptor != null)
			return;
		acceptor = new Thread(this::acceptLoop, "standin-gateway-" + getPort());
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Stops accepting and closes every open session. */
	@Override
	public void close() throws IOException {
		server.close();
		synchronized (clients) {
			for (Socket s : clients)
				s.close();
			clients.clear();
		}
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				synchronized (clients) {
					clients.add(socket);
				}
				Thread t = new Thread(() -> serve(socket), "standin-session-" + socket.getPort());
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (!server.isClosed())
					System.err.println("standin gateway: " + e);
			}
		}
	}

	/** One client session: log on, then one reply line per request line. */
	private void serve(Socket socket) {
		Charset cs = Charset.defaultCharset();
		try (Socket s = socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), cs));
				Writer out = new OutputStreamWriter(s.getOutputStream(), cs)) {
			String request = in.readLine();
			if (request == null)
				return;
			if (!request.startsWith("GET /TLcomm")) {
				send(out, "HTTP/1.0 404 Not Found\r\n\r\n");
				return;
			}
			String header;
			while ((header = in.readLine()) != null && !header.isEmpty())
				;
			String user = in.readLine();
			String password = in.readLine();
			if (user == null || password == null)
				return;
			send(out, "HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n\r\nOK " + level + "\r\n");
			String line;
			while ((line = in.readLine()) != null && !line.equals("Quit"))
				send(out, network.answerLine(line) + "\r\n");
		} catch (IOException e) {
			// the client went away
		} finally {
			synchronized (clients) {
				clients.remove(socket);
			}
		}
	}

	private static void send(Writer out, String text) throws IOException {
		out.write(text);
		out.flush();
	}

	/** Runs the gateway stand-in on standin.port (or the first argument) until killed. */
	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "9080"));
		GatewayServer gateway = new GatewayServer(port);
		gateway.start();
		System.out.println("Gateway stand-in on 127.0.0.1:" + gateway.getPort() + ", devices "
				+ gateway.network.ids());
		gateway.acceptor.join();
	}
}
