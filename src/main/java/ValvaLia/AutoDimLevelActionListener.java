package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the panel's autoDimLevelFieldActionPerformed; holds no state itself.
 */
final class AutoDimLevelActionListener implements ActionListener {
	private BasicConfigPanel owner;

	AutoDimLevelActionListener(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.autoDimLevelFieldActionPerformed(e);
	}

}
