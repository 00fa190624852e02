// Stand-in for one lighting device (or the gateway, at id FF) on the device network: its memory,
// its clock and the command bodies it answers. Not a rebuild of a real device.
package standin;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.BitSet;
import java.util.TreeMap;

/**
 * One unit's memory and behaviour. A command body (without "@AA", check field and '*') goes in,
 * the reply body comes out, or null when the unit does not answer.
 * <p>
 * Memory areas, all blank (zero) at start:
 * <ul>
 * <li>words: 65536 words for RXI/WXI (hex address, hex count of 2 digits)
 * <li>vars: 65536 words for RVD/WVD (hex address) and RD (4 decimal digits of address and count)
 * <li>system: 65536 words for RVS (hex address)
 * <li>relays: 10000 words for RR/WR (decimal address); RRcc reads the low byte of word cc;
 *     words 512-519 are the clock: hour, minute, second, 0, year, month, day, weekday (1 = Monday)
 * <li>regs: 65536 bytes for MR/MW (hex address); MW is refused until MENABLE
 * <li>outputs: 256 bytes for ROcc; RO00 holds the flags (0x04 light on, 0x80 vacant)
 * <li>longs: 26 32-bit variables RVIA..RVIZ (RVIM energy in 0.01 Wh, RVIH on-time in minutes)
 * <li>strings: RX$/WX$ text registers (hex index)
 * </ul>
 */
public final class Device {
	/** Var (D) word of the group level, written by broadcasts. */
	static final int GROUP_LEVEL = 0x14;
	/** Var word that a group index write triggers on. */
	static final int GROUP_INDEX = 0x13;
	/** Var word of the manual level set point, in 0.1 %. */
	static final int MANUAL_LEVEL = 0x16;
	/** Var word of the present brightness, in 0.1 %. */
	static final int BRIGHTNESS = 0x17;
	/** Var word of the vacancy timer, in seconds. */
	static final int VACANCY_TIMER = 0x11;
	/** Word holding the group mask (bit n-1 = group n). */
	static final int GROUP_MASK = 0x14;
	/** First relay word of the clock. */
	static final int CLOCK = 512;

	private static final DateTimeFormatter LCD_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	int id;
	final char[] words = new char[65536];
	final char[] vars = new char[65536];
	final char[] system = new char[65536];
	final char[] relays = new char[10000];
	final byte[] regs = new byte[65536];
	final byte[] outputs = new byte[256];
	final int[] longs = new int[26];
	final TreeMap<Integer, String> strings = new TreeMap<Integer, String>();
	private final BitSet bits = new BitSet();
	private final long calibrationMillis;
	private long clockOffset;
	private boolean memoryEnabled;
	private boolean idPending;
	private long calibrationStart = -1;
	private long occupiedUntil = -1;

	Device(int id, long calibrationMillis) {
		this.id = id;
		this.calibrationMillis = calibrationMillis;
		outputs[0] = (byte)0x80;
	}

	/** The unit's present id. */
	public synchronized int getId() {
		return id;
	}

	/** A word of the RXI/WXI memory. */
	public synchronized int getWord(int address) {
		return words[address];
	}

	/** Sets a word of the RXI/WXI memory. */
	public synchronized void setWord(int address, int value) {
		words[address] = (char)value;
	}

	/** A word of the RVD/WVD/RD memory. */
	public synchronized int getVar(int address) {
		return vars[address];
	}

	/** A text register, "" when empty. */
	public synchronized String getString(int index) {
		String s = strings.get(index);
		return s == null ? "" : s;
	}

	/** The RO00 flags as they are now. */
	public synchronized int getFlags() {
		update();
		return outputs[0] & 0xFF;
	}

	/** True while an IW id change waits for its CL. */
	public synchronized boolean isIdPending() {
		return idPending;
	}

