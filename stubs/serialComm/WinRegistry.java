// Stand-in for the Windows registry reader that finds the USB serial device's COM port. It
// answers from the system property winregistry.usbPort instead of the registry.
package serialComm;

/**
 * Registry look-up. Only the stand-in device's own key (USB Vid_0483&amp;Pid_5740, value
 * FriendlyName, under HKLM) has a value: "USB Serial Device (COMn)" when winregistry.usbPort=COMn
 * is set. Everything else gives null (not found).
 */
final class WinRegistry {
	/** HKEY_LOCAL_MACHINE. */
	static final int HKEY_LOCAL_MACHINE = 0x80000002;

	private WinRegistry() {
	}

	/** The value valueName of key under hkey, or null when there is none. */
	static String readString(int hkey, String key, String valueName) throws Exception {
		String port = System.getProperty("winregistry.usbPort");
		if (port == null || port.trim().isEmpty() || hkey != HKEY_LOCAL_MACHINE
				|| !"FriendlyName".equals(valueName) || key == null
				|| !key.toUpperCase().contains("VID_0483&PID_5740"))
			return null;
		return "USB Serial Device (" + port.trim() + ")";
	}
}
