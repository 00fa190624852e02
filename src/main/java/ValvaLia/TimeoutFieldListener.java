/*
 * Parses the typed idle timeout after dropping everything from the first s, so 600 s sets
 * idleTimeout to 600. Text that cannot be parsed leaves the value unchanged and keeps focus in the
 * field.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TimeoutFieldListener implements ActionListener {
	private DevicePanel owner;
	TimeoutFieldListener(DevicePanel owner){this.owner=owner;}	

	@Override public final void actionPerformed(ActionEvent event) {
		String s=owner.autoDisconnectField.getText();
		int pos=s.indexOf("s");
		if(pos>=0) s=s.substring(0,pos);
		int value;
		try{
			value=Integer.parseInt(s.trim());
		}catch(Exception e){return;}
		owner.idleTimeout=value;
		owner.autoDisconnectBox.requestFocus();			
	}

}