	/**
	 * Runs one command body and returns the reply body, or null for no reply (unknown or
	 * malformed command, refused write).
	 */
	synchronized String execute(String b) {
		update();
		try {
			return run(b);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Moves the unit to a new id; CL completes the change. */
	synchronized void changeId(int newId) {
		id = newId;
		idPending = true;
	}

	private String run(String b) {
		int n = b.length();
		if (b.equals("IR"))
			return "IR" + hex(id, 2);
		if (b.equals("CL")) {
			idPending = false;
			return "CL";
		}
		if (b.equals("RE"))
			return "RE" + pad("STANDIN", 12) + hex(id, 8) + "V1.0";
		if (b.equals("C3"))
			return "C3" + hex(readRelay(3) & 0xFF, 2);
		if (b.equals("MENABLE")) {
			memoryEnabled = true;
			return "MENABLE";
		}
		if (b.startsWith("RO") && n == 4)
			return "RO" + hex(outputs[hexAt(b, 2, 2)] & 0xFF, 2);
		if (b.startsWith("RR") && n == 4)
			return "RR" + hex(readRelay(decAt(b, 2, 2)) & 0xFF, 2);
		if (b.startsWith("RR") && n == 10)
			return "RR00" + relayWords(decAt(b, 2, 4), decAt(b, 6, 4));
		if (b.startsWith("WR") && n >= 10 && (n - 6) % 4 == 0)
			return writeRelays(decAt(b, 2, 4), b.substring(6)) ? "WR00" : null;
		if (b.startsWith("RD") && n == 10)
			return "RD00" + hexWords(vars, decAt(b, 2, 4), decAt(b, 6, 4));
		if (b.startsWith("RVD") && n == 7)
			return "RVD" + hex(vars[hexAt(b, 3, 4)], 4);
		if (b.startsWith("WVD") && n == 11) {
			writeVar(hexAt(b, 3, 4), hexAt(b, 7, 4));
			return "WVD";
		}
		if (b.startsWith("RVS") && n == 7)
			return "RVS" + hex(system[hexAt(b, 3, 4)], 4);
		if (b.startsWith("RVI") && n == 4 && b.charAt(3) >= 'A' && b.charAt(3) <= 'Z')
			return "RVI" + hex(longs[b.charAt(3) - 'A'], 8);
		if (b.equals("RV$1") || b.equals("RV$2"))
			return "RV$" + pad(b.endsWith("1") ? lcdFirstLine() : lcdClockLine(), 20);
		if (b.startsWith("RXI") && n == 9)
			return "RXI" + hexWords(words, hexAt(b, 3, 4), hexAt(b, 7, 2));
		if (b.startsWith("WXI") && n >= 9 && n == 9 + 4 * hexAt(b, 7, 2)) {
			int address = hexAt(b, 3, 4);
			if (address + hexAt(b, 7, 2) > words.length)
				return null;
			for (int i = 9; i < n; i += 4)
				words[address++] = (char)hexAt(b, i, 4);
			return "WXI";
		}
		if (b.startsWith("RX$") && n == 7)
			return "RX$" + getString(hexAt(b, 3, 4));
		if (b.startsWith("WX$") && n >= 7) {
			strings.put(hexAt(b, 3, 4), b.substring(7));
			return "WX$";
		}
		if (b.startsWith("Wb") && n == 8 && (b.endsWith("FF") || b.endsWith("00"))) {
			writeBit(hexAt(b, 2, 4), b.endsWith("FF"));
			return "Wb";
		}
		if (b.startsWith("MR") && n == 6)
			return "MR" + hex(regs[hexAt(b, 2, 4)] & 0xFF, 2);
		if (b.startsWith("MW") && n == 8 && memoryEnabled) {
			regs[hexAt(b, 2, 4)] = (byte)hexAt(b, 6, 2);
			return "MW";
		}
		if (b.startsWith("Mw4011") && n == 12 && memoryEnabled && (hexAt(b, 6, 6) & 0x80) != 0) {
			reboot();
			return "Mw";
		}
		return null;
	}

	/** Writes a var word and runs what that write triggers. */
	private void writeVar(int address, int value) {
		vars[address] = (char)value;
		if (address == BRIGHTNESS)
			setLevel(value);
		else if (address == GROUP_INDEX && value >= 1 && value <= 16 && (words[GROUP_MASK] & (1 << (value - 1))) != 0)
			setLevel(vars[GROUP_LEVEL]);
	}

	/** Sets or clears a control bit and runs its action. */
	private void writeBit(int address, boolean set) {
		bits.set(address, set);
		if (!set)
			return;
		if (address == 0x0411)
			setLevel(vars[BRIGHTNESS] == 0 ? 1000 : vars[BRIGHTNESS]);
		else if (address == 0x0412)
			setLevel(0);
		else if (address == 0x0410)
			setLevel(vars[MANUAL_LEVEL]);
		else if (address == 0x0003) {
			outputs[0] &= ~0x80;
			int seconds = vars[VACANCY_TIMER];
			occupiedUntil = seconds == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000L;
			if (vars[BRIGHTNESS] == 0)
				setLevel(1000);
		} else if (address == 0x0407)
			clockOffset = 0;
		else if (address == 0x0414) {
			calibrationStart = System.currentTimeMillis();
			relays[2] = 0x10;
		}
	}

	/** Sets the brightness in 0.1 %; the light is on while it is above 0. */
	private void setLevel(int tenths) {
		vars[BRIGHTNESS] = (char)tenths;
		if (tenths > 0)
			outputs[0] |= 0x04;
		else {
			outputs[0] &= ~0x04;
			if (occupiedUntil == Long.MAX_VALUE)
				vacate();
		}
	}

	private void vacate() {
		outputs[0] |= 0x80;
		occupiedUntil = -1;
	}

	/** A restart: the light goes off and memory writes are locked again. Memory is kept. */
	private void reboot() {
		memoryEnabled = false;
		calibrationStart = -1;
		relays[2] = 0;
		vacate();
		setLevel(0);
	}

	/** Lets time pass: ends a calibration run and an occupancy whose timer ran out. */
	private void update() {
		long now = System.currentTimeMillis();
		if (calibrationStart >= 0 && now - calibrationStart >= calibrationMillis) {
			calibrationStart = -1;
			relays[2] = 0x20;
		}
		if (occupiedUntil >= 0 && now >= occupiedUntil)
			vacate();
	}

	private String lcdFirstLine() {
		if (calibrationStart >= 0) {
			long percent = (System.currentTimeMillis() - calibrationStart) * 100 / Math.max(1, calibrationMillis);
			return "Calibrating " + percent + "%";
		}
		if (id == DeviceNetwork.GATEWAY)
			return "IP " + (regs[524] & 0xFF) + "." + (regs[525] & 0xFF) + "." + (regs[526] & 0xFF) + "." + (regs[527] & 0xFF);
		return String.format("ID %02X %-3s %5.1f%%", id, (outputs[0] & 0x04) != 0 ? "ON" : "OFF", vars[BRIGHTNESS] / 10.0);
	}

	private String lcdClockLine() {
		return now().format(LCD_TIME);
	}

	/** The device clock: the machine's clock plus what WR0512 set. */
	LocalDateTime now() {
		return LocalDateTime.now().plus(Duration.ofMillis(clockOffset));
	}

	private int readRelay(int address) {
		if (address < CLOCK || address > CLOCK + 7)
			return relays[address];
		LocalDateTime t = now();
		int[] clock = {t.getHour(), t.getMinute(), t.getSecond(), 0, t.getYear(), t.getMonthValue(),
				t.getDayOfMonth(), t.getDayOfWeek().getValue()};
		return clock[address - CLOCK];
	}

	private String relayWords(int address, int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append(hex(readRelay(address + i), 4));
		return sb.toString();
	}

	/** Writes relay words; words that fall on the clock set it (the weekday follows the date). */
	private boolean writeRelays(int address, String data) {
		if (address + data.length() / 4 > relays.length)
			return false;
		int[] clock = new int[8];
		boolean clockSet = false;
		for (int i = 0; i < 8; i++)
			clock[i] = readRelay(CLOCK + i);
		for (int i = 0; i < data.length(); i += 4, address++) {
			int value = hexAt(data, i, 4);
			if (address >= CLOCK && address < CLOCK + 8) {
				clock[address - CLOCK] = value;
				clockSet = true;
			} else
				relays[address] = (char)value;
		}
		if (!clockSet)
			return true;
		try {
			LocalDateTime set = LocalDateTime.of(clock[4], clock[5], clock[6], clock[0], clock[1], clock[2]);
			clockOffset = Duration.between(LocalDateTime.now(), set).toMillis();
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	private static String hexWords(char[] memory, int address, int count) {
		if (address + count > memory.length)
			throw new IllegalArgumentException("past the end");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
			sb.append(hex(memory[address + i], 4));
		return sb.toString();
	}

	/** Upper-case hex of the low bits of value, in exactly digits digits. */
	static String hex(long value, int digits) {
		String s = Long.toHexString(value & ((1L << (4 * digits)) - 1)).toUpperCase();
		while (s.length() < digits)
			s = "0" + s;
		return s;
	}

	/** Parses digits hex digits of s at from; signs and other characters are refused. */
	static int hexAt(String s, int from, int digits) {
		return parse(s.substring(from, from + digits), 16);
	}

	/** Parses digits decimal digits of s at from. */
	static int decAt(String s, int from, int digits) {
		return parse(s.substring(from, from + digits), 10);
	}

	static int parse(String s, int radix) {
		for (int i = 0; i < s.length(); i++)
			if (Character.digit(s.charAt(i), radix) < 0)
				throw new NumberFormatException(s);
		return (int)Long.parseLong(s, radix);
	}

	private static String pad(String s, int width) {
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < width)
			sb.append(' ');
		return sb.toString();
	}
}
