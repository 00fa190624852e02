// Stand-in for the lighting device network that the program reaches through a gateway (TCP) or a
// USB serial cable: the set of devices plus the gateway at FF, and the framing both links share.
package standin;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The devices by id, with the gateway at FF. One command (framed or bare) goes in, one reply
 * comes out, the same for the TCP and the USB link.
 * <p>
 * Framed: {@code "@" + AA + body + CC + "*"}, AA the address in 2 hex digits, CC the XOR of every
 * character before it (including '@') in 2 upper-case hex digits. The reply is framed the same way
 * and starts with the request's "@AA" and 2-letter header. Address 00 is a broadcast to every
 * device but the gateway. Bare: {@code body + "*"}, answered unframed by the local device (the
 * lowest id that is not the gateway).
 * <p>
 * System properties read by {@link #fromProperties()}: {@code standin.devices} (hex ids, comma
 * separated, default "01,02"), {@code standin.image} (memory image file, see {@link MemoryImage}),
 * {@code standin.calibrationSeconds} (default 5).
 */
public final class DeviceNetwork {
	/** Address of the gateway. */
	public static final int GATEWAY = 0xFF;
	/** Address of a broadcast. */
	public static final int BROADCAST = 0x00;

	private static DeviceNetwork shared;

	private final TreeMap<Integer, Device> devices = new TreeMap<Integer, Device>();
	private final long calibrationMillis;

	/** A network of blank devices with the given ids, plus the gateway. */
	public DeviceNetwork(int... ids) {
		this(5000, ids);
	}

	private DeviceNetwork(long calibrationMillis, int... ids) {
		this.calibrationMillis = calibrationMillis;
		for (int id : ids)
			add(id);
		add(GATEWAY);
	}

	/** A network set up from the system properties, its image file loaded when one is named. */
	public static DeviceNetwork fromProperties() throws IOException {
		List<Integer> ids = new ArrayList<Integer>();
		for (String s : System.getProperty("standin.devices", "01,02").split(","))
			if (!s.trim().isEmpty())
				ids.add(Device.parse(s.trim(), 16));
		int[] array = new int[ids.size()];
		for (int i = 0; i < array.length; i++)
			array[i] = ids.get(i);
		long seconds = Long.parseLong(System.getProperty("standin.calibrationSeconds", "5"));
		DeviceNetwork network = new DeviceNetwork(seconds * 1000, array);
		String image = System.getProperty("standin.image");
		if (image != null && !image.isEmpty())
			network.load(new File(image));
		return network;
	}

	/** The network shared by the serial ports and the gateway server of this JVM. */
	public static synchronized DeviceNetwork shared() {
		if (shared == null) {
			try {
				shared = fromProperties();
			} catch (IOException e) {
				throw new IllegalStateException("standin.image: " + e.getMessage(), e);
			}
		}
		return shared;
	}

	/** Adds a blank device, unless one with this id exists; returns the device. */
	public synchronized Device add(int id) {
		Device device = devices.get(id);
		if (device == null) {
			device = new Device(id, calibrationMillis);
			devices.put(id, device);
		}
		return device;
	}

	/** The device at id, or null. */
	public synchronized Device device(int id) {
		return devices.get(id);
	}

	/** The ids present, in hex, in order. */
	public synchronized List<String> ids() {
		List<String> list = new ArrayList<String>();
		for (int id : devices.keySet())
			list.add(Device.hex(id, 2));
		return list;
	}

	/** Loads a memory image file. */
	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file)) {
			MemoryImage.load(this, reader);
		}
	}

	/** Opens a new USB link (one cable end) on this network. */
	public UsbLink openUsb() {
		return new UsbLink(this);
	}

	/**
	 * Answers one framed or bare command; null when nothing answers (bad check field, unknown
	 * address or command).
	 */
	public synchronized String answer(String request) {
		if (request.startsWith("@"))
			return answerFramed(request);
		if (request.length() < 2 || !request.endsWith("*"))
			return null;
		Device local = localDevice();
		String reply = local == null ? null : local.execute(request.substring(0, request.length() - 1));
		return reply == null ? null : reply + "*";
	}

	/**
	 * Answers a TCP request line: "\f"-separated commands are answered in order, "\f" between the
	 * replies, an empty reply where nothing answers.
	 */
	public String answerLine(String line) {
		String[] parts = line.split("\f", -1);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0)
				sb.append('\f');
			String reply = answer(parts[i]);
			if (reply != null)
				sb.append(reply);
		}
		return sb.toString();
	}

	private String answerFramed(String request) {
		int n = request.length();
		if (n < 6 || !request.endsWith("*"))
			return null;
		String head = request.substring(0, n - 3);
		int address;
		try {
			if (Device.hexAt(request, n - 3, 2) != checksum(head))
				return null;
			address = Device.hexAt(head, 1, 2);
		} catch (RuntimeException e) {
			return null;
		}
		String body = head.substring(3);
		String reply = null;
		if (address == BROADCAST) {
			for (Device device : new ArrayList<Device>(devices.values()))
				if (device.getId() != GATEWAY) {
					String r = device.execute(body);
					if (reply == null)
						reply = r;
				}
		} else if (body.startsWith("IW") && body.length() == 4)
			reply = changeId(address, body);
		else {
			Device device = devices.get(address);
			reply = device == null ? null : device.execute(body);
		}
		return reply == null ? null : frame(address, reply);
	}

	/** IW: the device moves to the new id at once, unless that id is taken or invalid. */
	private String changeId(int address, String body) {
		Device device = devices.get(address);
		int newId;
		try {
			newId = Device.hexAt(body, 2, 2);
		} catch (RuntimeException e) {
			return null;
		}
		if (device == null || newId == BROADCAST || devices.containsKey(newId))
			return null;
		devices.remove(address);
		device.changeId(newId);
		devices.put(newId, device);
		return "IW" + Device.hex(newId, 2);
	}

	private Device localDevice() {
		for (Device device : devices.values())
			if (device.getId() != GATEWAY)
				return device;
		return null;
	}

	/** Frames a body for an address: "@" + AA + body + check field + "*". */
	public static String frame(int address, String body) {
		String head = "@" + Device.hex(address, 2) + body;
		return head + Device.hex(checksum(head), 2) + "*";
	}

	/** XOR of every character of text, masked to 8 bits. */
	public static int checksum(String text) {
		int x = 0;
		for (int i = 0; i < text.length(); i++)
			x ^= text.charAt(i);
		return x & 0xFF;
	}
}
