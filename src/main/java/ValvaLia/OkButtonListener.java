/*
 * On OK, runs validateSelection; if it passes, getDateCode stores the encoded slot in dateCode and
 * the dialog hides, otherwise it stays open showing the error.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkButtonListener implements ActionListener {
    private SlotEditorDialog owner;

    OkButtonListener(final SlotEditorDialog d) {
        owner = d;
    }

    @Override
	public final void actionPerformed(final ActionEvent e) {
        if (owner.validateSelection()) {
            owner.getDateCode();
            owner.setVisible(false);
        }
    }
}
