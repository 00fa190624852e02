package ValvaLia;

	/**
	 * Each run starts a new GatewayReadThread and never reuses an old one.
	 */
	final class StartWorkerTask implements Runnable
	{
		private StatusDialog dialog;

		StartWorkerTask(StatusDialog s)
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
