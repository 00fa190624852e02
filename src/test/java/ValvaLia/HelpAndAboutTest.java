package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.FileDialog;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

import com.apple.eio.FileManager;

/**
 * Help keys (HelpKeyEventDispatcher) and the About panel's website button. No browser is started:
 * while a test presses a key or a button, os.name names a Mac, so ComponentBounds.openUrl hands the
 * URL to the com.apple.eio.FileManager test double, which records it.
 */
public class HelpAndAboutTest {

	// F1 opens the page of the focused window: the getting-started page once, then each window's own page.
	@Test
	public void f1OpensTheHelpPageOfTheFocusedWindow() throws Exception {
		final Main main = TestRig.start();
		final GatewayManager manager = main.bodyPanel;
		final boolean active = manager.active;
		manager.active = true;
		try {
			TestRig.focus(main);
			assertEquals(page("gettingStartedHelp.htm"), opened(() -> TestRig.press(KeyEvent.VK_F1)));
			assertEquals(page("gatewayMgrHelp.htm"), opened(() -> TestRig.press(KeyEvent.VK_F1)));
			TestRig.openUsbTab();
			TestRig.focus(manager.frame);
			assertEquals(page("openUSBdevice.htm"), opened(() -> TestRig.press(KeyEvent.VK_F1)));
			final ConnectionController add = GatewayJobsTest.showing(() -> manager.addGatewayActionPerformed(null),
					ConnectionController.class);
			TestRig.focus(add);
			assertEquals(page("addGW.htm"), opened(() -> TestRig.press(KeyEvent.VK_F1)));
		} finally {
			manager.active = active;
			if (TestRig.findWindow(ConnectionController.class) != null) {
				GatewayJobsTest.click(TestRig.button(TestRig.findWindow(ConnectionController.class).getContentPane(), "Abort & Close"));
			}
		}
	}

	// Ctrl+E and Ctrl+C on the Device Manager run the energy and setup windows' check; Esc
	// closes the dialog on top.
	@Test
	public void ctrlEAndCtrlCAskForADeviceAndEscClosesTheMessage() throws Exception {
		final GatewayManager manager = TestRig.start().bodyPanel;
		final DevicePanel usb = TestRig.openUsbTab();
		TestRig.onEdt(() -> {
			usb.deviceTable.clearSelection();
			return null;
		});
		TestRig.focus(manager.frame);
		TestRig.press(KeyEvent.VK_CONTROL, KeyEvent.VK_E);
		TestRig.waitFor("the message", 5000, () -> TestRig.findWindow(MessageDialog.class) != null);
		final MessageDialog message = TestRig.findWindow(MessageDialog.class);
		assertEquals("No Device Selected Error", message.getTitle());
		TestRig.focus(message);
		TestRig.press(KeyEvent.VK_ESCAPE);
		TestRig.waitFor("Esc to close the message", 5000, () -> !message.isShowing());
		assertTrue(manager.frame.isShowing());
		TestRig.focus(manager.frame);
		TestRig.press(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
		TestRig.waitFor("the setup's message", 5000, () -> TestRig.findWindow(MessageDialog.class) != null);
		assertEquals("No Device Selected Error", TestRig.findWindow(MessageDialog.class).getTitle());
		TestRig.onEdt(() -> {
			TestRig.findWindow(MessageDialog.class).setVisible(false);
			return null;
		});
	}

	// Ctrl+S on the main window asks where to save the config file (cancelled here).
	@Test
	public void ctrlSAsksWhereToSaveTheConfigFile() throws Exception {
		final Main main = TestRig.start();
		final Object folder = TestRig.field(main.bodyPanel, "lastDirectory");
		final File temp = Files.createTempDirectory("help").toFile();
		GatewayJobsTest.set(main.bodyPanel, "lastDirectory", temp.getPath() + File.separator);
		try {
			TestRig.focus(main);
			TestRig.press(KeyEvent.VK_CONTROL, KeyEvent.VK_S);
			TestRig.waitFor("the file dialog", 5000, () -> TestRig.findWindow(FileDialog.class) != null);
			assertEquals("Save Gateway Configuration File", TestRig.findWindow(FileDialog.class).getTitle());
			GatewayJobsTest.closeFileDialog(false);
		} finally {
			GatewayJobsTest.set(main.bodyPanel, "lastDirectory", folder);
			temp.delete();
		}
	}

	// The splash's website button opens the product site.
	@Test
	public void theSplashWebsiteButtonOpensTheSite() throws Exception {
		TestRig.start();
		final JButton website = (JButton) TestRig.field(TestRig.splashContent, "websiteButton");
		assertEquals(Arrays.asList("http://www.vendor.example/"), opened(() -> GatewayJobsTest.click(website)));
	}

	/** The one-entry list of the local help page, which must be shipped. */
	private static List<String> page(String name) {
		assertTrue(name + " is shipped", new File(Main.installPath + "/Help/" + name).isFile());
		return Arrays.asList("file:///" + Main.installPath + "/Help/" + name);
	}

	/** The URLs the program opens while the action runs. */
	private static List<String> opened(Action action) throws Exception {
		Class.forName("com.apple.eio.FileManager");
		// Classes that read os.name when first used must be loaded before it changes: the sockets of
		// the help server check.
		ComponentBounds.isReachable("docs.vendor.example", 80, 5000);
		final String os = System.getProperty("os.name");
		FileManager.opened.clear();
		System.setProperty("os.name", "Mac OS X");
		try {
			action.run();
			TestRig.onEdt(() -> null);
		} finally {
			System.setProperty("os.name", os);
		}
		return new ArrayList<String>(FileManager.opened);
	}

	private interface Action {
		void run() throws Exception;
	}
}
