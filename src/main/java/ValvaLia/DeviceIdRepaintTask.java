package ValvaLia;

/* Screen repaint helper class for ID change operation */
final class DeviceIdRepaintTask implements Runnable {

    private DeviceAddressDialog parentObject;

    /* Class constructor */
    DeviceIdRepaintTask(DeviceAddressDialog parentObject) {
	this.parentObject = parentObject;
    }

    /**
     * Queued through invokeLater so the ID change dialog repaints on the event dispatch thread.
     */
    @Override
    public final void run()
    {
	/* Repaint device ID change dialog */
	parentObject.repaint();
    }

}
