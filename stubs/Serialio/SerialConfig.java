// Stand-in for Serialio.SerialConfig of the commercial Serialio library (no registry serves it):
// only the members the program calls. It holds the settings a SerialPortLocal is opened with.
package Serialio;

/**
 * Settings of a serial port. The stand-in cable carries bytes whatever the line settings are, so
 * they are only kept and reported back.
 */
public class SerialConfig {
	private String portName = "";
	private int bitRate = 115200;
	private int dataBits = 3;
	private int stopBits;
	private int parity;
	private boolean hardFlow;
	private int handshake;

	public SerialConfig() {
	}

	/** Sets the port name, e.g. "COM3". */
	public void setPortName(String name) {
		portName = name;
	}

	/** The port name. */
	public String getPortNameString() {
		return portName;
	}

	public void setBitRate(int rate) {
		bitRate = rate;
	}

	public int getBitRate() {
		return bitRate;
	}

	/** 2 = 7 bits, 3 = 8 bits. */
	public void setDataBits(int bits) {
		dataBits = bits;
	}

	/** 0 = 1 stop bit, 1 = 2 stop bits. */
	public void setStopBits(int bits) {
		stopBits = bits;
	}

	/** 0 none, 1 odd, 2 even. */
	public void setParity(int p) {
		parity = p;
	}

	public void setHardFlow(boolean on) {
		hardFlow = on;
	}

	public void setHandshake(int h) {
		handshake = h;
	}
}
