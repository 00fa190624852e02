/*
 * Holds one month's value array and its index, and the constructor stores only the index.
 */
package ValvaLia;

	final class MonthData
	{
		int [] values;
		int index;

		public MonthData(EnergyChartPanel panel,int i)
		{
			index = i;
		}
	}
