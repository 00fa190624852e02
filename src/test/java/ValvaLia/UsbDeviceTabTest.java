package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.Test;

import standin.DeviceNetwork;

/**
 * The Device Manager's USB/Serial tab, opened from the main window, against stand-in device 01.
 */
public class UsbDeviceTabTest {

	/** Sends a command to stand-in device 01 as another program on the line would. */
	private static void toDevice(String body) {
		DeviceNetwork.shared().answer(DeviceNetwork.frame(1, body));
	}

	private static void mouse(final Component target, final int id, final int x, final int y, final int modifiers)
			throws Exception {
		TestRig.onEdt(() -> {
			Point screen = target.getLocationOnScreen();
			int button = id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1;
			target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), modifiers, x, y,
					screen.x + x, screen.y + y, 1, false, button));
			return null;
		});
	}

	private static void click(final JButton button) throws Exception {
		TestRig.onEdt(() -> {
			button.doClick();
			return null;
		});
	}

	private static void disconnect(final DevicePanel panel) throws Exception {
		if (panel.serialLink.connected) {
			click((JButton) TestRig.field(panel, "connectButton"));
			TestRig.waitFor("the link to close", 10000, () -> !panel.serialLink.connected && !panel.monitorThread.isAlive());
		}
	}

	@Test
	public void openShowsTheUsbTabWithTheStandInPort() throws Exception {
		final DevicePanel panel = TestRig.openUsbTab();
		final GatewayManager manager = TestRig.start().bodyPanel;
		assertTrue(manager.frame.isShowing());
		assertEquals("USB/Serial", manager.tabs.getTitleAt(manager.tabs.indexOfComponent(panel.getSplitPane())));
		final JTextField port = (JTextField) TestRig.field(panel, "addressField");
		TestRig.waitFor("the port name", 5000, () -> port.getText().startsWith("COM3"));
	}

	@Test
	public void connectListsThePolledDeviceAndShowsItsState() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		assertEquals("Disconnect", ((JButton) TestRig.field(panel, "connectButton")).getText());
		assertEquals("01", panel.deviceTable.getModel().getValueAt(0, 1));
		final IconButton icon = panel.deviceIcons[0];
		assertSame(panel.canvas, icon.getParent());
		assertEquals("01", icon.getCaption());
		toDevice("Wb0411FF");
		TestRig.waitFor("the lit icon", 5000, () -> icon.getIcon() == icon.selectedIcon);
		// With no vacancy time set, occupancy lasts until the light goes off.
		toDevice("WVD00110000");
		toDevice("Wb0003FF");
		TestRig.waitFor("the occupied mark", 5000, () -> panel.occupiedLabels[0].isVisible());
		toDevice("Wb0412FF");
		TestRig.waitFor("the unlit icon", 5000, () -> icon.getIcon() == icon.normalIcon);
		TestRig.waitFor("the occupied mark to go", 5000, () -> !panel.occupiedLabels[0].isVisible());
	}

	@Test
	public void aDeviceThatStopsAnsweringIsMarked() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		toDevice("IW05");
		try {
			TestRig.waitFor("the comm error mark", 5000,
					() -> panel.deviceIcons[0].hovered && "~~~".equals(panel.deviceTable.getModel().getValueAt(0, 2)));
			assertSame(panel.deviceIcons[0].hoverIcon, panel.deviceIcons[0].getIcon());
		} finally {
			DeviceNetwork.shared().answer(DeviceNetwork.frame(5, "IW01"));
			DeviceNetwork.shared().answer(DeviceNetwork.frame(1, "CL"));
		}
	}

	@Test
	public void disconnectAndTheAutoDisconnectCountdown() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		TestRig.waitFor("the countdown", 5000, () -> panel.idleTimeout < 1800);
		assertTrue(panel.autoDisconnectField.getText().endsWith(" s"));
		// Unticking keeps the time; ticking restores the 1800 s default.
		TestRig.onEdt(() -> {
			panel.autoDisconnectBox.doClick();
			panel.autoDisconnectBox.doClick();
			return null;
		});
		assertTrue(panel.idleTimeout >= 1799);
		// A short time typed in the field ends the session when it runs out.
		TestRig.onEdt(() -> {
			panel.autoDisconnectField.setText("2 s");
			panel.autoDisconnectField.postActionEvent();
			return null;
		});
		assertEquals(2, panel.idleTimeout);
		TestRig.waitFor("the auto-disconnect", 10000, () -> !panel.serialLink.connected);
		assertEquals("CONNECT", ((JButton) TestRig.field(panel, "connectButton")).getText());
		TestRig.connectUsb();
		disconnect(panel);
		assertEquals("USB port closed", panel.statusLabel.getText());
	}

	@Test
	public void editAndDeleteAreRefusedWhileConnected() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		click(panel.editButton);
		assertTrue(panel.theme.isVisible());
		assertEquals(" Please disconnect from Gateway first ", panel.theme.tipField.getText());
		TestRig.onEdt(() -> {
			panel.theme.setVisible(false);
			return null;
		});
		click(panel.deleteButton);
		assertTrue(panel.theme.isVisible());
		TestRig.onEdt(() -> {
			panel.theme.setVisible(false);
			return null;
		});
		assertEquals("01", panel.deviceTable.getModel().getValueAt(0, 1));
		// Disconnecting clears the USB row; its ID comes from the device, never from an edit.
		disconnect(panel);
		assertEquals("", panel.deviceTable.getModel().getValueAt(0, 1));
		assertFalse(panel.deviceTable.getModel().isCellEditable(0, 1));
		assertEquals(" USB Pane is non-editable. Connect to get ID ", panel.theme.tipField.getText());
		TestRig.onEdt(() -> {
			panel.theme.setVisible(false);
			return null;
		});
	}

	@Test
	public void draggingAnIconStoresItsNewPosition() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		final IconButton icon = panel.deviceIcons[0];
		final Object x = panel.deviceTable.getModel().getValueAt(0, 4);
		Main.loaded = false;
		mouse(icon, MouseEvent.MOUSE_PRESSED, 5, 5, InputEvent.BUTTON1_MASK);
		TestRig.waitFor("the hold to start a drag", 5000, () -> ((CellDragListener) panel.deviceMouseHandler).dragging);
		mouse(icon, MouseEvent.MOUSE_DRAGGED, 45, 25, InputEvent.BUTTON1_MASK);
		mouse(icon, MouseEvent.MOUSE_RELEASED, 45, 25, InputEvent.BUTTON1_MASK);
		assertTrue(Main.loaded);
		assertNotEquals(x, panel.deviceTable.getModel().getValueAt(0, 4));
		int stored = Integer.parseInt((String) panel.deviceTable.getModel().getValueAt(0, 4));
		assertEquals((int) ((icon.getX() + panel.itemWidth / 2) / panel.scale), stored);
		Main.loaded = false;
	}

	@Test
	public void canvasPansByDragAndZoomsWithCtrlWheel() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		final double scale = panel.scale;
		TestRig.onEdt(() -> {
			panel.canvasScroll.dispatchEvent(new MouseWheelEvent(panel.canvasScroll, MouseEvent.MOUSE_WHEEL,
					System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, 50, 50, 0, false,
					MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1));
			return null;
		});
		assertEquals(scale * 1.2, panel.scale, 1e-9);
		final Point view = panel.canvasScroll.getViewport().getViewPosition();
		mouse(panel.canvas, MouseEvent.MOUSE_PRESSED, 300, 200, InputEvent.BUTTON1_MASK);
		mouse(panel.canvas, MouseEvent.MOUSE_DRAGGED, 260, 180, InputEvent.BUTTON1_MASK);
		mouse(panel.canvas, MouseEvent.MOUSE_RELEASED, 260, 180, InputEvent.BUTTON1_MASK);
		assertNotEquals(view, panel.canvasScroll.getViewport().getViewPosition());
		TestRig.onEdt(() -> {
			panel.fitToView();
			return null;
		});
	}

	@Test
	public void clickingAnIconShowsTheStatusBoxAndAClickTogglesIt() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		toDevice("WVD0017" + DeviceLink.toHex4(755));
		toDevice("WVD0012" + DeviceLink.toHex4(500));
		final IconButton icon = panel.deviceIcons[0];
		mouse(icon, MouseEvent.MOUSE_PRESSED, 5, 5, InputEvent.BUTTON1_MASK);
		mouse(icon, MouseEvent.MOUSE_RELEASED, 5, 5, InputEvent.BUTTON1_MASK);
		final StatusDialog box = panel.overlayPanel;
		TestRig.waitFor("the status box", 5000, () -> box.isShowing());
		assertEquals(755, box.device.brightness);
		assertEquals(500, box.device.scheduledBrightness);
		assertEquals(0, box.mode);
		mouse(box, MouseEvent.MOUSE_PRESSED, 10, 10, InputEvent.BUTTON1_MASK);
		assertEquals("a click shows the detailed view", 1, box.mode);
		TestRig.onEdt(() -> {
			box.setVisible(false);
			return null;
		});
	}

	@Test
	public void tabPopupZoomsTheUsbTabAndClosesIt() throws Exception {
		final DevicePanel panel = TestRig.openUsbTab();
		final GatewayManager manager = TestRig.start().bodyPanel;
		final int scale = UiConstants.scale;
		TestRig.onEdt(() -> {
			Rectangle tab = manager.tabs.getBoundsAt(manager.tabs.indexOfComponent(panel.getSplitPane()));
			manager.tabs.dispatchEvent(new MouseEvent(manager.tabs, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					InputEvent.BUTTON3_MASK, tab.x + 5, tab.y + 5, 1, true, MouseEvent.BUTTON3));
			return null;
		});
		assertTrue(manager.tabPopupMenu.isVisible());
		TestRig.onEdt(() -> {
			((JMenuItem) manager.tabPopupMenu.getComponent(1)).doClick();
			return null;
		});
		assertEquals(scale + 5 * UiConstants.dpiScale / 100, UiConstants.scale);
		assertEquals(UiConstants.scale, panel.appliedScale);
		TestRig.onEdt(() -> {
			((JMenuItem) manager.tabPopupMenu.getComponent(2)).doClick();
			return null;
		});
		assertEquals(scale, UiConstants.scale);
		final Dimension size = manager.frame.getSize();
		TestRig.onEdt(() -> {
			((JMenuItem) manager.tabPopupMenu.getComponent(0)).doClick();
			return null;
		});
		assertEquals(null, manager.usbPanel);
		assertEquals(-1, manager.tabs.indexOfComponent(panel.getSplitPane()));
		assertFalse(panel.serialLink.connected);
		// OPEN brings the Device Manager back at its size from before Close Tab.
		TestRig.openUsbTab();
		assertEquals(size, manager.frame.getSize());
	}
}
