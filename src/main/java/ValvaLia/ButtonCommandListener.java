/*
 * Dispatches a menu action to one of four owner views by comparing the event's command string with
 * the first four entries of menuTitles, in order; a command that matches none of them is ignored.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonCommandListener implements ActionListener {
	private DevicePanel owner;
	ButtonCommandListener(DevicePanel owner){this.owner=owner;}

	@Override public final void actionPerformed(ActionEvent event){
		String s=event.getActionCommand(); 
		if(s.equals(owner.menuTitles[0])){owner.showConfig();return;}
		if(s.equals(owner.menuTitles[1])){owner.showSchedule();return;} 
		if(s.equals(owner.menuTitles[2])){owner.showManagement();return;}
		if(s.equals(owner.menuTitles[3])){owner.showConsumption();}
	}
}
