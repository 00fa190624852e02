package ValvaLia;

/* Viewport repaint helper task */
final class ViewportRepaintTask implements Runnable {

    private DragScrollListener parentObject;    /* Parent object */

    /* Class constructor */
    ViewportRepaintTask(DragScrollListener parentObject) {
	this.parentObject = parentObject;
    }

    /**
     * Queued with invokeLater on release, so the canvas repaints once on the event dispatch
     * thread.
     */
    @Override
    public final void run()
    {
	/* Repaint viewport */
	parentObject.owner.canvas.repaint();
    }
}
