package ValvaLia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import serialComm.SerialSetupWindow;

public final class DeviceLink {

    JFrame      frame;
    DevicePanel owner;

    // Network transport state
    private URL            serverUrl;
    private BufferedReader reader;
    private PrintWriter    writer;

    public boolean connected = false;
    boolean        loggedIn  = false;

    private String empty       = "";
    private String initialHost = empty;
    private String initialPort = empty;

    LogonDialog settings;
    int         retryLimit  = 1;
    private char separator  = 12;
    String       lastResponse = "";
    private boolean debugFlag    = false;

    // USB/Serial transport state
    boolean  usbMode;
    SerialSetupWindow usbLink;
    String   lastError;
    private Thread   pollThread;

    private int    failureCount;
    private String[] commandBuffer;
    private String[] responseBuffer;
    private int    commandCount;
    public String statusMessage;

    public DeviceLink(JFrame frame) {
        usbMode  = false;
        failureCount = 0;
        commandBuffer  = new String[20];
        responseBuffer  = new String[20];
        commandCount = 0;
        statusMessage  = "";
        this.frame        = frame;
        settings      = new LogonDialog(this);
        settings.serverField.setEditable(true);
        settings.setUserName(initialHost);
        settings.setPassword(initialPort);
        settings.setServerAddress("");
        settings.setId(empty);
    }

    public DeviceLink(DevicePanel owner) {
        this(owner.frame);
        this.owner = owner;
    }

    // =========================================================================
    // USB port polling
    // =========================================================================

    public final void startUsbPoll() {
        if (pollThread == null || !pollThread.isAlive()) {
            owner.setPortName("USB COM Port Not Found");
            pollThread = new PollThread(this);
            pollThread.start();
        }
    }

    // =========================================================================
    // Public API
    // =========================================================================

    public final boolean checkConnection() {
        if (usbMode) {
            boolean ok;
            if (ok = usbLink.openUsbPort()) {
                connected   = true;
                loggedIn    = true;
                failureCount = 0;
            } else {
                connected    = false;
                loggedIn     = false;
                failureCount++;
                if (failureCount > 3) {
                    owner.setPortName("Try unplug->replug USB port");
                }
            }
            return ok;
        } else {
            return connectNetwork();
        }
    }

    public final void setOutput(String channelHex, boolean on) {
        int channel = parseHex(channelHex);
        String state = on ? "Wb0411FF" : "Wb0412FF";
        stripWrapper(transact(buildCommand(state, channel)));
    }

    public final boolean readFlags(String channelHex, DeviceStatus status) {
        String response;
        if ((response = stripWrapper(transact(buildCommand("RO00", parseHex(channelHex))))) == null)
            return false;
        if (response.length() < 4)
            return false;
        int flags = parseHex(response.substring(2, 4));
        status.flags = 0;
        if ((flags & 4) != 0) status.flags |= 1;
        if ((flags & 128) == 0) status.flags |= 2;
        return true;
    }

    public final String readSetting(String channelHex) {
        String response;
        if ((response = stripWrapper(exchange(buildCommand("RX$0001",
                        parseHex(channelHex))))) == null)
            return null;
        if (response.length() < 4)
            return null;
        return response.substring(3, response.length() - 1);
    }

    public final String queryText(String channelHex) {
        String response;
        if ((response = stripWrapper(transact(buildCommand("RX$0002",
                        parseHex(channelHex))))) == null)
            return null;
        if (response.length() < 4)
            return null;
        if (response.equalsIgnoreCase("Quit"))
            return null;
        return response.substring(3, response.length() - 1);
    }

