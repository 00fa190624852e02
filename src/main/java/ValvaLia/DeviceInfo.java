package ValvaLia;

/**
 * The values DeviceLink.readDeviceInfo reads from one device for the status box and the energy
 * window.
 */
final class DeviceInfo {
	boolean daylightHarvest;
	boolean overload;
	boolean manualOverride;
	boolean meterOk;
	/** Energy meter total in Wh. */
	int energyKwh;
	int totalOnMinutes;
	/** Tenths of a percent. */
	int brightness;
	int scheduledBrightness;
	int scheduleId;
	/** HHMM of the running slot. */
	int scheduleCode;
	/** Seconds; a negative value means the sensor switches the light ON. */
	int vacancyTimeout;
	int lightSwitchTimeout;
	int activePower;
	int voltage;
	int currentMilliamps;
	int frequency;
	int powerFactor;
}
