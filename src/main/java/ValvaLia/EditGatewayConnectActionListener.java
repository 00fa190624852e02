package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.connectButtonActionPerformed and holds no state.
 */
final class EditGatewayConnectActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayConnectActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.connectButtonActionPerformed(e);
  }

}
