/*
 * When a preset is newly selected, stores its one-based number in the frame's slotPrograms entry
 * at spareIndex and redisplays that schedule. Unless hidePopupOnSelect is cleared, it then hides
 * the combo later on the event queue.
 */
package ValvaLia;

import java.awt.EventQueue;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ComboItemListener implements ItemListener {
	boolean hidePopupOnSelect;
	final ScheduleFrame owner;

	ComboItemListener(ScheduleFrame deviceData) {
		owner = deviceData;
		hidePopupOnSelect = true;
	}

	public final void itemStateChanged(ItemEvent itemEvent) {
		// 1 is ItemEvent.SELECTED, so deselection events change nothing.
		if (itemEvent.getStateChange() == 1) {
			itemEvent.getItem();
			int selectedIndex = owner.presetCombo.getSelectedIndex();
			owner.slotPrograms[owner.spareIndex] = selectedIndex + 1;
			owner.showSavedSchedule(owner.spareIndex);
			if (hidePopupOnSelect)
				EventQueue.invokeLater(new HidePopupTask(this));
		}
	}
}
