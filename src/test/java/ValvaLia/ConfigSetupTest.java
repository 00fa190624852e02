package ValvaLia;

import static org.junit.Assert.assertEquals;

import javax.swing.JMenuItem;

import org.junit.Test;

import standin.DeviceNetwork;

public class ConfigSetupTest {

	@Test
	public void explore() throws Exception {
		DeviceNetwork.shared().device(1).setWord(0xBE, 3);
		final DevicePanel usb = TestRig.connectUsb();
		long t0 = System.currentTimeMillis();
		TestRig.onEdt(() -> {
			usb.deviceTable.setRowSelectionInterval(0, 0);
			((JMenuItem) usb.menu.getComponent(0)).doClick();
			return null;
		});
		for (int i = 0; i < 30; i++) {
			Thread.sleep(300);
			System.out.println((System.currentTimeMillis() - t0) + " quick: " + usb.quickSetupPanel.messageLabel.getText() + " code=" + usb.quickSetupPanel.codeCombo.getSelectedIndex());
		}
		TestRig.onEdt(() -> { usb.configDialog.tabbedPane.setSelectedIndex(1); return null; });
		for (int i = 0; i < 15; i++) {
			Thread.sleep(300);
			System.out.println((System.currentTimeMillis() - t0) + " basic: " + usb.basicConfigPanel.messageLabel.getText());
		}
		TestRig.onEdt(() -> { usb.configDialog.tabbedPane.setSelectedIndex(2); return null; });
		for (int i = 0; i < 15; i++) {
			Thread.sleep(300);
			System.out.println((System.currentTimeMillis() - t0) + " adv: " + usb.advancedConfigPanel.messageLabel.getText());
		}
		for (java.awt.Window w : java.awt.Window.getWindows()) if (w.isShowing()) System.out.println("window " + w.getClass().getSimpleName());
	}
}
