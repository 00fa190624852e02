/*
 * Swing panel showing the controller's energy history as a bar chart that drills down from years
 * to months, days, hours and quarter hours. Clicking a bar records the chosen year, month, day or
 * hour and calls navigate. navigate starts a DataLoaderThread, which calls back into
 * yearlyDataset, dailyDataset or hourlyDataset and queues the resulting chart to the event thread.
 * Yearly, monthly and daily energy stays cached in yearData across navigations. setStatus and
 * setErrorStatus post through invokeLater, so worker threads can use them. Levels 3 and 4 rely on
 * referenceDate, selectedCalendar and weekdayIndex having been set by an earlier click and hourly
 * load.
 */
package ValvaLia;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.RectangleInsets;


public final class EnergyChartPanel extends JPanel implements ChartMouseListener {


	// Drill-down level: 0 = years, 1 = months, 2 = days, 3 = hours, 4 = quarter hours
	public
	int level = 0;
	/**
	 * Selected year, month (1-based), day and hour of the drill-down; each is -1 until a bar at
	 * the level above is clicked.
	 */
	public
	int year = -1;
	public
	int month = -1;
	public
	int day = -1;
	public
	int hour = -1;
	/**
	 * Weekday of the selected day, 0 = Sunday; set by hourlyDataset and read by createChart for
	 * the level 3 and 4 titles.
	 */
	private int weekdayIndex = -1;

	ChartPanel chartPanel;
	JButton upButton, downButton, nextButton, previousButton;
	EnergyMeterFrame owner;
	DeviceLink gateway;
	JLabel statusLabel;
	int deviceId;

