package ValvaLia;

import javax.swing.JSplitPane;

/**
 * Neither constructor argument is kept, and dividerLocation is not tied to the pane's actual
 * divider.
 */
final class SplitPaneWrapper extends JSplitPane {
	int dividerLocation;

	// the int argument is ignored; the split is always horizontal
	public SplitPaneWrapper(DevicePanel owner, int index) {
		super(JSplitPane.HORIZONTAL_SPLIT);
	}
}
