/*
 * Puts the slot editor into Not Used mode: each action event calls disableAllFields, turning off
 * all six date and special combo boxes.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NotUsedModeListener implements ActionListener {
    private SlotEditorDialog owner;

    NotUsedModeListener(final SlotEditorDialog d) {
        owner = d;
    }

    @Override
	public final void actionPerformed(final ActionEvent e) {
        owner.disableAllFields();
    }
}
