package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener3 implements ActionListener {
    private SlotEditorDialog owner;

    CancelButtonListener3(final SlotEditorDialog d) {
        owner = d;
    }

    /**
     * Hides without recomputing, so dateCode keeps the value last set by setDateCode.
     */
    @Override
	public final void actionPerformed(final ActionEvent e) {
        owner.setVisible(false);
    }
}
