package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.browseButtonActionPerformed and holds no state.
 */
final class ActionRelay600
  implements ActionListener
{
  private EditGatewayDialog window;
  
  ActionRelay600(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.browseButtonActionPerformed(e);
  }

}
