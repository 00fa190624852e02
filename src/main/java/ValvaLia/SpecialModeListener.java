/*
 * Switches the slot editor into Special mode: each action event calls enableSpecialFields,
 * enabling the month, ordinal and weekday combos.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SpecialModeListener implements ActionListener {
    private SlotEditorDialog owner;

    SpecialModeListener(final SlotEditorDialog d) {
        owner = d;
    }

    @Override
	public final void actionPerformed(final ActionEvent e) {
        owner.enableSpecialFields();
    }
}