    public final boolean readDeviceInfo(DeviceInfo info, String channelHex) {
        int    channel  = parseHex(channelHex);

        commandBuffer[0] = buildCommand("RXI45EF02", channel);
        commandBuffer[1] = buildCommand("RVS0301",   channel);
        commandBuffer[2] = buildCommand("RVIM",      channel);
        commandBuffer[3] = buildCommand("RVIH",      channel);
        commandBuffer[4] = buildCommand("RVD0012",   channel);
        commandBuffer[5] = buildCommand("RD00010005", channel);
        commandBuffer[6] = buildCommand("RVD0017",   channel);
        commandBuffer[7] = buildCommand("RD00420005", channel);

        sendBatch(commandBuffer, responseBuffer, 0, 7);

        String hp;
        if ((hp = stripWrapper(responseBuffer[0])).length() < 12) return false;
        int version = parseHex(hp.substring(3, 11));

        if ((hp = stripWrapper(responseBuffer[1])).length() < 8) return false;
        int capabilities = parseHex(hp.substring(3, 7));
        info.daylightHarvest = (capabilities & 32) != 0;
        info.overload = (capabilities & 256) != 0;
        info.manualOverride = (capabilities & 1024) != 0;
        info.meterOk = (capabilities & 2048) != 0;

        if ((hp = stripWrapper(responseBuffer[2])).length() < 12) return false;
        info.energyKwh = parseHex(hp.substring(3, 11)) / 100 + version * 10000000;

        if ((hp = stripWrapper(responseBuffer[3])).length() < 12) return false;
        info.totalOnMinutes = parseHex(hp.substring(3, 11));

        if ((hp = stripWrapper(responseBuffer[4])).length() < 8) return false;
        info.scheduledBrightness = parseHex(hp.substring(3, 7));

        if ((hp = stripWrapper(responseBuffer[5])).length() < 20) return false;
        info.scheduleId = parseHex(hp.substring(4, 8));
        info.scheduleCode = parseHex(hp.substring(8, 12));
        if (info.scheduleCode > 32767) info.scheduleCode -= 65536;
        info.lightSwitchTimeout = parseHex(hp.substring(12, 16));
        if (info.lightSwitchTimeout > 32767) info.lightSwitchTimeout -= 65536;
        info.vacancyTimeout = parseHex(hp.substring(16, 20));
        if (info.vacancyTimeout > 32767) info.vacancyTimeout -= 65536;

        if ((hp = stripWrapper(responseBuffer[6])).length() < 8) return false;
        info.brightness = parseHex(hp.substring(3, 7));

        if ((hp = stripWrapper(responseBuffer[7])).length() < 25) return false;
        info.activePower = parseHex(hp.substring(4, 8));
        if (info.activePower > 32767) info.activePower = 0;
        info.voltage = parseHex(hp.substring(8, 12));
        info.currentMilliamps = parseHex(hp.substring(12, 16));
        info.frequency = parseHex(hp.substring(16, 20));
        info.powerFactor = parseHex(hp.substring(20, 24));
        if (info.powerFactor > 32767) info.powerFactor = 0;

        return true;
    }

