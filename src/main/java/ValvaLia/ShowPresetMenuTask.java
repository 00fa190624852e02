package ValvaLia;

/**
 * An invoked task to show the Preset Selector popup.
 */
final class ShowPresetMenuTask implements Runnable {
    
    private ScheduleFrame owner;
    
    ShowPresetMenuTask(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void run() {
        // Opens the preset combo's drop-down list without changing its selection.
        owner.presetCombo.showPopup();
    }
}
