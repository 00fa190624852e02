/*
 * Cancels the slot editor: hides the dialog without calling getDateCode, so dateCode keeps its
 * value from setDateCode or an earlier OK.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SlotEditorCancelListener implements ActionListener {
    private SlotEditorDialog owner;

    SlotEditorCancelListener(final SlotEditorDialog d) {
        owner = d;
    }

    @Override
	public final void actionPerformed(final ActionEvent e) {
        owner.setVisible(false);
    }
}
