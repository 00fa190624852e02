package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.updateButtonActionPerformed and holds no state.
 */
final class ActionRelay100
  implements ActionListener
{
  private EditGatewayDialog window;
  
  ActionRelay100(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.updateButtonActionPerformed(e);
  }

}