	/**
	 * Set by navigate and by the loader thread while a load runs; navigate returns early while it
	 * is true.
	 */
	boolean loading = false;
	/**
	 * The controller's own date, read lazily on the first chart click; day range checks and hourly
	 * trimming compare against it.
	 */
	private SimpleDate referenceDate;
	/**
	 * startCalendar holds referenceDate at midnight; selectedCalendar holds the clicked day at
	 * midnight and supplies the day of year for hourly reads.
	 */
	Calendar startCalendar = Calendar.getInstance();
	Calendar selectedCalendar = Calendar.getInstance();
	/**
	 * Twenty year slots indexed by (year - 1) % 20, each holding a yearly total plus lazily filled
	 * month and day data.
	 */
	YearData[] yearData;
	private int[] yearTotals;
	/**
	 * First year with data as returned by readEnergyValues; a negative value means the controller
	 * reported none.
	 */
	int firstYear;
	EnergyDataReader fetcher;
	/**
	 * Dataset most recently produced by the loader thread, consumed by ChartUpdater.
	 */
	CategoryDataset dataset;
	/**
	 * Days per month with index 0 = January; daysInMonth adjusts February for years divisible by
	 * 4.
	 */
	private int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	private String[] weekdayNames = {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
	// Quarter-hour values of the selected day (24 hours * 4)
	int hourlyValues[] = new int[96];

	/**
	 * One listener serves the up, previous, next and down buttons.
	 */
	private ActionListener listener = new DateNavigationListener(this);



	public EnergyChartPanel(EnergyMeterFrame _owner, DeviceLink _gateWay, int _id) {
		

		owner = _owner;
		gateway = _gateWay;
		deviceId = _id;


		// Top row holds Up, Previous, the status label, Next and Down in grid columns 1 to 5; the
		// label takes 0.6 of the spare width and each button 0.2.
		setLayout(new GridBagLayout());
		GridBagConstraints gbConstraints = new GridBagConstraints();
		gbConstraints.weightx = .2;

		upButton = new JButton("Up");
		upButton.addActionListener(listener);
		gbConstraints.gridx = 1;
		gbConstraints.gridy = 0;
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(upButton, gbConstraints);

		previousButton = new JButton("Previous");
		previousButton.setEnabled(false);
		previousButton.addActionListener(listener);
		gbConstraints.gridx = 2;
		gbConstraints.gridy = 0;
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(previousButton, gbConstraints);

		statusLabel = new JLabel("");
		statusLabel.setHorizontalAlignment(SwingConstants.CENTER);
		gbConstraints.weightx = .6;
		gbConstraints.gridx = 3;
		this.add(statusLabel, gbConstraints);

		nextButton = new JButton("Next");
		nextButton.setEnabled(false);
		nextButton.addActionListener(listener);
		gbConstraints.weightx = .2;
		gbConstraints.gridx = 4;
		gbConstraints.gridy = 0;
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;
		this.add(nextButton, gbConstraints);

		downButton = new JButton("Down");
		downButton.addActionListener(listener);
		gbConstraints.weightx = .2;
		gbConstraints.gridx = 5;
		gbConstraints.gridy = 0;
		this.add(downButton, gbConstraints);








		// The first yearly chart is built synchronously here only when the gateway is already
		// connected; otherwise an empty placeholder chart is shown with an error status.
		this.fetcher = new EnergyDataReader(_owner);
		JFreeChart chart = null;
		if (this.gateway.connected)
			chart = createChart(yearlyDataset());
		if (chart == null) {
			setErrorStatus("Please CONNECT to Gateway first...");
			chart = ChartFactory.createBarChart(
					"Yearly Energy (kWh)",
					null,
					"Energy (kWh)",
					new DefaultCategoryDataset(),
					PlotOrientation.VERTICAL,
					true,
					true,
					false
			);
		}
		// Bar clicks on this chart panel drive all drill-down.
		chartPanel = new ChartPanel(chart);
		chartPanel.setFillZoomRectangle(false);
		chartPanel.setMouseWheelEnabled(true);
		chartPanel.addChartMouseListener(this);
		gbConstraints.fill = GridBagConstraints.BOTH;
		gbConstraints.gridx = 0;
		gbConstraints.gridy = 1;
		gbConstraints.weightx = 0;
		gbConstraints.weighty = 1;
		gbConstraints.gridwidth = 10;
		gbConstraints.gridheight = 6;
		gbConstraints.anchor = GridBagConstraints.PAGE_END;
		add(chartPanel, gbConstraints);

		// Up and Down start disabled; a successful bar click enables Up.
		upButton.setEnabled(false);
		downButton.setEnabled(false);
		addComponentListener(new FontResizeListener(this, _owner));
	}


	/**
	 * Posts to the event thread so loader threads can call it; the label turns non-opaque, hiding
	 * any red error background.
	 */
	protected final void setStatus(String _msg) {
		SwingUtilities.invokeLater(new EnergyChartStatusTask(this, _msg));
	}


	protected final void setErrorStatus(String _msg) {
		SwingUtilities.invokeLater(new ErrorStatusUpdater(this, _msg));
	}


	/**
	 * Moves one level down from _index when _modifier > 0, one level up when it is < 0, and
	 * reloads the current level when it is 0, e.g. navigate(2, 1) sets level 3. Requests are
	 * dropped during a load, and also when going down from level 4 or up from level 0. The loader
	 * runs asynchronously, so this returns before any data arrives.
	 */
	public final void navigate(int _index, int _modifier) {
		if (this.loading) return;
		setStatus("Retrieving data from controller. Please wait....");
		if (!this.gateway.connected) {
			String msg = "Not Connected to Gateway. Quit...";
			setErrorStatus(msg);
			System.out.println(msg);
			return;
		}
		if (_modifier > 0) {
			if (_index >= 4) return;
			this.level = _index + 1;
		} else if (_modifier < 0) {
			if (_index <= 0) return;
			this.level = _index - 1;
		}

		// Set before the thread starts, so a second click arriving immediately is rejected.
		this.loading = true;
		DataLoaderThread loaderThread = new DataLoaderThread(this);
		loaderThread.start();

	}


	/**
	 * Builds a fresh bar chart for the current level, setting title and range label per level,
	 * then plot styling and a per-level bar gradient. Levels 3 and 4 index weekdayNames with
	 * weekdayIndex, so hourlyDataset must have run first.
	 */
	JFreeChart createChart(CategoryDataset _dataset) {
		JFreeChart chart = null;
		String title;
		String rangeLabel = "Energy (kWh)";
		title = "";
		switch (this.level) {
			case 0:
				title = "Annual Energy (kWh)";
				break;
			case 1:
				title = String.valueOf(this.year) + "-Monthly Energy (kWh)";
				break;
			case 2:
				title = String.valueOf(this.year) + "/" + this.month + "-Daily Energy (kWh)";
				break;
			case 3:
				title = String.valueOf(this.year) + "/" + this.month + "/" +
						this.day + "(" + this.weekdayNames[this.weekdayIndex] + ")" +
						"-Hourly Energy (Wh)";
				rangeLabel = "Energy (Wh)";
				break;
			case 4:
				title = String.valueOf(this.year) + "/" + this.month + "/" +
						this.day + "(" + this.weekdayNames[this.weekdayIndex] + ")" +
						"-1/4 Hourly Energy (Wh)";
				rangeLabel = "Energy (Wh)";
				break;
			default:
				break;
		}

		chart = ChartFactory.createBarChart(title, "", rangeLabel,
		                                    _dataset, PlotOrientation.VERTICAL,
		                                    true, true, false);
		CategoryPlot plot = chart.getCategoryPlot();
		plot.setBackgroundPaint(new Color(0xd2dbf0));
		plot.setDomainGridlinePaint(Color.white);
		plot.setRangeGridlinePaint(Color.white);
		plot.setAxisOffset(new RectangleInsets(5.0, 5.0, 5.0, 5.0));
		plot.setDomainCrosshairVisible(true);
		plot.setRangeCrosshairVisible(true);

		BarRenderer renderer = (BarRenderer) plot.getRenderer();
		GradientPaint gp0 = new GradientPaint(0.0f, 0.0f, new Color(0x1a5aba), 0.0f, 0.0f, new Color(0x000040));
		GradientPaint gp1 = new GradientPaint(0.0f, 0.0f, new Color(0x00dcdc), 0.0f, 0.0f, new Color(0x00ffff));
		GradientPaint gp2 = new GradientPaint(0.0f, 0.0f, new Color(0x3cc864), 0.0f, 0.0f, new Color(0x007800));
		GradientPaint gp3 = new GradientPaint(0.0f, 0.0f, new Color(0x00ffff), 0.0f, 0.0f, new Color(0x00b4ff));
		GradientPaint gp4 = new GradientPaint(0.0f, 0.0f, new Color(0xfad780), 0.0f, 0.0f, new Color(0xffa500));
		GradientPaint gp5 = new GradientPaint(0.0f, 0.0f, new Color(0xff0000), 0.0f, 0.0f, new Color(0x9b111e));

		switch (this.level) {
			case 0:
				renderer.setSeriesPaint(0, gp0);
				break;
			case 1:
				renderer.setSeriesPaint(0, gp1);
				break;
			case 2:
				renderer.setSeriesPaint(0, gp2);
				break;
			case 3:
				renderer.setSeriesPaint(0, gp3);
				break;
			case 4:
				renderer.setSeriesPaint(0, gp4);
				break;
			default:
				break;
		}

		CategoryAxis domainAxis = plot.getDomainAxis();
		// Category labels are tilted up by π/6 (30°) so labels such as 12-Mo fit.
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 6.0));
		return chart;
	}


	/**
	 * Maps a clicked bar to the next level down, based on the current level. The year or month
	 * comes from the column key, the day from the bar position and the hour from its key. A click
	 * that hits no bar makes the cast or key lookup throw; the exception is printed and the
	 * buttons stay unchanged.
	 */
	public final void chartMouseClicked(ChartMouseEvent event) {

		CategoryItemEntity ce;
		String columnKey;
		int index;
		int x, y;

		x = event.getTrigger().getX();
		y = event.getTrigger().getY();

		try {
			// The controller date is read once, on the first click, and kept for day range checks
			// and hourly trimming.
			if (this.referenceDate == null) {
				this.referenceDate = this.fetcher.readDate(this.gateway, this.deviceId);
				this.startCalendar.set(this.referenceDate.year, this.referenceDate.month - 1, this.referenceDate.day);
				this.startCalendar.set(Calendar.MILLISECOND, 0);
				this.startCalendar.set(Calendar.SECOND, 0);
				this.startCalendar.set(Calendar.MINUTE, 0);
				this.startCalendar.set(Calendar.HOUR_OF_DAY, 0);
			}
			ce = (CategoryItemEntity) this.chartPanel.getEntityForPoint(x, y);
			columnKey = String.valueOf(ce.getColumnKey());
			index = ce.getCategoryIndex();
			switch (this.level) {
				case 0:
					this.year = Integer.parseInt(columnKey);
					this.navigate(0, 1);
					break;
				case 1:
					this.month = Integer.parseInt(columnKey);
					this.navigate(1, 1);
					break;
				case 2:
					// Day column keys look like 5-Mo, so the day comes from the bar position
					// instead of parsing the key.
					this.day = ce.getCategoryIndex() + 1;
					this.selectedCalendar.set(this.year, this.month - 1, this.day);
					this.selectedCalendar.set(Calendar.MILLISECOND, 0);
					this.selectedCalendar.set(Calendar.SECOND, 0);
					this.selectedCalendar.set(Calendar.MINUTE, 0);
					this.selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
					// diff counts the days from the selected day up to the controller date, e.g.
					// reference 2024/03/10 and selection 2024/03/05 give 5. Only 0 to 365 days
					// back are accepted, so days after the controller date are refused.
					int diff = daysBetween(this.startCalendar, this.selectedCalendar);
					boolean dayInRange = false;
					if (diff >= 0 && diff <= 365) dayInRange = true;
					if (!dayInRange) {
						this.setStatus("The selected day (" + this.year + "/" + this.month + "/" + this.day +
						                       ") is outside the 1-year Hourly Data range");
						return;
					} else
						this.setStatus("");
					this.navigate(2, 1);
					break;
				case 3:
					this.hour = Integer.parseInt(columnKey);
					this.navigate(3, 1);
					break;
				// Quarter-hour bars at level 4 have no deeper level.
				default:
					break;
			}
		} catch (Exception _e) {
			System.out.println(_e);
			return;
		}
		// Reached even when navigate ignored the request, e.g. during a load.
		this.upButton.setEnabled(true);
		this.downButton.setEnabled(false);
	}


	// Whole days by which _reference lies after _date
	public static int daysBetween(Calendar _reference, Calendar _date) {
		// Integer division truncates toward zero, so a span an hour short of whole days, as across
		// a daylight-saving change, counts one day less.
		return (int) ((_reference.getTimeInMillis() - _date.getTimeInMillis()) / (1000 * 60 * 60 * 24));
	}


	public final void chartMouseMoved(ChartMouseEvent _event) {
	}


	/**
	 * yearTotals and yearData are read once and then reused. Returns null when the controller
	 * reports no valid data (firstYear < 0); yearTotals is then read again on the next call.
	 */
	final CategoryDataset yearlyDataset() {
		// Chart values are each year's energy divided by 1000 for kWh, under one series named
		// Year.
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();

		if (this.yearTotals == null) {
			this.yearTotals = new int[20];
			// readEnergyValues fills the 20 slots and returns the first year; each non-zero slot
			// value is then used as a calendar year.
			this.firstYear = this.fetcher.readEnergyValues(this.yearTotals, this.gateway, this.deviceId);
			if (this.firstYear < 0) {
				setErrorStatus("No valid data in controller");
				this.yearTotals = null;
				return null;
			}
		}

		if (this.yearData == null) {
			SimpleDate fmDate;
			SimpleDate toDate;
			this.yearData = new YearData[20];
			for (int year = 0; year < 20; year++) {
				this.yearData[year] = new YearData(this);
				if (this.yearTotals[year] == 0) {
					this.yearData[year].count = 0;
				} else {
					// Each year spans from the previous December 31 to its own December 31, except
					// the first year, which starts on its January 1.
					if (this.yearTotals[year] == this.firstYear) {
						fmDate = new SimpleDate(this.firstYear, 1, 1);
					} else {
						fmDate = new SimpleDate(this.yearTotals[year] - 1, 12, 31);
					}

					toDate = new SimpleDate(this.yearTotals[year], 12, 31);
					int ev = this.fetcher.energyBetween(fmDate, toDate, this.gateway, this.deviceId);
					this.yearData[year].count = ev;
				}
			}
		}

		// Plots 20 consecutive years starting at firstYear, reading slot (year - 1) % 20 for each,
		// e.g. firstYear 2015 reads slot 14 first.
		for (int i = this.firstYear; i < this.firstYear + 20; i++) {
			dataSet.addValue((double) this.yearData[(i - 1) % 20].count / 1000.0D, "Year", String.valueOf(i));
		}

		return dataSet;
	}

	int daysInMonth(SimpleDate _date) {
		// Month is 1-based; February has 29 days whenever the year is divisible by 4.
		if (_date.month == 2 && _date.year % 4 == 0) return 29;
		return this.daysInMonth[_date.month - 1];
	}


	/**
	 * Builds one kWh bar per day of the given month, labelled with day and weekday, computing and
	 * caching the month's daily energies on the first visit. Any exception, such as the year's
	 * month entries not yet loaded, is printed and yields null.
	 */
	final CategoryDataset dailyDataset(int _fmYear, int _fmMonth) {
		Calendar cal = Calendar.getInstance();
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
		// The weekday of the 1st and the month length come from the panel's year and month fields,
		// which DataLoaderThread also passes in as the parameters.
		cal.set(this.year, this.month - 1, 1);
		int weekdayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
		int numDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int indexY = (_fmYear - 1) % 20;
		try {
			if (this.yearData[indexY].entries[_fmMonth - 1].values == null) {
				int firstDayEV = 0;
				int[] currentDayEV = null;
				int[] nextDayEV = null;
				SimpleDate fmDate;
				SimpleDate toDate;
				// Day 1's energy runs from the last day of the previous month to the 1st; for
				// January that is the previous December 31, or January 1 itself in the first
				// recorded year.
				if (_fmMonth == 1) {
					if (_fmYear == this.firstYear) {
						fmDate = new SimpleDate(_fmYear, 1, 1);
					} else {
						fmDate = new SimpleDate(_fmYear - 1, 12, 31);
					}

					toDate = new SimpleDate(_fmYear, 1, 1);
					firstDayEV = this.fetcher.energyBetween(fmDate, toDate, this.gateway, this.deviceId);
				} else {
					// Day 31 here is replaced by the real length of the previous month on the next
					// line.
					fmDate = new SimpleDate(_fmYear, _fmMonth - 1, 31);
					fmDate.day = this.daysInMonth(fmDate);
					toDate = new SimpleDate(_fmYear, _fmMonth, 1);
					firstDayEV = this.fetcher.energyBetween(fmDate, toDate, this.gateway, this.deviceId);
				}

				fmDate = new SimpleDate(_fmYear, _fmMonth, 1);
				this.yearData[indexY].entries[_fmMonth - 1].values = new int[31];
				currentDayEV = this.yearData[indexY].entries[_fmMonth - 1].values;
				nextDayEV = new int[31];
				// readDailyValues fills one reading per day from the 1st. Each later day's energy
				// is the difference of consecutive readings, e.g. 100 and 250 give 150; a negative
				// reading on either side gives 0.
				this.fetcher.readDailyValues(fmDate, nextDayEV, this.gateway, this.deviceId);
				currentDayEV[0] = firstDayEV;

				for (int i = 1; i < numDays; i++) {
					if (nextDayEV[i] >= 0 && nextDayEV[i - 1] >= 0) {
						currentDayEV[i] = nextDayEV[i] - nextDayEV[i - 1];
					} else {
						currentDayEV[i] = 0;
					}
				}
			}

			for (int i = 1; i <= numDays; i++) {
				dataSet.addValue((double) this.yearData[indexY].entries[_fmMonth - 1].values[i - 1] / 1000.0D,
				                 String.valueOf(this.year) + "/" + String.valueOf(_fmMonth),
				                 String.valueOf(i) + "-" + this.weekdayNames[weekdayIndex]);
				// Weekday labels advance cyclically, so Saturday wraps to Sunday.
				weekdayIndex = (weekdayIndex + 1) % 7;
			}

			return dataSet;
		} catch (Exception _e) {
			System.out.println(_e);
			return null;
		}
	}


	/**
	 * Loads the selected day's 96 quarter-hour values into hourlyValues, then plots each hour as
	 * the sum of its four divided by 10. The day of year comes from selectedCalendar, not _day, so
	 * chartMouseClicked must have set it; referenceDate must also be set.
	 */
	@SuppressWarnings("SameParameterValue")
	CategoryDataset hourlyDataset(int _day) {
		Calendar cal = Calendar.getInstance();
		double value = 0.0D;
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
		cal.set(this.year, this.month - 1, _day);
		this.weekdayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;
		int doy = this.selectedCalendar.get(Calendar.DAY_OF_YEAR);
		this.fetcher.readMonthlyValues(doy, this.hourlyValues, this.gateway, this.deviceId);

		// On the controller's current day, blank out the quarter hours that have not happened yet
		if (this.year == this.referenceDate.year && this.month == this.referenceDate.month && this.day == this.referenceDate.day) {
			// p.first is compared with each hour index, and p.second / 15 picks the first quarter
			// to clear. For example, (14, 37) gives k = 2, zeroing 14:30, 14:45 and every quarter
			// of hours 15 to 23.
			IntPair p = this.fetcher.readPeriod(this.gateway, this.deviceId);
			for (int i = 0; i < 24; i++) {
				if (i > p.first) {
					this.hourlyValues[i << 2] = 0;
					this.hourlyValues[(i << 2) + 1] = 0;
					this.hourlyValues[(i << 2) + 2] = 0;
					this.hourlyValues[(i << 2) + 3] = 0;
				}
				if (i == p.first) {
					int k = p.second / 15;
					for (int j = k; j < 4; j++)
						this.hourlyValues[(i << 2) + j] = 0;
				}
			}
		}
		for (int i = 0; i < 24; i++) {
			this.setStatus("Retrieving Hour " + i);
			value = (double) (this.hourlyValues[i << 2] + this.hourlyValues[(i << 2) + 1] + this.hourlyValues[(i << 2) + 2] +
					this.hourlyValues[(i << 2) + 3]) / 10.0D;
			// Negative hourly sums are clamped to 0 before plotting.
			if (value < 0.0D) value = 0.0D;
			dataSet.addValue(value,
			                 String.valueOf(this.year) + "/" + String.valueOf(this.month) + "/" + String.valueOf(this.day) +
					                 " (" + this.weekdayNames[this.weekdayIndex] + ")",
			                 String.valueOf(i));
			// Pauses 20 ms per hour on the loader thread, stretching the build to about half a
			// second.
			try {
				Thread.sleep(20L);
			} catch (Exception e) {
			}
		}

		return dataSet;
	}

}
