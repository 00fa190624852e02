package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Year;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.DeviceNetwork;
import standin.GatewayServer;

/**
 * The Pro gateway jobs of the main window, started behind the edition check through
 * GatewayManager's own handlers, against a gateway stand-in on a free port.
 */
public class GatewayJobsTest {
	private static final String LAYOUT = new File("install/Layouts/USBconnectionPic.jpg").getAbsolutePath();
	private static DeviceNetwork network;
	private static GatewayServer server;

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private GatewayManager manager;
	private Object[] saved;

	@BeforeClass
	public static void startGateway() throws Exception {
		network = new DeviceNetwork(1, 2);
		server = new GatewayServer(0, network);
		server.start();
	}

	@AfterClass
	public static void stopGateway() throws Exception {
		server.close();
	}

	/** Seeds the gateway (FF) and its devices, keeps what the jobs change, and points the files at a temp folder. */
	@Before
	public void setUp() throws Exception {
		manager = TestRig.start().bodyPanel;
		gateway("MENABLE");
		int[] settings = { 192, 168, 1, 50, 255, 255, 255, 0, 192, 168, 1, 1, 8, 8, 8, 8 };
		for (int i = 0; i < settings.length; i++) {
			gateway("MW" + DeviceLink.toHex4(524 + i) + DeviceLink.toHex2(settings[i]));
		}
		gateway("MW" + DeviceLink.toHex4(634) + "61");
		gateway("MW" + DeviceLink.toHex4(566) + "02");
		gateway("WX$0001time.example");
		gateway("WX$0002/time.php");
		gateway("WXI000108" + String.join("", java.util.Collections.nCopies(8, "0000")));
		gateway("Wb0407FF");
		network.answer(DeviceNetwork.frame(1, "WX$0001Lobby"));
		network.answer(DeviceNetwork.frame(2, "WX$0001Hall"));
		saved = TestRig.onEdt(() -> new Object[] { manager.gateways.clone(), manager.gatewayCount,
				manager.gatewayPanels.clone(), manager.usbPanel, manager.currentPanel, tabs(), manager.frame.isVisible(),
				Main.loaded, Main.editionLevel, Main.installPath, UiConstants.scale, UiConstants.scaleY,
				manager.adminUser, manager.adminPassword, manager.customerName, TestRig.field(manager, "lastDirectory"),
				TestRig.field(manager, "defaultConfigFile"), enabled() });
		Main.installPath = temp.getRoot().getPath() + File.separator;
		Files.copy(new File(LAYOUT).toPath(), temp.newFolder("Layouts").toPath().resolve("USBconnectionPic.jpg"));
		set(manager, "lastDirectory", Main.installPath);
	}

	/** Closes what a test left open, stops the tabs it opened and puts the manager back as it was. */
	@After
	public void tearDown() throws Exception {
		final Object[] s = saved;
		TestRig.onEdt(() -> {
			Main.loaded = (Boolean) s[7];
			Main.editionLevel = (Integer) s[8];
			Main.installPath = (String) s[9];
			UiConstants.scale = (Integer) s[10];
			UiConstants.scaleY = (Integer) s[11];
			manager.adminUser = (String) s[12];
			manager.adminPassword = (String) s[13];
			manager.customerName = (String) s[14];
			set(manager, "lastDirectory", s[15]);
			set(manager, "defaultConfigFile", s[16]);
			JComponent[] buttons = { manager.addButton, manager.editButton, manager.manageUsersButton, manager.openButton };
			for (int i = 0; i < buttons.length; i++) {
				buttons[i].setEnabled(((boolean[]) s[17])[i]);
			}
			return null;
		});
		for (int pass = 0; pass < 3; pass++) {
			TestRig.onEdt(() -> {
				Window[] windows = Window.getWindows();
				for (int i = windows.length - 1; i >= 0; i--) {
					if (windows[i] instanceof Dialog && windows[i].isShowing()) {
						if (windows[i] instanceof FileDialog) {
							((FileDialog) windows[i]).setFile(null);
						}
						windows[i].setVisible(false);
					}
				}
				return null;
			});
		}
		java.util.List<DevicePanel> opened = new java.util.ArrayList<DevicePanel>(java.util.Arrays.asList(manager.gatewayPanels));
		opened.add(manager.usbPanel);
		for (DevicePanel panel : opened) {
			if (panel != null && panel != s[3] && !java.util.Arrays.asList((Object[]) s[2]).contains(panel)) {
				panel.stopMonitor();
				if (panel.serialLink.connected) {
					panel.serialLink.disconnect();
				}
			}
		}
		TestRig.onEdt(() -> {
			System.arraycopy(s[0], 0, manager.gateways, 0, 100);
			manager.gatewayCount = (Integer) s[1];
			System.arraycopy(s[2], 0, manager.gatewayPanels, 0, 100);
			manager.usbPanel = (DevicePanel) s[3];
			manager.tabs.removeAll();
			for (Object[] tab : (Object[][]) s[5]) {
				manager.tabs.addTab((String) tab[0], (Component) tab[1]);
			}
			manager.currentPanel = (DevicePanel) s[4];
			manager.frame.setVisible((Boolean) s[6]);
			manager.relayout();
			manager.refreshGatewayList();
			return null;
		});
	}

