package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.portFieldActionPerformed and holds no state.
 */
final class EditGatewayPortActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayPortActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.portFieldActionPerformed(e);
  }

}
