/*
 * Flips the sign of the column 5 text for the row named by the action command and writes the
 * result back through the schedule model.
 */
package ValvaLia;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * negates the value in column 5 of the row given by the action command
 */
final class ToggleSignAction extends AbstractAction {

    private ScheduleFrame owner;

    ToggleSignAction( ScheduleFrame frame ) {
        super();
        this.owner = frame;
        }

    @Override
    public final void actionPerformed(ActionEvent e) {
        try{
            int row = Integer.parseInt( e.getActionCommand() );
            String currentValueString = (String)this.owner.scheduleModel.getValueAt( row, 5 );
            // Text such as 25 becomes -25 and back again; any parse or cast failure is printed and
            // leaves the cell unchanged.
            int currentValue = Integer.parseInt( currentValueString );
            this.owner.scheduleModel.setValueAt( String.valueOf( -1*currentValue ), row, 5 );
            }
        catch( Exception ex ) {
            System.out.println( ex );
            }        
        }
}
