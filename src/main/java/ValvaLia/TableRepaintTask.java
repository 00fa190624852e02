package ValvaLia;

/* Device panel repaint helper task */
final class TableRepaintTask implements Runnable {

    private CellDragListener parentObject;	/* Parent object */

    /* Class constructor */
    TableRepaintTask(CellDragListener parentObject) {
	this.parentObject = parentObject;
    }

    /**
     * Queued on every drag event, so the device panel repaints on the event dispatch thread after
     * the icon moves.
     */
    @Override
    public final void run()
    {
	/* Repaint device panel */
	parentObject.owner.repaint();
    }

}