    public final boolean verifyDailyKey(String passwordHex) {
        Calendar now = Calendar.getInstance();
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(now.get(1)).append("-");
        dateBuilder.append(now.get(2) + 1).append("-");
        dateBuilder.append(now.get(5));
        String dateString = dateBuilder.toString();

        String password = dateString;
        int channel  = parseHex(passwordHex);

        String writeResp = sendCommand("WX$0007" + password, channel);
        if (writeResp.equals("WX$*")) {
            String readResp = sendCommand("RX$0006", channel);
            if (readResp.equals("RX$*") || readResp.charAt(3) < 32
                || readResp.charAt(3) >= 127) {
                sendCommand("WX$0006" + password, channel);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the framed command, sends it, and returns the stripped response.
     */
    public final String sendCommand(String rawCommand, int channel) {
        if (!connected) return "";
        return stripWrapper(transact(buildCommand(rawCommand, channel)));
    }

    /**
     * Sends a command string (already framed) and retries once on failure.
     * Synchronized so that only one command is in-flight at a time.
     */
    public final synchronized String transact(String cmd) {
        try {
            for (int retry = 0; retry < 2; retry++) {
                String response = exchange(cmd);
                commandCount++;
                if (response == null || response.length() <= 5) {
                    if (response != null && response.equals("Quit")) {
                        connected = false;
                        loggedIn  = false;
                        owner.setConnected(false);
                        owner.stopMonitor();
                        System.out.println("USB Connection Lost!");
                        return "";
                    }
                    System.out.println("Error@count=" + commandCount
                        + " command=" + cmd + " Response=" + response);
                } else if (response.substring(0, 5).equals(cmd.substring(0, 5))) {
                    return response;
                }
            }
            return "";
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Dispatches a single raw command string and returns the raw response.
     * For USB, routes through the serial port; for networks, sends over TCP.
     */
    private String exchange(String cmd) {
        if (usbMode) {
            String result = usbLink.protocol.sendCommand(cmd);
            if (result.equals("Quit") && !usbLink.connected) {
                try { Thread.sleep(1000L); } catch (Exception ex) {}
                startUsbPoll();
            }
            return result;
        } else {
            writer.println(cmd);
            return readResponse();
        }
    }

    public final void sendOnly(String rawCommand) {
        if (usbMode) usbLink.protocol.sendCommand(rawCommand);
        else { writer.println(rawCommand); readResponse(); }
        try { Thread.sleep(50L); } catch (Exception ex) {}
    }

    // =========================================================================
    // Device identification
    // =========================================================================

    final boolean verifyDevice(int expectedId) {
        if (!loggedIn) checkConnection();
        if (!loggedIn) return false;
        String cmd = buildCommand("IR", expectedId);
        String response;
        if ((response = exchange(cmd)).length() > 5
            && cmd.substring(0, 3).equals(response.substring(0, 3)))
            return true;
        else
            return false;
    }

    /** Reads a single line from the network socket's input stream. */
    private String readResponse() {
        String line;
        try {
            line = reader.readLine();
            return line;
        } catch (InterruptedIOException ex) {
            System.err.println("Socket has timed out!");
            if (connected) connectNetwork();
            return null;
        } catch (IOException ex) {
            if (connected) connectNetwork();
            System.err.println("readline() Exception: " + ex);
            return null;
        }
    }

    public final String requestAccessLevel() {
        if (!loggedIn) checkConnection();
        if (!loggedIn) return "LogOnFailure";
        String level;
        if ((level = exchange("IR*")) == null)
            return "";
        else
            return level;
    }

    // =========================================================================
    // Network connection  (HTTP-style handshake)
    // =========================================================================

    private boolean connectNetwork() {
        connected = false;
        System.out.println("Connecting to Server..");
        try {
            Runtime.getRuntime().exec("arp -d");
        } catch (Exception ex) { System.err.println(ex); }

        if (serverUrl == null || serverUrl.getPort() == -1) {
            try {
                serverUrl = new URL("http://" + settings.getServerAddress());
            } catch (MalformedURLException ex) {
                System.err.println(ex);
                statusMessage = ex.getCause().getMessage();
                return false;
            }
        }

        String displayAddress;
        try {
            displayAddress = serverUrl.getHost() + ":" + serverUrl.getPort();
            Socket socket;
            if ((socket = SocketConnector.connect(serverUrl.getHost(),
                         serverUrl.getPort(), 5000)) == null) {
                loggedIn = false;
                serverUrl = null;
                statusMessage = "Connection Failed!";
                return false;
            }
            socket.setSoTimeout(5000);
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            writer = new PrintWriter(socket.getOutputStream(), true);
        } catch (Exception ex) {
            System.err.println(ex);
            loggedIn  = false;
            serverUrl = null;
            statusMessage = ex.getCause().getMessage();
            return false;
        }

        // Send HTTP GET with credentials embedded
        writer.println("GET /TLcomm HTTP/1.0\n");
        writer.println(settings.getUserName());
        writer.println(settings.encodeString(settings.getPassword()));
        writer.flush();

        // Drain HTTP response headers
        int headerLines = 0;
        String headerLine;
        String statusLine;
        do {
            if (headerLines >= 10) break;
            if ((headerLine = readResponse()) == null) {
                showError(displayAddress);
                return false;
            }
            headerLines++;
        } while (!headerLine.equals(""));

        // Read the response status line
        if ((statusLine = readResponse()) == null) {
            showError(displayAddress);
            return false;
        }
        System.out.println(statusLine);

        if (!statusLine.substring(0, 2).equals("OK")) {
            showError(displayAddress);
            disconnect();
            loggedIn = false;
        } else {
            loggedIn       = true;
            String accessLevel = statusLine.substring(3);
            System.out.println("Access Level = " + accessLevel);
        }
        connected = loggedIn;
        return loggedIn;
    }

    public final void disconnect() {
        if (usbMode) {
            usbLink.closePort();
            connected  = false;
            loggedIn   = false;
            statusMessage = "USB Port Closed";
            return;
        }
        try {
            loggedIn = false;
            writer.println("Quit");
            writer.flush();
            writer.close();
            reader.close();
            serverUrl = null;
            statusMessage = "Network connection closed";
            connected = false;
        } catch (Exception ex) { System.out.println(ex); }
    }

    // =========================================================================
    // Protocol helpers  (shared by both transports)
    // =========================================================================

    /**
     * Frame checksum — XOR of all characters, masked to 8 bits.
     */
    private static int checksum(String frame) {
        int xor = 0;
        for (int i = 0; i < frame.length(); i++)
            xor ^= frame.charAt(i);
        return xor & 255;
    }

    /**
     * Build a framed command: when channel >= 0 the frame is
     *   @ <CH2> <rawCommand> <CHK2> *
     * Otherwise simply appends * to the raw command.
     */
    public final String buildCommand(String rawCommand, int channel) {
        if (channel >= 0) {
            StringBuilder frameBuilder = new StringBuilder();
            frameBuilder.append("@");
            frameBuilder.append(toHex2(channel));
            frameBuilder.append(rawCommand);
            String frame = frameBuilder.toString();
            return frame + toHex2(checksum(frame)) + "*";
        } else {
            return rawCommand + "*";
        }
    }

    /** Strip the "@CCxxx…*" wrapper, returning the raw inner response. */
    public final String stripWrapper(String response) {
        if (response == null) return empty;
        if (response.length() < 4) return empty;
        if (response.charAt(0) != '@') return response;
        String inner = response.substring(3);
        return inner.substring(0, inner.length() - 3) + "*";
    }

    // =========================================================================
    // Utility helpers
    // =========================================================================

    public static String toHex2(int value) {
        value &= 255;
        String hex = Integer.toHexString(value).toUpperCase();
        for (; hex.length() < 2; hex = new StringBuilder("0").append(hex).toString())
            ;
        return hex;
    }

    public static String toHex4(int value) {
        value &= 65535;
        String hex = Integer.toHexString(value).toUpperCase();
        for (; hex.length() < 4; hex = new StringBuilder("0").append(hex).toString())
            ;
        return hex;
    }

    public static String toDecimal2(int value) {
        String s;
        for (s = Integer.toString(value).toUpperCase();
             s.length() < 2; s = new StringBuilder("0").append(s).toString())
            ;
        if (s.length() > 2)
            return "00";
        else
            return s;
    }

    public static int parseDecimal(String s) {
        try { return Integer.parseInt(s, 10); } catch (Exception ex) { return 0; }
    }

    public static int parseHex(String s) {
        try { return Integer.parseInt(s, 16); } catch (Exception ex) { return 0; }
    }

    /**
     * Parses a 4-character hex string as a signed 16-bit integer.
     */
    public static int parseSigned16(String s) {
        int value;
        try { value = Integer.parseInt(s.substring(0, 4), 16); } catch (Exception ex) { value = 0; }
        if (value > 32767) value -= 65536;
        return value;
    }

    // =========================================================================
    // Error dialog — shown when the server handshake fails
    // =========================================================================

    private void showError(String displayAddress) {
        SwingUtilities.invokeLater(new ErrorDialogTask(this, displayAddress));
    }

    // =========================================================================
    // Batch I/O — sends multiple commands in a single request
    // =========================================================================

    /**
     * Sends commands[0..toIdx] as a single (delimiter-separated) batch
     * and reads the matching responses.  Falls back to individual transactions
     * for any command that received no matching response.
     */
    public final synchronized boolean sendBatch(String[] commands, String[] responses, int fromIdx, int toIdx) {
        String batchCommand = empty;
        if (usbMode) {
            for (int i = 0; i <= toIdx; i++)
                responses[i] = exchange(commands[i]);
            return true;
        } else {
            for (int i = 0; i <= toIdx; i++) {
                responses[i] = empty;
                batchCommand = batchCommand + commands[i];
                if (i < toIdx)
                    batchCommand = batchCommand + separator;
            }
            String batchResponse;
            if ((batchResponse = exchange(batchCommand)) == null) return false;
            int itemIdx  = 0;
            int itemStart = 0;
            for (int i = 0; i < batchResponse.length(); i++) {
                if (batchResponse.charAt(i) == separator) {
                    responses[itemIdx] = batchResponse.substring(itemStart, i);
                    itemIdx++;
                    itemStart = i + 1;
                } else if (i == batchResponse.length() - 1) {
                    responses[itemIdx] = batchResponse.substring(itemStart, i + 1);
                    break;
                }
            }
            String retryResponse;
            for (int i = 0; i <= toIdx; i++) {
                if (responses[i] == null || responses[i].equals(empty)
                    || responses[i].length() < 4
                    || !responses[i].substring(0, 4).equals(commands[i].substring(0, 4))) {
                    if ((retryResponse = exchange(commands[i])) == null || retryResponse.equals(""))
                        responses[i] = "";
                    else if (retryResponse.length() > 4
                        && retryResponse.substring(0, 4).equals(commands[i].substring(0, 4)))
                        responses[i] = retryResponse;
                }
                if (responses[i].equals("Quit")) return false;
            }
            return true;
        }
    }
}