	// Open ALL opens a tab per gateway; CONNECT logs in, lists the devices and polls them.
	@Test
	public void openAllGatewaysListsAndPollsTheirDevices() throws Exception {
		network.answer(DeviceNetwork.frame(1, "Wb0411FF"));
		network.answer(DeviceNetwork.frame(2, "Wb0412FF"));
		putGateways(gatewayAt(server.getPort(), "North", 1, 2), gatewayAt(server.getPort(), "South", 1, 2));
		TestRig.onEdt(() -> {
			manager.gatewayCombo.setSelectedIndex(manager.gatewayCombo.getItemCount() - 1);
			manager.openButton.doClick();
			return null;
		});
		assertTrue(manager.frame.isShowing());
		assertTrue(manager.usbPanel != null);
		for (final DevicePanel panel : new DevicePanel[] { manager.gatewayPanels[0], manager.gatewayPanels[1] }) {
			assertTrue(manager.tabs.indexOfComponent(panel.getSplitPane()) >= 0);
			assertEquals("01", panel.deviceIcons[0].getCaption());
			assertEquals("02", panel.deviceIcons[1].getCaption());
			click((AbstractButton) TestRig.field(panel, "connectButton"));
		}
		for (final DevicePanel panel : new DevicePanel[] { manager.gatewayPanels[0], manager.gatewayPanels[1] }) {
			TestRig.waitFor("the names polled from the gateway", 20000,
					() -> "Lobby".equals(panel.deviceTable.getValueAt(0, 2)) && "Hall".equals(panel.deviceTable.getValueAt(1, 2)));
			assertTrue(panel.serialLink.connected);
			assertEquals("On-Line Monitoring", panel.statusLabel.getText());
			assertEquals(true, TestRig.field(panel.deviceIcons[0], "selected"));
			assertEquals(false, TestRig.field(panel.deviceIcons[1], "selected"));
		}
		assertEquals("North", manager.tabs.getTitleAt(manager.tabs.indexOfComponent(manager.gatewayPanels[0].getSplitPane())));
	}

	// Deleting a gateway stops and closes its tab; the open tabs after it move down a slot with their gateways.
	@Test
	public void deletingAGatewayMovesTheOpenTabsOfTheOthers() throws Exception {
		putGateways(gatewayAt(server.getPort(), "North"), gatewayAt(server.getPort(), "South"));
		openSlot(0);
		openSlot(1);
		final DevicePanel south = manager.gatewayPanels[1];
		final ConfirmDialog confirm = showing(() -> {
			manager.gatewayCombo.setSelectedIndex(2);
			manager.deleteGateway();
		}, ConfirmDialog.class);
		assertEquals("Delete Gateway: North (127.0.0.1:" + server.getPort() + ")?", confirm.messageLabel.getText());
		click(confirm.yesButton);
		TestRig.waitFor("the delete", 5000, () -> manager.gatewayCount == 1);
		assertEquals(-1, manager.tabs.indexOfTab("North"));
		assertSame(south, manager.gatewayPanels[0]);
		assertNull(manager.gatewayPanels[1]);
		int tabCount = manager.tabs.getTabCount();
		openSlot(0);
		assertEquals("OPEN selects the moved tab", tabCount, manager.tabs.getTabCount());
		assertSame(south, manager.currentPanel);
		assertEquals("South", manager.tabs.getTitleAt(manager.tabs.getSelectedIndex()));
	}

