// Stand-in helper: loads a plain-text memory image (energy records, names, settings) into the
// stand-in device network, so that it starts from that state instead of blank memory.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads a memory image. One item per line; blank lines and lines starting with '#' are skipped:
 * <pre>
 * &lt;id&gt; &lt;area&gt; &lt;address&gt; &lt;value&gt; [&lt;value&gt; ...]
 * </pre>
 * id is the device id in hex (a new id adds a device). Values go to consecutive addresses.
 * <ul>
 * <li>XI hex address, 4-hex-digit words: the RXI/WXI memory
 * <li>VD hex address, 4-hex-digit words: the RVD/WVD memory (RD reads it at decimal addresses)
 * <li>VS hex address, 4-hex-digit words: the RVS memory
 * <li>R decimal address, 4-hex-digit words: the RR/WR memory (words 512-519, the clock, are ignored)
 * <li>M hex address, 2-hex-digit bytes: the MR/MW registers
 * <li>O hex address, 2-hex-digit bytes: the RO flags (O 00 80 = off and vacant)
 * <li>VI a letter A-Z, one value of up to 8 hex digits: RVIA..RVIZ
 * <li>X$ hex address, then one space and the text up to the end of the line: RX$/WX$
 * </ul>
 * Example: {@code 01 X$ 0001 Hall light}, {@code 01 XI 4525 07E8}, {@code 01 VI M 0001E240}.
 */
public final class MemoryImage {
	private MemoryImage() {
	}

	/** Loads the image into network; a bad line throws IOException naming its number. */
	public static void load(DeviceNetwork network, Reader reader) throws IOException {
		BufferedReader in = new BufferedReader(reader);
		String line;
		int number = 0;
		while ((line = in.readLine()) != null) {
			number++;
			String trimmed = line.trim();
			if (trimmed.isEmpty() || trimmed.startsWith("#"))
				continue;
			try {
				loadLine(network, line);
			} catch (RuntimeException e) {
				throw new IOException("memory image line " + number + ": " + line, e);
			}
		}
	}

	private static void loadLine(DeviceNetwork network, String line) {
		String[] f = line.trim().split("\\s+");
		if (f.length < 3)
			throw new IllegalArgumentException("too few fields");
		Device d = network.add(Device.parse(f[0], 16));
		String area = f[1];
		synchronized (d) {
			if (area.equals("X$")) {
				int start = line.indexOf(f[2], line.indexOf(area) + area.length()) + f[2].length();
				d.strings.put(Device.parse(f[2], 16), start < line.length() ? line.substring(start + 1) : "");
			} else if (area.equals("VI"))
				d.longs[f[2].charAt(0) - 'A'] = (int)Long.parseLong(f[3], 16);
			else if (area.equals("R"))
				fill(d.relays, Device.parse(f[2], 10), f, Device.CLOCK);
			else if (area.equals("XI"))
				fill(d.words, Device.parse(f[2], 16), f, -1);
			else if (area.equals("VD"))
				fill(d.vars, Device.parse(f[2], 16), f, -1);
			else if (area.equals("VS"))
				fill(d.system, Device.parse(f[2], 16), f, -1);
			else if (area.equals("M") || area.equals("O")) {
				byte[] target = area.equals("M") ? d.regs : d.outputs;
				int address = Device.parse(f[2], 16);
				for (int i = 3; i < f.length; i++)
					target[address++] = (byte)Device.parse(f[i], 16);
			} else
				throw new IllegalArgumentException("unknown area " + area);
		}
	}

	private static void fill(char[] memory, int address, String[] f, int clock) {
		for (int i = 3; i < f.length; i++, address++)
			if (clock < 0 || address < clock || address >= clock + 8)
				memory[address] = (char)Device.parse(f[i], 16);
	}
}
