package ValvaLia;

/**
 * An invoked task to show the Preset Selector popup.
 */
final class ShowPopupTask2 implements Runnable {
    
    private ScheduleFrame owner;
    
    ShowPopupTask2(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void run() {
        // Opens the preset combo's drop-down list without changing its selection.
        owner.presetCombo.showPopup();
    }
}
