/*
 * Creates a TestFrame and shows it when run.
 */
package ValvaLia;

final class TestFrameLauncher implements Runnable
{

	public final void run ()
	{
		TestFrame frame;
		(frame = new TestFrame()).setVisible(true);
	}
}
