package ValvaLia;

/**
 * Holds two int values, first and second, both starting at zero.
 */
final class IntPair
{
	int first = 0;
	int second = 0;

	public IntPair(int value1, int value2, int i)
	{
	}
}
