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
	public void wordBlockAndStringRegisterReadBackOverUsb() throws Exception {
		DeviceLink link = TestRig.connectUsb().serialLink;
		assertTrue(link.usbMode);
		assertEquals("WXI*", link.sendCommand("WXI01F002" + DeviceLink.toHex4(1234) + DeviceLink.toHex4(65535), 1));
		assertEquals("RXI04D2FFFF*", link.sendCommand("RXI01F002", 1));
		assertEquals(1234, DeviceNetwork.shared().device(1).getWord(0x1F0));
		assertEquals("WX$*", link.sendCommand("WX$0003Lat 49.2", 1));
		assertEquals("RX$Lat 49.2*", link.sendCommand("RX$0003", 1));
	}

	@Test
	public void wordBlockAndStringRegisterReadBackOverTcp() throws Exception {
		DeviceLink link = logIn(gateway.getPort());
		try {
			assertTrue(link.connected);
			assertEquals("WXI*", link.sendCommand("WXI002001" + DeviceLink.toHex4(300), 0x1A));
			assertEquals("RXI012C*", link.sendCommand("RXI002001", 0x1A));
			assertEquals("WX$*", link.sendCommand("WX$0001Hallway", 0x1A));
			assertEquals("Hallway", link.readSetting("1A"));
			// The other device keeps its own memory.
			assertEquals("RXI0000*", link.sendCommand("RXI002001", 0x1B));
		} finally {
			link.disconnect();
		}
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

	@Test
	public void aDeviceThatDoesNotAnswerGivesAnEmptyReply() throws Exception {
		DeviceLink link = logIn(gateway.getPort());
		try {
			assertEquals("", link.sendCommand("RXI002001", 0x44));
			assertFalse(link.readFlags("44", new DeviceStatus()));
		} finally {
			link.disconnect();
		}
	}

	@Test
	public void signedWordsTurnNegativeFrom8000() {
		assertEquals(32767, DeviceLink.parseSigned16("7FFF"));
		assertEquals(-32768, DeviceLink.parseSigned16("8000"));
		assertEquals(-1, DeviceLink.parseSigned16("FFFF"));
	}
}
