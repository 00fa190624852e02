/*
 * Switches the slot editor into Date mode: each action event calls enableDateFields on the dialog
 * given at construction.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DateModeListener implements ActionListener {
    private SlotEditorDialog owner;

    DateModeListener(final SlotEditorDialog d) {
        owner = d;
    }

    @Override
	public final void actionPerformed(final ActionEvent e) {
        owner.enableDateFields();
    }
}
