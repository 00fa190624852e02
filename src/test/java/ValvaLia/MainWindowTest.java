package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicComboPopup;

import org.junit.Test;

/**
 * The start and the main window (Gateway Manager) as Main builds them, in the Basic edition.
 */
public class MainWindowTest {

	@Test
	public void startShowsTheSplashThenTheBasicMainWindow() throws Exception {
		Main main = TestRig.start();
		assertEquals(new File("install").getAbsolutePath() + File.separator, Main.installPath);
		assertTrue("splash holds the about panel", TestRig.splashContent instanceof AboutPanel);
		assertTrue("splash shows for 3 s", TestRig.shownAt - TestRig.startedAt >= 2900);
		assertTrue(main.getTitle().contains("Basic"));
		assertEquals(1, Main.editionLevel);
		assertEquals("Press F1 for Context-Sensitive Help", ((JLabel) TestRig.field(main.bodyPanel, "helpLabel")).getText());
		// Only OPEN and Exit work in the Basic edition; USB is preselected.
		assertTrue(main.bodyPanel.openButton.isEnabled());
		assertFalse(main.bodyPanel.addButton.isEnabled());
		assertFalse(((JButton) TestRig.field(main.bodyPanel, "loadButton")).isEnabled());
		assertEquals(1, main.bodyPanel.gatewayCombo.getSelectedIndex());
		assertEquals(main.bodyPanel.getSize(), main.getContentPane().getSize());
	}

	@Test
	public void gatewayPopupIsAsWideAsTheLongestEntry() throws Exception {
		final GatewayManager manager = TestRig.start().bodyPanel;
		final String longName = "A gateway with a rather long description for the list";
		int popupWidth = TestRig.onEdt(() -> {
			GatewaySettings gateway = new GatewaySettings();
			gateway.ipAddress = longName;
			gateway.gatewayName = "192.0.2.1:9080";
			manager.gateways[0] = gateway;
			manager.gatewayCount = 1;
			manager.refreshGatewayList();
			manager.gatewayCombo.showPopup();
			BasicComboPopup popup = (BasicComboPopup) manager.gatewayCombo.getUI().getAccessibleChild(manager.gatewayCombo, 0);
			int width = popup.getWidth();
			manager.gatewayCombo.hidePopup();
			manager.gateways[0] = null;
			manager.gatewayCount = 0;
			manager.refreshGatewayList();
			return width;
		});
		int comboWidth = manager.gatewayCombo.getWidth();
		assertTrue("popup " + popupWidth + " wider than combo " + comboWidth, popupWidth > comboWidth);
		int textWidth = manager.gatewayCombo.getFontMetrics(manager.gatewayCombo.getFont()).stringWidth(longName);
		assertTrue("popup " + popupWidth + " fits " + textWidth, popupWidth >= textWidth);
	}

	@Test
	public void zoomButtonsAndF11F12ResizeTheMainWindow() throws Exception {
		final Main main = TestRig.start();
		final int start = UiConstants.scale;
		final Dimension before = main.bodyPanel.getSize();
		TestRig.onEdt(() -> {
			((JButton) TestRig.field(main.bodyPanel, "zoomInButton")).doClick();
			return null;
		});
		assertEquals(start + 5 * UiConstants.dpiScale / 100, UiConstants.scale);
		TestRig.waitFor("the larger window", 5000, () -> main.bodyPanel.getWidth() == UiConstants.scale * 400 / 100);
		assertTrue(main.bodyPanel.getWidth() > before.width);
		TestRig.focus(main);
		TestRig.press(KeyEvent.VK_F11);
		assertEquals(start, UiConstants.scale);
		TestRig.waitFor("the first size", 5000, () -> main.bodyPanel.getSize().equals(before));
		TestRig.press(KeyEvent.VK_F12);
		assertEquals(start + 5 * UiConstants.dpiScale / 100, UiConstants.scale);
		TestRig.onEdt(() -> {
			((JButton) TestRig.field(main.bodyPanel, "zoomOutButton")).doClick();
			return null;
		});
		assertEquals(start, UiConstants.scale);
	}

	@Test
	public void zoomStopsAtTwiceTheDpiScale() throws Exception {
		final GatewayManager manager = TestRig.start().bodyPanel;
		final int start = UiConstants.scale;
		TestRig.onEdt(() -> {
			for (int i = 0; i < 40; i++) {
				manager.zoomIn();
			}
			return null;
		});
		assertEquals(200 * UiConstants.dpiScale / 100, UiConstants.scale);
		TestRig.onEdt(() -> {
			for (int i = 0; i < 40; i++) {
				manager.zoomOut();
			}
			return null;
		});
		assertEquals(50 * UiConstants.dpiScale / 100, UiConstants.scale);
		TestRig.onEdt(() -> {
			UiConstants.scale = start;
			manager.relayout();
			return null;
		});
	}

	@Test
	public void exitAsksFirstAndExitsOnlyWhenConfirmed() throws Exception {
		final Main main = TestRig.start();
		final JButton exit = (JButton) TestRig.field(main.bodyPanel, "exitButton");
		final int[] status = { -1 };
		javax.swing.SwingUtilities.invokeLater(() -> exit.doClick());
		TestRig.waitFor("the exit question", 5000, () -> TestRig.findWindow(ExitConfirmDialog.class) != null);
		final ExitConfirmDialog cancelled = TestRig.findWindow(ExitConfirmDialog.class);
		TestRig.onEdt(() -> {
			cancelled.cancelButton.doClick();
			return null;
		});
		TestRig.waitFor("the question to close", 5000, () -> !cancelled.isShowing());
		assertTrue(main.isShowing());

		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit caught by the test");
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			javax.swing.SwingUtilities.invokeLater(() -> exit.doClick());
			TestRig.waitFor("the exit question", 5000, () -> TestRig.findWindow(ExitConfirmDialog.class) != null);
			final ExitConfirmDialog confirmed = TestRig.findWindow(ExitConfirmDialog.class);
			javax.swing.SwingUtilities.invokeLater(() -> confirmed.exitButton.doClick());
			TestRig.waitFor("System.exit", 5000, () -> status[0] != -1);
		} finally {
			System.setSecurityManager(previous);
		}
		assertEquals(0, status[0]);
		assertFalse("the main window hides before the exit", main.isVisible());
		// Showing the main window again re-shows the dialog it held, which is closed here.
		javax.swing.SwingUtilities.invokeLater(() -> main.setVisible(true));
		TestRig.waitFor("the main window", 5000, () -> main.isVisible());
		TestRig.onEdt(() -> {
			for (ExitConfirmDialog open; (open = TestRig.findWindow(ExitConfirmDialog.class)) != null;) {
				open.dispose();
			}
			return null;
		});
	}

	@Test
	public void closingTheMainWindowHidesItOnlyWhileTheDeviceManagerShows() throws Exception {
		final Main main = TestRig.start();
		TestRig.onEdt(() -> {
			main.bodyPanel.frame.setVisible(false);
			main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertTrue("stays while it is the only window", main.isShowing());
		DevicePanel usb = TestRig.openUsbTab();
		assertTrue(main.bodyPanel.frame.isShowing());
		TestRig.onEdt(() -> {
			main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertFalse(main.isVisible());
		// The gateway icon of the device tab brings it back.
		final JLabel gatewayLabel = (JLabel) TestRig.field(usb, "gatewayLabel");
		TestRig.onEdt(() -> {
			gatewayLabel.dispatchEvent(new java.awt.event.MouseEvent(gatewayLabel, java.awt.event.MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 1, 1, 1, false));
			return null;
		});
		assertTrue(main.isVisible());
	}
}
