package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.usernameFieldActionPerformed and holds no state.
 */
final class EditGatewayUsernameActionListener
  implements ActionListener
{
  private EditGatewayDialog window;
  
  EditGatewayUsernameActionListener(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.usernameFieldActionPerformed(e);
  }

}
