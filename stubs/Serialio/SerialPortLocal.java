// Stand-in for Serialio.SerialPortLocal of the commercial Serialio library (no registry serves
// it): only the members the program calls. A port is a cable to the stand-in device network
// (standin.DeviceNetwork.shared()), which answers in the USB dialect (standin.UsbLink).
package Serialio;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import standin.DeviceNetwork;
import standin.UsbLink;

/**
 * A serial port. Bytes put out go to the stand-in device; its reply bytes are read back with
 * rxReadyCount/getByte. The port names are those of the system property serialio.ports
 * (comma separated, default "COM3"). A port can be open only once at a time.
 */
public class SerialPortLocal {
	private static final Set<String> OPEN = new HashSet<String>();

	private final String name;
	private UsbLink link;
	private int timeoutRx;
	private int timeoutTx;
	private boolean dtr;
	private boolean rts;

	/** Opens the port named in config; IOException if it does not exist or is in use. */
	public SerialPortLocal(SerialConfig config) throws IOException {
		String wanted = config.getPortNameString();
		String found = null;
		for (String p : getPortList())
			if (p.equalsIgnoreCase(wanted))
				found = p;
		if (found == null)
			throw new IOException("Port not found: " + wanted);
		synchronized (OPEN) {
			if (!OPEN.add(found.toUpperCase()))
				throw new IOException("Port is in use: " + found);
		}
		name = found;
		link = DeviceNetwork.shared().openUsb();
	}

	/** The port names, e.g. {"COM3"}. */
	public static String[] getPortList() throws IOException {
		String list = System.getProperty("serialio.ports", "COM3").trim();
		return list.isEmpty() ? new String[0] : list.split("\\s*,\\s*");
	}

	/** True until close. */
	public boolean isOpen() {
		return link != null;
	}

	/** Closes the port; the name becomes free again. */
	public void close() throws IOException {
		if (link == null)
			return;
		link = null;
		synchronized (OPEN) {
			OPEN.remove(name.toUpperCase());
		}
	}

	/** Read timeout in ms used by getByte when nothing is waiting. */
	public void setTimeoutRx(int ms) throws IOException {
		open();
		timeoutRx = ms;
	}

	public void setTimeoutTx(int ms) throws IOException {
		open();
		timeoutTx = ms;
	}

	public void setDTR(boolean on) throws IOException {
		open();
		dtr = on;
	}

	public void setRTS(boolean on) throws IOException {
		open();
		rts = on;
	}

	/** Number of received bytes waiting. */
	public int rxReadyCount() throws IOException {
		return open().available();
	}

	/** The next received byte (0-255), or -1 when none came within the read timeout. */
	public int getByte() throws IOException {
		return open().read(timeoutRx);
	}

	public void putByte(byte b) throws IOException {
		open().write(b);
	}

	public void putData(byte[] data) throws IOException {
		UsbLink l = open();
		for (byte b : data)
			l.write(b);
	}

	/** Bytes reach the device at once, so there is nothing to wait for. */
	public void txDrain() throws IOException {
		open();
	}

	/** Drops received bytes not read yet. */
	public void rxFlush() throws IOException {
		open().clearReplies();
	}

	/** Drops a partly sent command line. */
	public void txFlush() throws IOException {
		open().clearLine();
	}

	/** The stand-in cable has no line errors. */
	public boolean sigBreak() throws IOException {
		open();
		return false;
	}

	public boolean sigOverrun() throws IOException {
		open();
		return false;
	}

	public boolean sigFrameErr() throws IOException {
		open();
		return false;
	}

	public boolean rxOverflow() throws IOException {
		open();
		return false;
	}

	private UsbLink open() throws IOException {
		UsbLink l = link;
		if (l == null)
			throw new IOException("Port closed: " + name);
		return l;
	}
}