	// Add Gateway refuses a bad address or port, then adds the gateway under the manager's field names.
	@Test
	public void addGatewayRefusesABadAddressThenAddsTheGateway() throws Exception {
		final ConnectionController add = showing(() -> manager.addGatewayActionPerformed(null), ConnectionController.class);
		assertEquals("Add a New Gateway", add.getTitle());
		final JLabel message = (JLabel) TestRig.field(add, "messageLabel");
		fill(add, "192.168.1.300", "9080");
		click(TestRig.button(add.getContentPane(), "Add Gateway"));
		assertEquals("Invalid IP Address", message.getText());
		fill(add, "127.0.0.1", "70000");
		click(TestRig.button(add.getContentPane(), "Add Gateway"));
		assertEquals("Invalid Port No", message.getText());
		assertTrue(add.isShowing());
		fill(add, "127.0.0.1", "9081");
		TestRig.onEdt(() -> {
			add.descriptionField.setText("Office");
			add.layoutPathField.setText(LAYOUT);
			return null;
		});
		click(TestRig.button(add.getContentPane(), "Add Gateway"));
		closeFileDialog(false);
		TestRig.waitFor("the new gateway", 5000, () -> manager.gatewayCount == (Integer) saved[1] + 1);
		GatewaySettings added = manager.gateways[manager.gatewayCount - 1];
		assertEquals("127.0.0.1:9081", added.gatewayName);
		assertEquals("Office", added.ipAddress);
		assertEquals("user", added.port);
		assertEquals("pw", added.username);
		assertEquals(LAYOUT, added.description);
		assertEquals("Office (127.0.0.1:9081)", manager.gatewayCombo.getItemAt(manager.gatewayCount + 1));
	}

	// Browse fills the layout path from the file chooser; Abort adds nothing.
	@Test
	public void browsePicksTheLayoutAndAbortAddsNothing() throws Exception {
		final ConnectionController add = showing(() -> manager.addGatewayActionPerformed(null), ConnectionController.class);
		SwingUtilities.invokeLater(() -> TestRig.button(add.getContentPane(), "Browse").doClick());
		TestRig.waitFor("the file chooser", 5000, () -> chooser() != null);
		TestRig.onEdt(() -> {
			chooser().setSelectedFile(new File(LAYOUT));
			chooser().approveSelection();
			return null;
		});
		TestRig.waitFor("the layout path", 5000, () -> LAYOUT.equals(add.layoutPathField.getText()));
		click(TestRig.button(add.getContentPane(), "Abort & Close"));
		TestRig.waitFor("the dialog to close", 5000, () -> !add.isShowing());
		TestRig.onEdt(() -> null);
		assertEquals(saved[1], manager.gatewayCount);
	}

	// Connect & Config. to a port where no gateway listens shows the failure.
	@Test
	public void connectAndConfigToAGatewayThatDoesNotAnswerSaysSo() throws Exception {
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		final ConnectionController add = showing(() -> manager.addGatewayActionPerformed(null), ConnectionController.class);
		fill(add, "127.0.0.1", String.valueOf(closedPort));
		click(TestRig.button(add.getContentPane(), "Connect & Config."));
		TestRig.waitFor("the failure dialog", 15000, () -> TestRig.findWindow(MessageDialog.class) != null);
		assertEquals("Connection Failed", TestRig.findWindow(MessageDialog.class).getTitle());
		assertEquals("Connection Failed!", ((JLabel) TestRig.field(add, "messageLabel")).getText());
		assertFalse(add.configDialog.isShowing());
	}

