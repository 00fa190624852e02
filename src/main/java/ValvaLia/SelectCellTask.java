/*
 * Runs later on the event queue after a commit and selects the cell one column right of the edited
 * one in the same row, replacing any earlier selection.
 */
package ValvaLia;

final class SelectCellTask implements Runnable {
	private int row;
	private int column;
	private PercentCellEditor editor;

	SelectCellTask(PercentCellEditor percentCellEditor, int row, int column) {
		this.editor = percentCellEditor;
		this.row = row;
		this.column = column;
	}

	public final void run() {
		this.editor.owner.scheduleTable.changeSelection(row, column + 1, false,
				false);
	}
}
