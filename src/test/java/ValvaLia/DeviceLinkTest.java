package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceNetwork;
import standin.GatewayServer;

/**
 * DeviceLink against the stand-in devices: over the USB serial port, as the USB tab opens it, and
 * over TCP to the stand-in gateway, as a gateway tab logs in.
 */
public class DeviceLinkTest {
	private static GatewayServer gateway;

	@BeforeClass
	public static void startGateway() throws Exception {
		gateway = new GatewayServer(0, new DeviceNetwork(0x1A, 0x1B));
		gateway.start();
	}

	@AfterClass
	public static void stopGateway() throws Exception {
		gateway.close();
	}

	/** Logs in to the stand-in gateway as DevicePollThread does for a gateway tab. */
	private static DeviceLink logIn(int port) {
		DeviceLink link = new DeviceLink(new JFrame());
		link.settings.setServerAddress("127.0.0.1:" + port);
		link.settings.setUserName("samples");
		link.settings.setPassword("secret");
		link.settings.setId("FF");
		link.checkConnection();
		return link;
	}

	@Test
	public void framedCommandsAreAnsweredAndUnwrappedOverUsb() throws Exception {
		DeviceLink link = TestRig.connectUsb().serialLink;
		assertTrue(link.usbMode);
		assertEquals("WXI*", link.sendCommand("WXI01F002" + DeviceLink.toHex4(1234) + DeviceLink.toHex4(65535), 1));
		assertEquals("RXI04D2FFFF*", link.sendCommand("RXI01F002", 1));
	}

	@Test
	public void batchIsAnsweredInOrderAndAMissingDeviceGivesEmpty() throws Exception {
		gateway.getNetwork().device(0x1B).setWord(0x30, 7);
		DeviceLink link = logIn(gateway.getPort());
		try {
			String[] commands = { link.buildCommand("RXI003001", 0x1A), link.buildCommand("RXI003001", 0x1B),
					link.buildCommand("RXI003001", 0x33) };
			String[] responses = new String[3];
			assertTrue(link.sendBatch(commands, responses, 0, 2));
			assertEquals("RXI0000*", link.stripWrapper(responses[0]));
			assertEquals("RXI0007*", link.stripWrapper(responses[1]));
			assertEquals("", responses[2]);
		} finally {
			link.disconnect();
		}
	}

	@Test
	public void loginAndQuit() throws Exception {
		DeviceLink link = logIn(gateway.getPort());
		assertTrue(link.connected);
		assertTrue(link.loggedIn);
		// The bare IR* request gives the id of the lowest device.
		assertEquals("IR1A*", link.requestAccessLevel());
		link.disconnect();
		assertFalse(link.connected);
		assertEquals("Network connection closed", link.statusMessage);
		// The gateway ended that session and takes the next one.
		DeviceLink again = logIn(gateway.getPort());
		assertTrue(again.connected);
		again.disconnect();
	}

	@Test
	public void noGatewayMeansNoLogin() throws Exception {
		GatewayServer closed = new GatewayServer(0);
		int port = closed.getPort();
		closed.close();
		DeviceLink link = logIn(port);
		assertFalse(link.connected);
		assertEquals("Connection Failed!", link.statusMessage);
	}
}
