package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.deleteButtonActionPerformed and holds no state.
 */
final class ActionRelay200
  implements ActionListener
{
  private EditGatewayDialog window;
  
  ActionRelay200(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.deleteButtonActionPerformed(e);
  }

}
