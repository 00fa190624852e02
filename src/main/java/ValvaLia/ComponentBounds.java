package ValvaLia;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.swing.JOptionPane;

/**
 * Holds one component's unscaled x, y, width and height, plus static helpers.
 */
public class ComponentBounds {
	int x;
	int y;
	int width;
	int height;
	
	ComponentBounds() {
		
	}
	/**
	 * Opens the given URL in the desktop browser.
	 * 
	 * @param url String form of linked document
	 */
	public static void openUrl(String url) {
		String operSys = System.getProperty("os.name"); //get OS
		try {
			if (operSys.startsWith("Mac OS")) {
				// Loaded by reflection, so this code still compiles and runs where the class does
				// not exist.
				Class fileMgr = Class.forName("com.apple.eio.FileManager");
				Method openURL = fileMgr.getDeclaredMethod("openURL",new Class[] {String.class});
				openURL.invoke(null, new Object[] {url});
			} else if (operSys.startsWith("Windows")) {
				Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);  
			} else {// assume Unix or Linux
				String[] browsers = { "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
				String browser = null;
				// Stops at the first browser in list order for which `which` exits with 0.
				for (int count = 0; count < browsers.length && browser == null; count++) {
					if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).waitFor() == 0) {
						browser = browsers[count];
						break;
					}
				}
				if (browser == null) {
					throw new Exception("Could not find web browser");
				} else {
					Runtime.getRuntime().exec(new String[] {browser, url});  
				}
			}
		} catch (Exception e) {
			// Every failure, including no browser found, ends in a message box; nothing is thrown
			// to the caller.
			JOptionPane.showMessageDialog(null, "Error attempting to launch web browser:" + "\n" + e.getLocalizedMessage());  
		}
	}
	public static String toHex2(int val) {
		// Only the low byte is kept; e.g. 0x1A5 gives "A5", 5 gives "05".
		val=(val & 0x00FF);
		String s = Integer.toHexString(val).toUpperCase();
		while(s.length()<2) {
			s = "0" + s;
		}
		return s;
	}

	public static String toHex4(int val) {
		// Only the low 16 bits are kept; e.g. -1 gives "FFFF".
		val=(val & 0xFFFF);
		String s = Integer.toHexString(val).toUpperCase();
		while(s.length()<4) {
			s = "0" + s;
		}
		return s;
	}

	public static String toDecimal2(int val) {
		String s = Integer.toString(val).toUpperCase();
		while(s.length()<2) {
			s = "0" + s;
		}
		// Anything longer than two characters gives "00"; e.g. 7 gives "07", 123 gives "00".
		if(s.length()>2) {
			return "00";
		} else {
			return s;
		}		
	}
	public static int parseHex4(String val4) {
		int val = 0;
		try {
			// Only the first four characters are read as hex; short, null or non-hex input gives
			// 0. E.g. "1A2Bxx" gives 6699.
			val = Integer.parseInt(val4.substring(0,4),16);
		} catch(Exception ex) {
			val = 0;
		}
		return val;
	}
	/**
	 * Opens a help page from the help server if it is reachable, otherwise from the local install path.
	 */
	static void showHelp(String page) {
		String href;
		String fileref;
		// Open a URL in the default web browser
		String installPath = Main.installPath + "/Help/";
		// The help server is tried first; if unreachable, the page opens from the local Help
		// folder.
		if (isReachable("docs.vendor.example",80,5000)) {

			href = "http://docs.vendor.example/commander/Help/"+page;
	
			try {
				openUrl(href);
			} catch (Exception ex) {
				System.out.println(ex);
			}
		} else {
			//install path
			fileref = "file:///"+installPath + page;
			try {
				openUrl(fileref);
			} catch (Exception ex) {
				System.out.println(ex);
			}
		}
	}

	/**
	 * Checks whether a connection to the host can be made; always uses port 80 and a 5000 ms timeout.
	 */
	public static boolean isReachable(String dest, int port, int timeout) {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(dest, 80), 5000);
		    return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
