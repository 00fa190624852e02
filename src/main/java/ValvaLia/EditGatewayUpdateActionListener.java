package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.updateButtonActionPerformed and holds no state.
 */
final class EditGatewayUpdateActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayUpdateActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.updateButtonActionPerformed(e);
  }

}
