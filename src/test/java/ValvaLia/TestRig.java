package ValvaLia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Starts the program once per test JVM as the README's start command does, with the stand-ins of
 * stubs/: the USB port COM3 leads to the stand-in devices 01 and 02.
 */
final class TestRig {
	private static Main main;
	/** When Main.main was called and when its window first showed. */
	static long startedAt, shownAt;
	/** The splash dialog's content while it showed. */
	static Component splashContent;

	static synchronized Main start() throws Exception {
		if (main != null) {
			if (!main.isShowing()) {
				onEdt(() -> {
					main.setVisible(true);
					return null;
				});
				waitFor("the main window", 5000, () -> main.isShowing());
			}
			return main;
		}
		System.setProperty("my.app.files.dir", new File("install").getAbsolutePath() + File.separator);
		System.setProperty("winregistry.usbPort", "COM3");
		startedAt = System.currentTimeMillis();
		Main.main(new String[0]);
		waitFor("the splash", 20000, () -> findSplash() != null || findMain() != null);
		JDialog splash = findSplash();
		if (splash != null) {
			splashContent = splash.getContentPane().getComponent(0);
		}
		waitFor("the main window", 20000, () -> findMain() != null);
		shownAt = System.currentTimeMillis();
		main = findMain();
		waitFor("the splash to close", 10000, () -> !main.waitDialog.isVisible());
		return main;
	}

	private static Main findMain() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof Main && frame.isShowing()) {
				return (Main) frame;
			}
		}
		return null;
	}

	private static JDialog findSplash() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing() && window.getOwner() instanceof Main) {
				return (JDialog) window;
			}
		}
		return null;
	}

	/**
	 * Moves the pointer onto the window: with no window manager under Xvfb, the window under the
	 * pointer takes the keyboard focus.
	 */
	static void focus(final Window window) throws Exception {
		Point at = onEdt(() -> window.getLocationOnScreen());
		new Robot().mouseMove(at.x + window.getWidth() / 2, at.y + window.getHeight() / 2);
		onEdt(() -> {
			window.toFront();
			window.requestFocus();
			return null;
		});
		waitFor("focus on " + window.getName(), 5000, () -> window.isFocused());
	}

	/** Presses and releases a key on the focused window, as the keyboard does. */
	static void press(int... keys) throws Exception {
		Robot robot = new Robot();
		for (int key : keys) {
			robot.keyPress(key);
		}
		for (int i = keys.length - 1; i >= 0; i--) {
			robot.keyRelease(keys[i]);
		}
		robot.waitForIdle();
		onEdt(() -> null);
	}

	/** Selects "USB Virtual COM Port" and presses OPEN, as a user does; returns the USB tab. */
	static DevicePanel openUsbTab() throws Exception {
		final GatewayManager manager = start().bodyPanel;
		onEdt(() -> {
			manager.gatewayCombo.setSelectedIndex(1);
			manager.openButton.doClick();
			return null;
		});
		waitFor("the USB tab", 10000, () -> manager.usbPanel != null && manager.usbPanel.serialLink.usbLink != null);
		return manager.usbPanel;
	}

	/** Opens the USB tab and presses CONNECT until the link is up and the first device is listed. */
	static DevicePanel connectUsb() throws Exception {
		final DevicePanel panel = openUsbTab();
		if (!panel.serialLink.connected) {
			final JButton connect = (JButton) field(panel, "connectButton");
			onEdt(() -> {
				connect.doClick();
				return null;
			});
		}
		// Opening the tab shows a placeholder FF in row 0; connecting replaces it with the device.
		waitFor("the USB device to be listed", 15000, () -> panel.serialLink.connected && panel.deviceIcons[0] != null
				&& !"FF".equals(panel.deviceIcons[0].getCaption()));
		return panel;
	}

	static <T> T onEdt(final Callable<T> task) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	/** Reads a field the program keeps private, e.g. a window's button. */
	static Object field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** The first button with the given text inside the container, or null. */
	static AbstractButton button(Container container, String text) {
		for (Component child : container.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton found = button((Container) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first showing window of the given type, or null. */
	static <T extends Window> T findWindow(Class<T> type) {
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing()) {
				return type.cast(window);
			}
		}
		return null;
	}
}
