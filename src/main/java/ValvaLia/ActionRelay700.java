package ValvaLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button event to EditGatewayDialog.layoutFileFieldActionPerformed and holds no state.
 */
final class ActionRelay700
  implements ActionListener
{
  private EditGatewayDialog window;
  
  ActionRelay700(EditGatewayDialog window)
  {
    this.window = window;
  }

  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.layoutFileFieldActionPerformed(e);
  }

}
