/*
 * When the timeout field loses focus, its text is parsed as an integer into the parent's
 * protocol.rxWaitLoops.
 */
package serialComm;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// This is an auxiliary Focus Listener for the 'timeout' field.

final class TimeoutFocusListener extends FocusAdapter {

    private SerialSetupWindow frame;

    TimeoutFocusListener(SerialSetupWindow frame) {
        super();
        this.frame = frame;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Text that is not a valid integer is ignored, which leaves the previous rxWaitLoops value
        // in place.
        if(e.getComponent() == frame.timeoutInput) {
            try {
                int val = Integer.parseInt(frame.timeoutInput.getText());
                frame.protocol.rxWaitLoops = val;
            }
            catch (Exception x) { }
        }
    }
}
