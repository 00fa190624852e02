package ValvaLia;

/**
 * A device's state as DeviceLink.readFlags decodes it: bit 0 lamp on, bit 1 occupied.
 */
final class DeviceStatus {
	int flags;
}
