// Stand-in for the device end of a USB serial cable: it speaks the USB dialect to the stand-in
// device network, byte by byte, for the Serialio stand-in (Serialio.SerialPortLocal).
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * The USB dialect. ENQ (0x05) is echoed at once and allows one bare command (such as "IR*");
 * other bytes gather into a line that CR ends (LF is dropped). A framed line to a device is
 * answered with its reply and a CR; broadcasts to 00 are carried out without a reply, and a bare
 * line without a preceding ENQ is ignored. There is no login and no batching.
 */
public final class UsbLink {
	private static final int ENQ = 0x05;

	private final DeviceNetwork network;
	private final ByteArrayOutputStream line = new ByteArrayOutputStream();
	/** Reply bytes not read yet, one char (0-255) per byte. */
	private final StringBuilder reply = new StringBuilder();
	private boolean enquired;

	UsbLink(DeviceNetwork network) {
		this.network = network;
	}

	/** Takes one byte sent down the cable. */
	public synchronized void write(int b) {
		b &= 0xFF;
		if (b == ENQ) {
			enquired = true;
			reply.append((char)ENQ);
			notifyAll();
		} else if (b == '\r') {
			answer(new String(line.toByteArray(), Charset.defaultCharset()));
			line.reset();
		} else if (b != '\n')
			line.write(b);
	}

	private void answer(String command) {
		boolean bare = !command.startsWith("@");
		boolean allowed = bare ? enquired : !command.startsWith("@00");
		enquired = false;
		if (command.indexOf('\f') >= 0)
			return;
		String r = (bare && !allowed) ? null : network.answer(command);
		if (r != null && allowed) {
			for (byte x : (r + "\r").getBytes(Charset.defaultCharset()))
				reply.append((char)(x & 0xFF));
			notifyAll();
		}
	}

	/** Number of reply bytes waiting. */
	public synchronized int available() {
		return reply.length();
	}

	/** Takes the next reply byte, waiting up to timeoutMs; -1 when none came. */
	public synchronized int read(long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (reply.length() == 0) {
			long left = end - System.currentTimeMillis();
			if (left <= 0)
				return -1;
			try {
				wait(left);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return -1;
			}
		}
		int c = reply.charAt(0);
		reply.deleteCharAt(0);
		return c;
	}

	/** Drops the reply bytes not read yet. */
	public synchronized void clearReplies() {
		reply.setLength(0);
	}

	/** Drops a partly sent line. */
	public synchronized void clearLine() {
		line.reset();
	}
}
