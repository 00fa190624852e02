/*
 * Dispatches the frame's save, load, read and write buttons by comparing the event source with
 * each button; a click from any other source does nothing.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Listens to main button events and calls the appropriate actions.
 */
final class MainButtonListener implements ActionListener {
    
    private ScheduleFrame owner;
    
    MainButtonListener(ScheduleFrame owner) {
        this.owner = owner;
    }
    
    public final void actionPerformed(ActionEvent evt) {
        AbstractButton b;
        
        b = (AbstractButton)evt.getSource();
        
        if (b == owner.saveButton) {
            owner.saveToFile();
        }
        else if (b == owner.loadButton) {
            owner.loadFromFile();
        }
        else if (b == owner.readButton) {
            owner.readFromDevice();
        }
        else if (b == owner.writeButton) {
            // The write to the device happens only when validateSlots returns true; otherwise
            // nothing is sent.
            if (owner.validateSlots()) {
                owner.writeToDevice();
            }
        }
    }
}
