/*
 * Handles the serial setup window's close request by hiding the window instead of disposing of it.
 */
package serialComm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter extends WindowAdapter
{
   private SerialSetupWindow owner;
   public WindowCloseAdapter(SerialSetupWindow owner, SerialSetupWindow setup) {
     // Only the second argument is kept; it is the window hidden on close.
     this.owner = setup;
   }
   @Override
   public final void windowClosing(WindowEvent event) {
     owner.setVisible(false);
   }
}
