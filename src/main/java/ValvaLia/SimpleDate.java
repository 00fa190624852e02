package ValvaLia;

/**
 * A calendar date: year, month (1-based) and day, as the energy window reads and writes them.
 */
final class SimpleDate
{
	int year;
	int month;
	int day;

	public SimpleDate(int year, int month, int day)
	{
		this.year = year;
		this.month = month;
		this.day = day;
	}
}
