package ValvaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.GregorianCalendar;

import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.data.category.CategoryDataset;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.DeviceNetwork;
import standin.MemoryImage;

/**
 * The Energy Data window of device 01, opened from the connected USB tab's device menu, against
 * the energy records of the memory image energy-image.txt (device date 2024-05-15, 14:35).
 */
public class EnergyMeterFrameTest {
	private EnergyMeterFrame frame;

	@Before
	public void loadTheRecordsAndSetTheDeviceClock() throws Exception {
		loadImage(false);
		assertEquals(DeviceNetwork.frame(1, "WR00"),
				DeviceNetwork.shared().answer(DeviceNetwork.frame(1, "WR0512000E00230000000007E80005000F0003")));
	}

	@After
	public void closeAndBlankTheRecords() throws Exception {
		if (frame != null) {
			TestRig.waitFor("the chart to load", 30000, () -> !frame.chartPanel.loading);
			TestRig.onEdt(() -> {
				frame.dispose();
				return null;
			});
		}
		loadImage(true);
		DeviceNetwork.shared().answer(DeviceNetwork.frame(1, "Wb0407FF"));
	}

	@Test
	public void energyDataShowsTheMeterTheEnergyBetweenTwoDatesAndAYearByMonth() throws Exception {
		openEnergyData();
		// Live total 1613875 Wh, on-time 60000 minutes.
		assertEquals("1613.875 kWh", frame.energyField.getText());
		assertEquals("1000 hrs", frame.onTimeField.getText());
		assertEquals("1614 W", frame.powerField.getText());
		// The window proposes this year, which starts after the device's date: nothing used yet.
		assertEquals("0.0 kWh", frame.energyUsedField.getText());
		TestRig.onEdt(() -> {
			frame.startDateChooser.setDate(new GregorianCalendar(2024, 2, 1).getTime());
			frame.endDateChooser.setDate(new GregorianCalendar(2024, 2, 31).getTime());
			return null;
		});
		// Total at the end of 2024-03-31 less the total at the end of 2024-02-29.
		assertEquals("41.43 kWh", frame.energyUsedField.getText());
		// The range counts from the end of the day before its start. When that is the device's
		// date, it counts from the end of the month before, as May does in the chart.
		TestRig.onEdt(() -> {
			frame.startDateChooser.setDate(new GregorianCalendar(2024, 4, 16).getTime());
			frame.endDateChooser.setDate(new GregorianCalendar(2024, 4, 16).getTime());
			return null;
		});
		assertEquals("19.395 kWh", frame.energyUsedField.getText());
		EnergyChartPanel chart = frame.chartPanel;
		assertEquals("Annual Energy (kWh)", title(chart));
		assertEquals(481.6, value(chart, "2023"), 1e-9);

		clickBar(chart, "2024", 1);
		assertEquals("2024-Monthly Energy (kWh)", title(chart));
		assertEquals(41.43, value(chart, "3"), 1e-9);
		// May runs to the device's date, where the live total ends it; June has not begun.
		assertEquals(19.395, value(chart, "5"), 1e-9);
		assertEquals(0, value(chart, "6"), 0);
		assertTrue(chart.upButton.isEnabled());
		assertFalse(chart.downButton.isEnabled());
		assertTrue(chart.nextButton.isEnabled());
		assertEquals("Data Retrieved successfully", chart.statusLabel.getText());
	}

	@Test
	public void nextOnDecember31AtTheHourlyLevelGoesToJanuary1() throws Exception {
		openEnergyData();
		final EnergyChartPanel chart = frame.chartPanel;
		clickBar(chart, "2023", 1);
		clickBar(chart, "12", 2);
		clickBar(chart, "31-", 3);
		assertEquals("2023/12/31(Su)-Hourly Energy (Wh)", title(chart));
		TestRig.onEdt(() -> {
			chart.nextButton.doClick();
			return null;
		});
		waitForChart(chart, 3);
		assertEquals("2024/1/1(Mo)-Hourly Energy (Wh)", title(chart));
	}

	/** Selects device 01 in the USB tab and picks "Energy Data" from its menu. */
	private void openEnergyData() throws Exception {
		final DevicePanel panel = TestRig.connectUsb();
		TestRig.onEdt(() -> {
			panel.deviceTable.setRowSelectionInterval(0, 0);
			for (Component item : panel.menu.getComponents()) {
				if (item instanceof StyledMenuItem && "Energy Data".equals(((StyledMenuItem) item).getText())) {
					((StyledMenuItem) item).doClick();
				}
			}
			return null;
		});
		frame = panel.consumptionDialog;
		assertTrue(frame.isShowing());
		assertEquals("Electricity Consumption for ID=01", frame.getTitle());
	}

	/** Clicks the bar whose category starts with key, as the mouse does, and waits for the level. */
	private static void clickBar(final EnergyChartPanel chart, final String key, int level) throws Exception {
		final Rectangle[] bar = new Rectangle[1];
		TestRig.waitFor("the bar " + key, 10000, () -> {
			try {
				bar[0] = TestRig.onEdt(() -> {
					CategoryDataset shown = chart.chartPanel.getChart().getCategoryPlot().getDataset();
					for (Object item : chart.chartPanel.getChartRenderingInfo().getEntityCollection().getEntities()) {
						if (item instanceof CategoryItemEntity && ((CategoryItemEntity) item).getDataset() == shown
								&& ((CategoryItemEntity) item).getColumnKey().toString().startsWith(key)) {
							return ((CategoryItemEntity) item).getArea().getBounds();
						}
					}
					return null;
				});
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			return bar[0] != null;
		});
		TestRig.onEdt(() -> {
			chart.chartPanel.dispatchEvent(new MouseEvent(chart.chartPanel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					0, (int) bar[0].getCenterX(), (int) bar[0].getCenterY(), 1, false, MouseEvent.BUTTON1));
			return null;
		});
		waitForChart(chart, level);
	}

	private static void waitForChart(EnergyChartPanel chart, int level) throws Exception {
		TestRig.waitFor("the chart of level " + level, 30000, () -> chart.level == level && !chart.loading);
		TestRig.onEdt(() -> null);
	}

	private static String title(EnergyChartPanel chart) {
		return chart.chartPanel.getChart().getTitle().getText();
	}

	private static double value(EnergyChartPanel chart, String column) {
		CategoryDataset shown = chart.chartPanel.getChart().getCategoryPlot().getDataset();
		return shown.getValue(shown.getRowKey(0), column).doubleValue();
	}

	/** Loads energy-image.txt into the stand-in devices, or zeros where it has values when blank. */
	private static void loadImage(boolean blank) throws Exception {
		StringBuilder image = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(EnergyMeterFrameTest.class.getResourceAsStream("energy-image.txt")))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] fields = line.split(" ");
				for (int i = 3; blank && i < fields.length; i++) {
					fields[i] = "0";
				}
				image.append(String.join(" ", fields)).append('\n');
			}
		}
		MemoryImage.load(DeviceNetwork.shared(), new StringReader(image.toString()));
	}
}