	// Edit shows the gateway, Update & Close stores the change, Delete Gateway removes it after the question.
	@Test
	public void editShowsTheGatewayThenUpdatesAndDeletesIt() throws Exception {
		putGateways(gatewayAt(9082, "North"));
		final EditGatewayDialog edit = showing(() -> {
			manager.gatewayCombo.setSelectedIndex(2);
			manager.editGatewayActionPerformed(null);
		}, EditGatewayDialog.class);
		assertEquals("Edit Gateway", edit.getTitle());
		assertEquals("127.0.0.1", edit.ipAddressField.getText());
		assertEquals("9082", edit.portField.getText());
		assertEquals("North", edit.descriptionField.getText());
		assertEquals("user", edit.usernameField.getText());
		assertEquals(LAYOUT, edit.layoutFileField.getText());
		TestRig.onEdt(() -> {
			edit.descriptionField.setText("North wing");
			return null;
		});
		click(TestRig.button(edit.getContentPane(), "Update & Close"));
		closeFileDialog(false);
		TestRig.waitFor("the update", 5000, () -> "North wing".equals(manager.gateways[0].ipAddress));
		final EditGatewayDialog again = showing(() -> {
			manager.gatewayCombo.setSelectedIndex(2);
			manager.editGatewayActionPerformed(null);
		}, EditGatewayDialog.class);
		click(TestRig.button(again.getContentPane(), "Delete Gateway"));
		TestRig.waitFor("the question", 5000, () -> TestRig.findWindow(ConfirmDialog.class) != null);
		click(TestRig.findWindow(ConfirmDialog.class).yesButton);
		closeFileDialog(false);
		TestRig.waitFor("the delete", 5000, () -> manager.gatewayCount == 0);
		assertEquals(3, manager.gatewayCombo.getItemCount());
	}

