/*
 * Holds an array of MonthData entries and a count, and the constructor sets neither of them.
 */
package ValvaLia;

	final class YearData
	{
		MonthData [] entries;
		int count;

		YearData(EnergyChartPanel panel) {	}
	}
