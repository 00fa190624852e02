/*
 * Background worker that builds the chart dataset for the panel's current drill-down level, then
 * queues the chart swap and navigation-button state to the Swing event thread. Levels 0, 2 and 3
 * delegate to panel methods. Level 1 computes monthly energy here and caches it in yearData. Level
 * 4 slices the quarter-hour values that level 3 left in hourlyValues. The panel's loading flag
 * stays set during the run, so navigate ignores clicks meanwhile.
 */
package ValvaLia;

import java.util.Calendar;

import javax.swing.SwingUtilities;

import org.jfree.data.category.DefaultCategoryDataset;

final class DataLoaderThread extends Thread {

    final EnergyChartPanel panel;

    DataLoaderThread(EnergyChartPanel _panel) {
        super();
        this.panel = _panel;
    }


    @Override
    public final void run() {
        this.panel.loading = true;
        Runnable runnable;
        switch (this.panel.level) {
            case 0:
                this.panel.dataset = this.panel.yearlyDataset();
                break;
            case 1:
                int iy = this.panel.year;
                DefaultCategoryDataset ds = new DefaultCategoryDataset();
                Calendar toC = Calendar.getInstance();
                Calendar currC = Calendar.getInstance();
                // Years share 20 cache slots by (year - 1) % 20, e.g. 2024 → 2023 % 20 = slot 3,
                // the same mapping yearlyDataset and dailyDataset use.
                int yIndex = (iy - 1) % 20;
                SwingUtilities.invokeLater(new LoadingStartTask(this.panel));
                if (this.panel.yearData[yIndex].entries == null) {
                    this.panel.yearData[yIndex].entries = new MonthData[12];
                    SimpleDate fmDate;
                    // January's energy runs from the previous year's last day, except in the first
                    // recorded year, which starts at its own January 1.
                    if (iy == this.panel.firstYear) {
                        fmDate = new SimpleDate(iy, 1, 1);
                    } else {
                        fmDate = new SimpleDate(iy - 1, 12, 31);
                    }

                    SimpleDate toDate = new SimpleDate(iy, 1, 31);
                    int ev = this.panel.fetcher.energyBetween(fmDate, toDate, this.panel.gateway, this.panel.deviceId);
                    this.panel.yearData[yIndex].entries[0] = new MonthData(this.panel, ev);
                    // fmDate becomes the last day of the month before each loop month, e.g. at i =
                    // 1 it is Jan 31 and toDate is Feb 28 or 29, giving February's energy.
                    fmDate.year = iy;
                    fmDate.month = 0;
                    fmDate.day = 31;

                    // Energy of each month: from the last day of the previous month to the last day of this one
                    for (int i = 1; i < 12; i++) {
                        this.panel.setStatus("Retrieving Month " + i);
                        fmDate.month = i;
                        fmDate.day = this.panel.daysInMonth(fmDate);
                        ++toDate.month;
                        toDate.day = this.panel.daysInMonth(toDate);
                        currC.set(fmDate.year, fmDate.month - 1, fmDate.day);
                        // Months whose start day is not before the moment this run began get 0
                        // instead of a controller read.
                        if (!currC.equals(toC) && !currC.after(toC)) {
                            ev = this.panel.fetcher.energyBetween(fmDate, toDate, this.panel.gateway, this.panel.deviceId);
                        } else {
                            ev = 0;
                        }

                        this.panel.yearData[yIndex].entries[i] = new MonthData(this.panel, ev);
                    }
                }

                for (int i = 0; i < 12; ++i) {
                    // Stored values are divided by 1000 for the kWh axis; bars are keyed by month
                    // number 1–12, with the year as the series.
                    ds.addValue((double) this.panel.yearData[yIndex].entries[i].index / 1000.0D, String.valueOf(iy), String.valueOf(i + 1));
                }
                SwingUtilities.invokeLater(new LoadingEndTask(this.panel));

                this.panel.dataset = ds;
                break;
            case 2:
                this.panel.dataset = this.panel.dailyDataset(this.panel.year, this.panel.month);
                break;
            case 3:
                this.panel.dataset = this.panel.hourlyDataset(this.panel.day);
                break;
            case 4:
                int i = this.panel.hour;
                // Each hour owns four consecutive quarter-hour slots, e.g. hour 14 uses indices
                // 56–59; labels join hour and minute, giving 1400, 1415, 1430, 1445.
                int ix = i << 2;
                DefaultCategoryDataset ds1 = new DefaultCategoryDataset();
                String key = String.valueOf(this.panel.year) + "/" + String.valueOf(this.panel.month) + "/" + String.valueOf(this.panel.day);
                ds1.addValue((double) this.panel.hourlyValues[ix] / 10.0D, key, String.valueOf(i) + "00");
                ds1.addValue((double) this.panel.hourlyValues[ix + 1] / 10.0D, key, String.valueOf(i) + "15");
                ds1.addValue((double) this.panel.hourlyValues[ix + 2] / 10.0D, key, String.valueOf(i) + "30");
                ds1.addValue((double) this.panel.hourlyValues[ix + 3] / 10.0D, key, String.valueOf(i) + "45");
                this.panel.dataset = ds1;
        }

        // Chart and button updates are queued to the event thread because Swing components must
        // not be touched from this worker.
        runnable = new ChartUpdater(this);
        SwingUtilities.invokeLater(runnable);
        this.panel.setStatus("Data Retrieved successfully");
        // Level 0 shows every year at once, so previous and next stay disabled there.
        if (this.panel.level == 0)
            runnable = new DisableNavButtons(this);
        else
            runnable = new EnableNavButtons(this);
        SwingUtilities.invokeLater(runnable);
        // Cleared right after queuing, so a new navigation can start before the queued chart
        // update has run.
        this.panel.loading = false;
    }
}
