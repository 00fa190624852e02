/*
 * Handles preset menu commands by comparing the action command with the frame's presetNames. The
 * first name only prints a message, the second calls readFromDevice, and any other command does
 * nothing.
 */
package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PresetMenuListener
    implements ActionListener
{

    PresetMenuListener(ScheduleFrame passedFrame)
    {
        plan = passedFrame;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        String actionCmd = actionEvent.getActionCommand();
        if(actionCmd.equals(plan.presetNames[0]))
            System.out.println("Read from this device");
        else
        if(actionCmd.equals(plan.presetNames[1]))
            plan.readFromDevice();
    }

    private ScheduleFrame plan;
}
