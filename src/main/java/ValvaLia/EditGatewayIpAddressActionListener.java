package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.ipAddressFieldActionPerformed and holds no state.
 */
final class EditGatewayIpAddressActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayIpAddressActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.ipAddressFieldActionPerformed(e);
  }

}
