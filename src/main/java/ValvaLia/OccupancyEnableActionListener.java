package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the panel's occupancyEnableBoxActionPerformed; holds no state itself.
 */
final class OccupancyEnableActionListener implements ActionListener {
	private BasicConfigPanel owner;

	OccupancyEnableActionListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.occupancyEnableBoxActionPerformed(e);
	}

}
