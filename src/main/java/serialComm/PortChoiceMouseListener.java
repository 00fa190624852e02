package serialComm;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Auxiliary Mouse Listener for ComboBox w/ Available Ports

final class PortChoiceMouseListener extends MouseAdapter{
	
	private SerialSettingsPanel panel;
		
	PortChoiceMouseListener(SerialSettingsPanel panel) {
		super();
		this.panel = panel;
		}
		
	@Override
	public final void mousePressed(MouseEvent e) {
		// Re-reads the ports on each press, so adapters plugged in after the panel was built show
		// up.
		panel.refreshPortList();
		}
}
