package ValvaLia;

/**
 * The program's shared settings: the zoom and DPI percents and the texts of its windows.
 * The fields are not final: Main, GatewayManager and the zoom handlers change the percents at run time.
 */
public final class UiConstants {
	// Percents, 100 = 100 %: dpiScale is the screen's DPI base, scale the current zoom,
	// scaleY the second value of the config file's SCALE line.
	public static int dpiScale = 100;
	public static int scale = 100;
	public static int scaleY = 100;

	public static String appPath = "";
	public static String languageFile = "";
	public static String version = "1.6";
	public static String versionText = "Ver. " + version;
	public static String fontName = "Tahoma";
	public static String blank = "";
	public static String noDataText = "";
	public static String defaultDirectory = "";
	public static String defaultPath = "Schedules";

	// Schedule table context menu: each item's command is the action its handler compares with.
	public static final String ACTION_INSERT = "Insert Row";
	public static final String ACTION_DELETE = "Delete Row";
	public static final String ACTION_COPY = "Copy Row";
	public static final String ACTION_PASTE = "Paste Row";
	public static final String ACTION_SORT = "Sort Rows";
	public static String menuCommand1 = ACTION_INSERT;
	public static String menuCommand2 = ACTION_DELETE;
	public static String menuCommand3 = ACTION_COPY;
	public static String menuCommand4 = ACTION_PASTE;
	public static String menuCommand5 = ACTION_SORT;

	// "UTC" + sign + hours + ":" + two-digit minutes.
	public static String[] timeZoneIds = { "UTC-12:00", "UTC-11:00", "UTC-10:00", "UTC-9:30", "UTC-9:00", "UTC-8:00",
			"UTC-7:00", "UTC-6:00", "UTC-5:00", "UTC-4:00", "UTC-3:30", "UTC-3:00", "UTC-2:00", "UTC-1:00", "UTC+0:00",
			"UTC+1:00", "UTC+2:00", "UTC+3:00", "UTC+3:30", "UTC+4:00", "UTC+4:30", "UTC+5:00", "UTC+5:30", "UTC+5:45",
			"UTC+6:00", "UTC+6:30", "UTC+7:00", "UTC+8:00", "UTC+8:45", "UTC+9:00", "UTC+9:30", "UTC+10:00", "UTC+10:30",
			"UTC+11:00", "UTC+12:00", "UTC+12:45", "UTC+13:00", "UTC+14:00" };

	// Common buttons and titles
	public static String okLabel = "OK";
	public static String okButtonText = "OK";
	public static String cancelLabel = "Cancel";
	public static String cancelButtonText = "Cancel";
	public static String closeText = "Close";
	public static String closeLabel = "Close";
	public static String clearLabel = "Clear";
	public static String helpText = "F1 - Help";
	public static String yesText = "Yes";
	public static String noText = "No";
	public static String option1Label = "Option 1";
	public static String option2Label = "Option 2";
	public static String confirmTitle = "Please Confirm";

	// Log on
	// The title of the confirmation dialogs (the log-on dialog that also names it is never shown).
	public static String dialogTitle = "Please Confirm";
	public static String connectLabel = "Connect";
	public static String resetLabel = "Reset";
	public static String userLabelText = "User Name";
	public static String passwordLabelText = "Password";
	public static String idLabelText = "Device";
	public static String statusLabel = "Status";
	public static String proxyCheckLabel = "Use Proxy Server";
	public static String proxyPrompt = "Enter Proxy Server Name or IP";
	public static String hintText = "Use default server";
	public static String enableEditingMessage = "Editing enabled";
	public static String connectingMessage = "Logged on - press Connect or Reset";
	public static String emptyIdMessage = "Please enter the device ID";
	public static String invalidIdMessage = "Invalid ID - enter hex 00-FF";
	public static String idMessagePrefix = "Verifying device ID ";
	public static String checkingMessage = "Checking log-on status...";
	// The gateway's reply token for an expired account; no value of it is known.
	public static String expiredStatus = null;
	public static String expiredTitle = "Account Expired";
	public static String expiredHeading = "This account has expired.";
	public static String expiredBody = "Please contact your administrator.";
	public static String expiredFooter = "";
	public static String irTitle = "Device ID";
	public static String irHeading = "The gateway returned no device ID.";
	public static String irBody = "Check the gateway's settings.";
	public static String irFooter = "";