	// Connect & Config. reads the gateway's network and clock settings and LCD; Save writes the changes.
	@Test
	public void connectAndConfigReadsTheGatewaySettingsAndSavesChanges() throws Exception {
		final ConnectionController add = showing(() -> manager.addGatewayActionPerformed(null), ConnectionController.class);
		fill(add, "127.0.0.1", String.valueOf(server.getPort()));
		final EthernetConfigDialog config = connectAndConfig(add);
		assertEquals("192.168.1.50", config.ipAddressField.getText());
		assertEquals("255.255.255.0", config.subnetMaskField.getText());
		assertEquals("192.168.1.1", config.routerIpField.getText());
		assertEquals("8.8.8.8", config.dnsServerField.getText());
		assertEquals("a", config.usernameField.getText());
		assertTrue(config.usernameYesRadio.isSelected());
		TestRig.waitFor("the LCD lines", 5000, () -> config.lcdDisplay.getText().startsWith("IP 192.168.1.50"));
		TestRig.onEdt(() -> {
			config.ipAddressField.setText("10.0.0.7");
			config.usernameField.setText("bob");
			config.usernameNoRadio.setSelected(true);
			config.timeZoneCombo.setSelectedItem("UTC+5:30");
			return null;
		});
		final TimePickerDialog picker = showing(() -> config.dstOnTimeButton.doClick(), TimePickerDialog.class);
		TestRig.onEdt(() -> {
			Calendar time = Calendar.getInstance();
			time.set(2016, 1, 1, 2, 30);
			((JSpinner) TestRig.field(picker, "timeSpinner")).setValue(time.getTime());
			((AbstractButton) TestRig.field(picker, "okButton")).doClick();
			return null;
		});
		TestRig.waitFor("the DST time", 5000, () -> "02:30".equals(config.dstOnTimeButton.getText()));
		final ConfirmDialog confirm = showing(() -> ((JButton) fieldOf(config, "saveButton")).doClick(), ConfirmDialog.class);
		click(confirm.yesButton);
		TestRig.waitFor("the save", 20000, () -> network.device(0xFF).getWord(4) == 230 && config.statusLabel.getText().endsWith("Done!"));
		assertEquals(10, register(524));
		assertEquals(7, register(527));
		assertEquals('b', register(634));
		assertEquals(0, register(637));
		assertEquals(0, register(566) & 2);
		assertEquals(530, network.device(0xFF).getWord(1));
		final JButton close = (JButton) TestRig.field(config, "closeButton");
		TestRig.onEdt(() -> {
			close.dispatchEvent(new MouseEvent(close, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
			return null;
		});
		TestRig.waitFor("Connection Closed", 5000, () -> "Connection Closed".equals(((JLabel) fieldOf(add, "messageLabel")).getText()));
		assertFalse(config.isShowing());
		assertFalse(config.gateway.connected);
	}

	// From Edit Gateway, Update Clock Now sets the gateway's clock; Esc closes the dialog.
	@Test
	public void updateClockNowSetsTheGatewayClockAndEscCloses() throws Exception {
		gateway("WR0516" + DeviceLink.toHex4(2001));
		putGateways(gatewayAt(server.getPort(), "North"));
		final EditGatewayDialog edit = showing(() -> {
			manager.gatewayCombo.setSelectedIndex(2);
			manager.editGatewayActionPerformed(null);
		}, EditGatewayDialog.class);
		final EthernetConfigDialog config = connectAndConfig(edit);
		assertEquals(2001, gatewayYear());
		// As before any Device Manager tab: with a tab, the key hook takes Esc first (HelpKeyEventDispatcher).
		TestRig.onEdt(() -> manager.currentPanel = null);
		click(TestRig.button(config.getContentPane(), "Update Clock Now"));
		assertEquals(Year.now().getValue(), gatewayYear());
		final JButton save = (JButton) TestRig.field(config, "saveButton");
		TestRig.focus(config);
		TestRig.onEdt(() -> save.requestFocusInWindow());
		TestRig.waitFor("focus on Save", 5000, () -> save.isFocusOwner());
		TestRig.press(KeyEvent.VK_ESCAPE);
		TestRig.waitFor("the dialog to close", 5000, () -> !config.isShowing());
		TestRig.waitFor("Connection Closed", 5000, () -> "Connection Closed".equals(edit.messageLabel.getText()));
		assertTrue(edit.isShowing());
	}

	// The DHCP box blanks and locks the address fields; a bad address is refused in the status line.
	@Test
	public void dhcpBoxLocksTheAddressAndBadAddressesAreRefused() throws Exception {
		final ConnectionController add = showing(() -> manager.addGatewayActionPerformed(null), ConnectionController.class);
		fill(add, "127.0.0.1", String.valueOf(server.getPort()));
		final EthernetConfigDialog config = connectAndConfig(add);
		click(config.dhcpCheckBox);
		assertEquals("0.0.0.0", config.ipAddressField.getText());
		assertFalse(config.ipAddressField.isEnabled());
		assertFalse(config.subnetMaskField.isEnabled());
		assertEquals("255.255.255.0", config.subnetMaskField.getText());
		click(config.dhcpCheckBox);
		assertTrue(config.ipAddressField.isEnabled());
		TestRig.onEdt(() -> {
			config.subnetMaskField.setText("300.255.255.0");
			config.subnetMaskField.postActionEvent();
			return null;
		});
		assertEquals(UiConstants.ipRangeError, config.statusLabel.getText());
		TestRig.onEdt(() -> {
			config.routerIpField.setText("192.168.1");
			config.routerIpField.postActionEvent();
			return null;
		});
		assertEquals(UiConstants.ipFormatError, config.statusLabel.getText());
	}

	// Save writes an encrypted file; Load reads it back and ends in the login, whose role and password set the level.
	@Test
	public void saveThenLoadRestoresTheGatewaysAndAsksForTheLogin() throws Exception {
		GatewaySettings north = gatewayAt(server.getPort(), "North", 5);
		north.entries[0].second = 200;
		north.groupNames[2] = "Stairs";
		putGateways(north);
		TestRig.onEdt(() -> {
			manager.adminUser = "boss";
			manager.adminPassword = "worker";
			manager.customerName = "visitor";
			return null;
		});
		final File file = new File(temp.getRoot(), "AlecGateways.cfg");
		final AtomicReference<Boolean> result = new AtomicReference<Boolean>();
		SwingUtilities.invokeLater(() -> result.set(manager.saveConfigFile()));
		closeFileDialog(true);
		TestRig.waitFor("the save", 5000, () -> result.get() != null);
		assertTrue(result.get());
		String text = new String(Files.readAllBytes(file.toPath()));
		assertFalse("the lines are encrypted", text.contains("North") || text.contains("127.0.0.1") || text.contains("boss"));
		TestRig.onEdt(() -> {
			manager.gateways[0] = null;
			manager.gatewayCount = 0;
			manager.adminUser = "admin";
			return null;
		});
		final LoginDialog login = showing(() -> result.set(manager.loadConfigFile(false)), LoginDialog.class);
		assertEquals(4, Main.editionLevel);
		logIn(login, 1, "wrong");
		assertEquals("Login Error", ((JLabel) TestRig.field(login, "statusLabel")).getText());
		assertEquals(4, Main.editionLevel);
		assertTrue(login.isShowing());
		logIn(login, 1, "worker");
		assertFalse(login.isShowing());
		assertEquals(2, Main.editionLevel);
		assertTrue(manager.openButton.isEnabled());
		assertFalse(manager.addButton.isEnabled());
		TestRig.waitFor("the load to return", 5000, () -> Boolean.TRUE.equals(result.get()));
		assertEquals(1, manager.gatewayCount);
		assertEquals("127.0.0.1:" + server.getPort(), manager.gateways[0].gatewayName);
		assertEquals("North", manager.gateways[0].ipAddress);
		assertEquals(LAYOUT, manager.gateways[0].description);
		assertEquals(5, manager.gateways[0].entries[0].first);
		assertEquals(200, manager.gateways[0].entries[0].second);
		assertEquals("Stairs", manager.gateways[0].groupNames[2]);
		assertEquals("boss", manager.adminUser);
		assertEquals("visitor", manager.customerName);
	}

	// A file saved with no gateways loads again: the login shows, and the list stays empty.
	@Test
	public void aFileSavedWithNoGatewaysLoadsAgain() throws Exception {
		putGateways();
		final AtomicReference<Boolean> result = new AtomicReference<Boolean>();
		SwingUtilities.invokeLater(() -> result.set(manager.saveConfigFile()));
		closeFileDialog(true);
		TestRig.waitFor("the save", 5000, () -> Boolean.TRUE.equals(result.get()));
		result.set(null);
		SwingUtilities.invokeLater(() -> result.set(manager.loadConfigFile(false)));
		TestRig.waitFor("the login or the end of the load", 10000, () -> TestRig.findWindow(LoginDialog.class) != null || result.get() != null);
		assertTrue("the login shows", TestRig.findWindow(LoginDialog.class) != null);
		click(TestRig.button(TestRig.findWindow(LoginDialog.class).getContentPane(), "Cancel"));
		TestRig.waitFor("the load to return", 5000, () -> result.get() != null);
		assertTrue(result.get());
		assertEquals(0, manager.gatewayCount);
	}

	// A file whose first line is not the signature is refused, and the gateway list stays.
	@Test
	public void aFileWithAnotherSignatureIsRefused() throws Exception {
		putGateways(gatewayAt(server.getPort(), "North"));
		final AtomicReference<Boolean> result = new AtomicReference<Boolean>();
		SwingUtilities.invokeLater(() -> result.set(manager.saveConfigFile()));
		closeFileDialog(true);
		TestRig.waitFor("the save", 5000, () -> Boolean.TRUE.equals(result.get()));
		// The admin line is encrypted with the signature's key, so it reads back as another signature.
		File file = new File(temp.getRoot(), "AlecGateways.cfg");
		java.util.List<String> lines = Files.readAllLines(file.toPath());
		Files.write(file.toPath(), lines.subList(1, lines.size()));
		result.set(null);
		SwingUtilities.invokeLater(() -> result.set(manager.loadConfigFile(false)));
		TestRig.waitFor("the load to return", 10000, () -> result.get() != null);
		assertFalse(result.get());
		assertEquals("Wrong File Type", TestRig.findWindow(MessageDialog.class).getTitle());
		assertNull(TestRig.findWindow(LoginDialog.class));
		assertEquals(1, manager.gatewayCount);
		assertEquals("North", manager.gateways[0].ipAddress);
	}

	// Manage Users shows the passwords only after the admin check, and Change stores them.
	@Test
	public void manageUsersShowsThePasswordsAfterTheAdminCheckAndChangesThem() throws Exception {
		TestRig.onEdt(() -> {
			manager.adminUser = "boss";
			Main.loaded = false;
			return null;
		});
		final PasswordChangeDialog users = showing(() -> manager.openPreferences(), PasswordChangeDialog.class);
		assertEquals("boss", users.adminPasswordField.getText());
		assertTrue(users.adminPasswordField.getEchoChar() != 0);
		click(users.showPasswordsBox);
		assertTrue(users.confirmPasswordField.isVisible());
		TestRig.onEdt(() -> {
			users.confirmPasswordField.setText("guess");
			users.confirmPasswordField.postActionEvent();
			return null;
		});
		assertTrue("a wrong admin password shows nothing", users.adminPasswordField.getEchoChar() != 0);
		TestRig.onEdt(() -> {
			users.confirmPasswordField.setText("boss");
			users.confirmPasswordField.postActionEvent();
			return null;
		});
		assertEquals(0, users.adminPasswordField.getEchoChar());
		TestRig.onEdt(() -> {
			users.adminPasswordField.setText("chief");
			users.userPasswordField.setText("worker");
			return null;
		});
		click(TestRig.button(users.getContentPane(), "Change"));
		assertFalse(users.isShowing());
		assertEquals("chief", manager.adminUser);
		assertEquals("worker", manager.adminPassword);
		assertTrue(Main.loaded);
	}

	/** A gateway entry as loadConfigFile builds it, on 127.0.0.1, with a device per id. */
	private static GatewaySettings gatewayAt(int port, String description, int... ids) {
		GatewaySettings gateway = new GatewaySettings();
		gateway.gatewayName = "127.0.0.1:" + port;
		gateway.ipAddress = description;
		gateway.port = "user";
		gateway.username = "pw";
		gateway.password = "";
		gateway.layoutFile = "";
		gateway.description = LAYOUT;
		for (int i = 0; i < ids.length; i++) {
			gateway.entries[i] = new IntTriple();
			gateway.entries[i].first = ids[i];
		}
		return gateway;
	}

	private void putGateways(final GatewaySettings... gateways) throws Exception {
		TestRig.onEdt(() -> {
			java.util.Arrays.fill(manager.gateways, null);
			java.util.Arrays.fill(manager.gatewayPanels, null);
			System.arraycopy(gateways, 0, manager.gateways, 0, gateways.length);
			manager.gatewayCount = gateways.length;
			manager.refreshGatewayList();
			return null;
		});
	}

	private void openSlot(final int slot) throws Exception {
		TestRig.onEdt(() -> {
			manager.gatewayCombo.setSelectedIndex(slot + 2);
			manager.openButton.doClick();
			return null;
		});
	}

	/** Runs a handler that shows a modal window, as its button does, and returns the window. */
	static <T extends Window> T showing(Runnable handler, Class<T> type) throws Exception {
		SwingUtilities.invokeLater(handler);
		TestRig.waitFor("the " + type.getSimpleName(), 10000, () -> TestRig.findWindow(type) != null);
		return TestRig.onEdt(() -> TestRig.findWindow(type));
	}

	static void click(final AbstractButton button) throws Exception {
		TestRig.onEdt(() -> {
			button.doClick();
			return null;
		});
	}

	/**
	 * Closes the native file dialog the job opens, keeping the name and folder it offers (save),
	 * or cancelling it. The native dialog must be running before it is hidden, or it stays open:
	 * it runs once it asks the dialog's filter about a file that appears in its folder.
	 */
	static void closeFileDialog(final boolean keep) throws Exception {
		TestRig.waitFor("the file dialog", 10000, () -> TestRig.findWindow(FileDialog.class) != null);
		final FileDialog dialog = TestRig.onEdt(() -> TestRig.findWindow(FileDialog.class));
		final FilenameFilter filter = dialog.getFilenameFilter();
		final AtomicBoolean asked = new AtomicBoolean();
		TestRig.onEdt(() -> {
			dialog.setFilenameFilter((folder, name) -> {
				asked.set(asked.get() || name.startsWith("probe"));
				return filter == null || filter.accept(folder, name);
			});
			return null;
		});
		File probe = new File(dialog.getDirectory(), "probe.cfg");
		Files.write(probe.toPath(), new byte[0]);
		try {
			TestRig.waitFor("the native dialog to run", 20000, () -> asked.get());
		} finally {
			Files.delete(probe.toPath());
		}
		TestRig.onEdt(() -> {
			if (!keep) {
				dialog.setFile(null);
			}
			dialog.setVisible(false);
			return null;
		});
		TestRig.waitFor("the native file dialog to end", 10000, () -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(thread -> thread.getName().equals("ShowDialog")));
	}

	private void fill(final ConnectionController add, final String address, final String port) throws Exception {
		TestRig.onEdt(() -> {
			add.ipAddressField.setText(address);
			add.portField.setText(port);
			add.usernameField.setText("user");
			add.passwordField.setText("pw");
			return null;
		});
	}

	/** Presses Connect & Config. and waits for the network dialog to have read the gateway. */
	private static EthernetConfigDialog connectAndConfig(Dialog from) throws Exception {
		click(TestRig.button(((javax.swing.JDialog) from).getContentPane(), "Connect & Config."));
		TestRig.waitFor("the network dialog", 15000, () -> TestRig.findWindow(EthernetConfigDialog.class) != null);
		final EthernetConfigDialog config = TestRig.onEdt(() -> TestRig.findWindow(EthernetConfigDialog.class));
		TestRig.waitFor("the settings read", 20000, () -> config.statusLabel.getText().endsWith("Done!"));
		return config;
	}

	private static void logIn(final LoginDialog login, final int role, final String password) throws Exception {
		TestRig.onEdt(() -> {
			((JComboBox<?>) TestRig.field(login, "roleComboBox")).setSelectedIndex(role);
			JPasswordField field = (JPasswordField) TestRig.field(login, "passwordField");
			field.setText(password);
			field.postActionEvent();
			return null;
		});
	}

	private static JFileChooser chooser() {
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window instanceof javax.swing.JDialog
					&& ((javax.swing.JDialog) window).getContentPane().getComponentCount() > 0
					&& ((javax.swing.JDialog) window).getContentPane().getComponent(0) instanceof JFileChooser) {
				return (JFileChooser) ((javax.swing.JDialog) window).getContentPane().getComponent(0);
			}
		}
		return null;
	}

	private static String gateway(String body) {
		return network.answer(DeviceNetwork.frame(0xFF, body));
	}

	/** A byte of the gateway's memory (MR). */
	private static int register(int address) {
		return DeviceLink.parseHex(gateway("MR" + DeviceLink.toHex4(address)).substring(5, 7));
	}

	private static int gatewayYear() {
		return DeviceLink.parseHex(gateway("RR05160001").substring(7, 11));
	}

	private Object[][] tabs() {
		Object[][] tabs = new Object[manager.tabs.getTabCount()][];
		for (int i = 0; i < tabs.length; i++) {
			tabs[i] = new Object[] { manager.tabs.getTitleAt(i), manager.tabs.getComponentAt(i) };
		}
		return tabs;
	}

	private boolean[] enabled() {
		return new boolean[] { manager.addButton.isEnabled(), manager.editButton.isEnabled(),
				manager.manageUsersButton.isEnabled(), manager.openButton.isEnabled() };
	}

	private static Object fieldOf(Object owner, String name) {
		try {
			return TestRig.field(owner, name);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void set(Object owner, String name, Object value) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}
