package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the panel's autoDimLevelFieldActionPerformed; holds no state itself.
 */
final class AdActionListener3 implements ActionListener {
	private BasicConfigPanel owner;

	AdActionListener3(BasicConfigPanel basicPanel) {
		this.owner = basicPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.autoDimLevelFieldActionPerformed(e);
	}

}