	// Device ID, clock and connection messages
	public static String titleText = "Change Device ID";
	public static String addressLabelText = "Current ID";
	public static String rangeLabelText = "New ID";
	public static String messageText = "Enter the new ID in hex";
	public static String connectionFailedPrefix = "Connection failed: ";
	public static String connectionFailedTitle = "Unable to connect to the Gateway";
	public static String statusPrefix = "Parameters read from device ";
	public static String readyMessage = "Parameters read from device ";
	public static String infoPrefix = "Parameters read from device ";
	public static String readDoneMessage = "Parameters read from device ";
	public static String connectingText = "Reading data from device...";
	public static String readingMessage = "Reading data from device...";
	public static String notConnectedText = "Not connected to Gateway";
	public static String disconnectedText = "Not connected to Gateway";
	public static String connectionStatus = "Not connected to Gateway";
	public static String notConnectedMessage = "Not connected to Gateway. Unable to Retrieve Data";
	public static String readOfflineMessage = "Not connected to Gateway. Unable to Retrieve Data";
	public static String noWriteConnectionMessage = "Not connected to Gateway. Unable to Write Data";
	public static String writeOfflineMessage = "Not connected to Gateway. Unable to Write Data";
	public static String noUsbRetrieveMessage = "Not connected to USB device. Unable to Retrieve Data";
	public static String noUsbWriteMessage = "Not connected to USB device. Unable to Write Data";
	public static String noSettingsMessage = "Device not connected - no settings read";
	public static String yearText = "Year";
	public static String monthText = "Month";
	public static String dayText = "Day";
	public static String hourText = "Hour";
	public static String minuteText = "Min";
	public static String secondText = "Sec";
	public static String setButtonText = "Set Device Clock";
	public static String title = "Device Real-Time Clock";

	// Gateway network settings
	public static String ethernetConfigTitle = "Ethernet Configuration";
	public static String ipAddressText = "IP Address";
	public static String subnetMaskText = "Subnet Mask";
	public static String routerIpText = "Router IP Addr";
	public static String dnsServerText = "DNS Server";
	public static String usernameText = "Username";
	public static String passwordText = "Password";
	public static String useUsernamePasswordText = "Use username / password?";
	public static String retrieveSettingsText = "Retrieve Gateway Settings";
	public static String saveSettingsText = "Save Settings to Gateway";
	public static String rebootAfterSaveText = "Reboot Gateway after Save";
	public static String ipRangeError = "Each IP number must be 0-255";
	public static String ipFormatError = "Invalid IP address format";
	public static String retrieveConfirmText = "Retrieve settings from the Gateway?";
	public static String saveConfirmText = "Save settings to the Gateway?";
	public static String notAvailableTitle = "Not Available";
	public static String notAvailableLine1 = "Saving settings is not available";
	public static String notAvailableLine2 = "in this connection mode";

	// Exit, files and schedules
	public static String exitButtonText = "Exit";
	public static String exitConfirmMessage = "Exit the program?";
	public static String exitConfirmTitle = "Confirm Exit";
	public static String fileNotFoundMessage = "Configuration file not found";
	public static String saveDialogTitle = "Save Schedules to File";
	public static String openDialogTitle = "Load Schedules from File";
	public static String readErrorMessage = "Unable to open schedule file";

	// Serial setup window and its Change ID dialog
	public static String changeIdLabel = "Change ID";
	public static String changeIdTitle = "Change Device ID";
	public static String newIdLabel = "New ID";
	public static String currentIdLabel = "Current ID";
	public static String readButtonLabel = "Read ID";
}
