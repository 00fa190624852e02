package ValvaLia;

/**
 * A zone's pending entry: while it is active the Monitoring & Control window lights the zone's
 * icon instead of reading the device.
 */
final class PendingValue {
	boolean active;
}
