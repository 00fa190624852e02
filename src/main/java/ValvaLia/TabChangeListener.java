/*
 * Reacts to a tab switch by marking the owner's configuration dirty and showing only the panel for
 * the new tab: index 0 is quick setup, 1 is basic and 2 is advanced. Null panels are skipped, and
 * the change is printed along with the tab title.
 */
package ValvaLia;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener implements ChangeListener
{
  private DevicePanel owner;
  
  TabChangeListener(DevicePanel devicepanel)
  {
    owner = devicepanel;
  }
  
  public final void stateChanged(ChangeEvent changeevent)
  {
    JTabbedPane jtabbedpane;
    int i = (jtabbedpane = (JTabbedPane)changeevent.getSource()).getSelectedIndex();
    // Set on every change, including when no tab is selected.
    owner.configDirty = true;
    // getSelectedIndex returns -1 when no tab is selected; in that case no panel changes and
    // nothing is printed.
    if (i >= 0)
    {
      // show only the panel belonging to the selected tab
      switch (i)
      {
      case 0:
        if ((owner.quickSetupPanel != null) && (!owner.quickSetupPanel.isVisible()))
          owner.quickSetupPanel.setVisible(true);
        if (owner.basicConfigPanel != null)
          owner.basicConfigPanel.setVisible(false);
        if (owner.advancedConfigPanel != null)
        {
          owner.advancedConfigPanel.setVisible(false);
          break;
        }
        break;
      case 1:
        if (owner.quickSetupPanel != null)
          owner.quickSetupPanel.setVisible(false);
        if ((owner.basicConfigPanel != null) && (!owner.basicConfigPanel.isVisible()))
          owner.basicConfigPanel.setVisible(true);
        if (owner.advancedConfigPanel != null)
        {
          owner.advancedConfigPanel.setVisible(false);
          break;
        }
        break;
      case 2:
        if (owner.quickSetupPanel != null)
          owner.quickSetupPanel.setVisible(false);
        if (owner.basicConfigPanel != null)
          owner.basicConfigPanel.setVisible(false);
        if ((owner.advancedConfigPanel != null) && (!owner.advancedConfigPanel.isVisible()))
          owner.advancedConfigPanel.setVisible(true);
        break;
      }
      System.out.println(new StringBuilder("Tab changed to: ").append(jtabbedpane.getTitleAt(i)).append(" Index=").append(
        i).toString());
    }
  }
}
