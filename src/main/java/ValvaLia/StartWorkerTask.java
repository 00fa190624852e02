/*
 * Each call to run starts a new GatewayReadThread bound to the given dialog.
 */
package ValvaLia;

	final class StartWorkerTask implements Runnable
	{
		private EthernetConfigDialog dialog;

		StartWorkerTask(EthernetConfigDialog s)
		{
			dialog = s;
		}

		@Override
		public final void run()
		{
			GatewayReadThread task = new GatewayReadThread(dialog);
			task.start();
		}
	}
