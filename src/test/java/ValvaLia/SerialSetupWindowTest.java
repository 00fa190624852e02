package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.TextArea;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

import serialComm.SerialSetupWindow;
import standin.DeviceNetwork;

/**
 * The serial setup window that the USB tab builds as its transport (the program never shows it),
 * shown over the connected stand-in line.
 */
public class SerialSetupWindowTest {
	private SerialSetupWindow window;

	@After
	public void hide() throws Exception {
		if (window != null && window.isShowing()) {
			TestRig.onEdt(() -> {
				window.setVisible(false);
				return null;
			});
		}
	}

	@Test
	public void rawCommandWithEnterLogsTheReplyThenClearAndClose() throws Exception {
		TextArea log = show();
		String command = DeviceNetwork.frame(1, "RR05160003");
		send(command);
		TestRig.waitFor("the reply", 10000, () -> log.getText().contains("@01RR00"));
		assertEquals(DeviceNetwork.shared().answer(command) + "\n", log.getText());
		TestRig.onEdt(() -> {
			TestRig.button(window, UiConstants.clearLabel).doClick();
			return null;
		});
		assertEquals("", log.getText());
		TestRig.onEdt(() -> {
			TestRig.button(window, UiConstants.closeLabel).doClick();
			return null;
		});
		assertFalse(window.isVisible());
		assertTrue("the USB tab keeps its link", window.connected);
	}

	@Test
	public void aCommandNoDeviceAnswersLogsNoResponse() throws Exception {
		TextArea log = show();
		send(DeviceNetwork.frame(7, "RR05160003"));
		TestRig.waitFor("the answer", 10000, () -> !log.getText().isEmpty());
		assertEquals("No response\n", log.getText());
	}

	/** Shows the window the connected USB tab built (hidden until now), with an empty log. */
	private TextArea show() throws Exception {
		window = TestRig.connectUsb().serialLink.usbLink;
		assertFalse(window.isShowing());
		final TextArea log = (TextArea) TestRig.field(window, "logArea");
		TestRig.onEdt(() -> {
			window.setVisible(true);
			log.setText("");
			return null;
		});
		return log;
	}

	/** Types a command into the response field and presses Enter. */
	private void send(final String command) throws Exception {
		TestRig.focus(window);
		TestRig.onEdt(() -> {
			window.responseField.setText(command);
			window.responseField.requestFocus();
			return null;
		});
		TestRig.waitFor("focus on the response field", 5000, () -> window.responseField.isFocusOwner());
		TestRig.press(KeyEvent.VK_ENTER);
	}
}
