/*
 * Handles only the first config menu item: it loads the background with an empty string and sets
 * Main.loaded; any other command is ignored.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetCommandListener implements ActionListener {
	private DevicePanel owner;
	ResetCommandListener(DevicePanel owner){this.owner=owner;}

	@Override public final void actionPerformed(ActionEvent event){
		String s=event.getActionCommand(); 
		if(s.equals(owner.configMenuItems[0])){
			owner.loadBackground("");
			Main.loaded=true;
		} 
	}  

}
