/*
 * Selects a given string in the dialog's time-zone combo box when run, so the selection can be
 * posted to the Swing event thread.
 */
package ValvaLia;

final class SelectedItemTask implements Runnable
{
    private String item;

    private EthernetConfigDialog gateway;

    SelectedItemTask(EthernetConfigDialog dialog, String s)
    {
        gateway = dialog;

        item = s;
    }

    @Override
    public final void run()
    {
        gateway.timeZoneCombo.setSelectedItem(item);
    }
}
